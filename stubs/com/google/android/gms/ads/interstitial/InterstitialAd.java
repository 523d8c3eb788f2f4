// Stand-in for Google's ads SDK, which is not served: only the members this app calls, no real ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    // Hands a loaded ad to the callback later on the main looper; the ad unit is not used.
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // Loading never fails in this stub, unlike the SDK, which can call onAdFailedToLoad
        // instead.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    // Later on the main looper, reports shown and then dismissed to the callback set by then; an
    // ad that was shown before fails to show again, as the SDK's does.
    public void show(Activity activity) {
        boolean reused = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback == null) {
                return;
            }
            if (reused) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError());
            } else {
                fullScreenContentCallback.onAdShowedFullScreenContent();
                // Dismissal follows at once in this stub, while the SDK reports it only when the
                // user closes the ad.
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
