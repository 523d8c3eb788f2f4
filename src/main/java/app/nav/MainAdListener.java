package app.nav;

import c.c.b.a.a.k;
import c.c.b.a.a.y.a_2;
import c.c.b.a.a.y.b_2;

import com.brariria.csnotesaio.MainActivity;

public class MainAdListener extends b_2 {
    public final MainActivity activity;
    @Override
    public void a(k failure) {
        // Load failure leaves interstitialAd null, so callers must check it before showing an ad.
        this.activity.interstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        a_2 ad = (a_2) obj;
        this.activity.interstitialAd = ad;
    }

    public MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
