/*
 * Receives the interstitial ad load result for MainActivity and stores it in the activity's
 * mInterstitialAd field: the loaded ad on success, null on failure.
 */
package app.nav;

import com.brariria.csnotesaio.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainAdListener extends InterstitialAdLoadCallback {
    public final MainActivity activity;
    @Override
    public void onAdFailedToLoad(LoadAdError failure) {
        // Load failure leaves mInterstitialAd null, so callers must check it before showing an ad.
        this.activity.mInterstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // A successful load overwrites whatever ad reference the field held before.
        this.activity.mInterstitialAd = interstitialAd;
    }

    public MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
