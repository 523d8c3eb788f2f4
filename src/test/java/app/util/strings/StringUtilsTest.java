/*
 * Pins the output of each StringUtils helper with one literal expectation per call. Robolectric
 * supplies Android's XML pull parser and Parcel, which the last checks need.
 */
package app.util.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.util.Xml;

import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    @Test
    public void helpersBuildTheirStrings() {
        assertEquals("market://details?id=app", StringUtils.newBuilder("market://details?id=").append("app").toString());
        // Plain int wraparound: MAX_VALUE + 1 + 0 + 0 comes back as MIN_VALUE, so sum does no
        // overflow check.
        assertEquals(Integer.MIN_VALUE, StringUtils.sum(Integer.MAX_VALUE, 1, 0, 0));
        assertEquals("0ab", StringUtils.appendTwo(new StringBuilder("0"), "a", "b"));
        assertEquals("abc", StringUtils.appendThree(new StringBuilder(), "a", "b", "c"));
        assertEquals("abcd", StringUtils.appendFour(new StringBuilder(), "a", "b", "c", "d"));
        // A null middle argument appears as the text null, as string concatenation renders it.
        assertEquals("anullb", StringUtils.concatWithObject("a", null, "b"));
        assertEquals("ab", StringUtils.concatTwo("a", "b"));
        assertEquals("abc", StringUtils.concatThree("a", "b", "c"));
        // The leading 1 never shows in the result; only the pieces after it are joined, in order.
        assertEquals("w=1,h=2", StringUtils.newBuilderWithInts(1, "w=", 1, ",h=", 2).toString());
        assertEquals("n3", StringUtils.buildString(1, "n", 3));
        assertEquals("w=1,h=2", StringUtils.buildStringWithInts(1, "w=", 1, ",h=", 2));
        assertEquals("t=5s", StringUtils.buildLongString(1, "t=", 5L, "s"));
        StringBuilder sb = new StringBuilder();
        StringUtils.appendLong(sb, "t=", 5L, "s");
        StringUtils.appendStrings(sb, "a", "b", "c", "d");
        assertEquals("t=5sabcd", sb.toString());

        XmlPullParser parser = Xml.newPullParser();
        assertEquals(parser.getPositionDescription() + "!", StringUtils.appendPosition(parser, new StringBuilder(), "!"));
        // The returned exception has a null message, so the text given is not used as its message.
        assertNull(StringUtils.remoteError("lost", new IllegalStateException()).getMessage());

        Object wrapped = new Object();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(ObjectWrapper.wrap(wrapped).asBinder());
        // Rewinds to the start so that readBinder reads the binder just written; within one
        // process, unwrapping yields the very same object.
        parcel.setDataPosition(0);
        assertSame(wrapped, ObjectWrapper.unwrap(StringUtils.readBinder(parcel)));
    }
}
