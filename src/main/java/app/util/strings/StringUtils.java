package app.util.strings;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import c.c.b.a.b.l.d;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {  // Shared helper methods, mostly for building strings.
    public static int sum(int a, int b, int c, int d) {  // Returns the sum of four integers.
        // Plain int addition: a total past Integer.MAX_VALUE wraps to a negative value without an
        // error.
        return a + b + c + d;
    }
    /**
     * The message reaches only d.C2; the returned RemoteException is built without it.
     */
    public static RemoteException remoteError(String msg, Throwable e) {  // Passes the message and throwable to d.C2 and returns a new RemoteException.
        d.C2(msg, e);
        return new RemoteException();
    }
    /**
     * toString returns the whole builder, so any text already in sb comes first in the result.
     */
    public static String appendTwo(StringBuilder sb, String str1, String str2) {  // Appends two strings to a StringBuilder and returns the resulting string.
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }
    public static String appendThree(StringBuilder sb, String str1, String str2, String str3) {  // Appends three strings to a StringBuilder and returns the resulting string.
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }
    public static String appendFour(StringBuilder sb, String str1, String str2, String str3, String str4) {  // Appends four strings to a StringBuilder and returns the resulting string.
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }
    public static String appendPosition(XmlPullParser parser, StringBuilder sb, String str) {  // Appends the position description of an XmlPullParser and a string to a StringBuilder and returns the resulting string.
        sb.append(parser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }
    /**
     * A null obj or null string is written as "null" by string concatenation.
     */
    public static String concatWithObject(String str1, Fragment obj, String str2) {  // Concatenates a string, an object, and another string and returns the resulting string.
        return str1 + obj + str2;
    }
    public static String concatTwo(String str1, String str2) {  // Concatenates two strings and returns the resulting string.
        return str1 + str2;
    }
    public static String concatThree(String str1, String str2, String str3) {  // Concatenates three strings and returns the resulting string.
        return str1 + str2 + str3;
    }
    /**
     * The capacity is only a starting size; the builder grows past it, and a negative value throws
     * NegativeArraySizeException.
     */
    public static StringBuilder newBuilderWithInts(int initialCapacity, String str1, int int1, String str2, int int2) {  // Creates a new StringBuilder with an initial capacity and appends two strings and two integers to it, returning the StringBuilder.
        StringBuilder sb = new StringBuilder(initialCapacity);
        sb.append(str1);
        sb.append(int1);
        sb.append(str2);
        sb.append(int2);
        return sb;
    }
    /**
     * A null str is appended as the text "null".
     */
    public static StringBuilder newBuilder(String str) {  // Creates a new StringBuilder with the given string and returns it.
        return new StringBuilder().append(str);
    }

    /**
     * Nothing is returned; the caller reads the result from sb.
     */
    public static void appendLong(StringBuilder sb, String str, long value, String str2) {  // Appends a string, a long value, and another string to a StringBuilder.
        sb.append(str);
        sb.append(value);
        sb.append(str2);
    }

    public static void appendStrings(StringBuilder sb, String str1, String str2, String str3, String str4) {  // Appends four strings to a StringBuilder.
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }
    public static IObjectWrapper readBinder(Parcel parcel) {  // Wraps the strong binder read from a Parcel, recycles the Parcel and returns the result.
        // The binder is read before recycle; after this call the caller must not touch the parcel.
        IObjectWrapper callback = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return callback;
    }
    public static String buildString(int initialCapacity, String str, int value) {  // Creates a new string by appending a string and an integer to a StringBuilder with an initial capacity.
        return new StringBuilder(initialCapacity).append(str).append(value).toString();
    }
    public static String buildStringWithInts(int initialCapacity, String str1, int int1, String str2, int int2) {  // Creates a new string by appending two strings and two integers to a StringBuilder with an initial capacity.
        return new StringBuilder(initialCapacity).append(str1).append(int1).append(str2).append(int2).toString();
    }
    public static String buildLongString(int initialCapacity, String str1, long value, String str2) {  // Creates a new string by appending a string, a long value, and a string to a StringBuilder with an initial capacity.
        return new StringBuilder(initialCapacity).append(str1).append(value).append(str2).toString();
    }
}
