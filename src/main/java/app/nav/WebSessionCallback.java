/*
 * Reacts to ad events for WebViewActivity. A click increments the activity's launchCount and saves
 * it, along with a deadline one day ahead, in the Counter preferences. A load does nothing.
 */
package app.nav;

import android.content.SharedPreferences;

import com.brariria.csnotesaio.WebViewActivity;
import com.google.android.gms.ads.AdListener;

import java.util.concurrent.TimeUnit;

public class WebSessionCallback extends AdListener {
    public final WebViewActivity activity;

    public WebSessionCallback(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onAdClicked() {
        this.activity.launchCount++;
        SharedPreferences.Editor edit = this.activity.getSharedPreferences("Counter", 0).edit();
        edit.putInt("count", this.activity.launchCount);
        // 1440 minutes is 24 hours, so the stored Expireddate is the current time plus 86,400,000
        // ms.
        long currentTimeMillis = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1440);
        edit.putLong("Expireddate", currentTimeMillis);
        edit.apply();
    }

    @Override
    public void onAdLoaded() {
    }
}
