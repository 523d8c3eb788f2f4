// Stand-in for an internal error logger of Google's ads SDK, which is not served: it logs the
// message and the throwable.
package c.c.b.a.b.l;

import android.util.Log;

public class d {
    public static void C2(String msg, Throwable e) {
        Log.e("Ads", msg, e);
    }
}
