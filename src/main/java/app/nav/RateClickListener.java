/*
 * Sends the user to this app's store page from a dialog, then grants sixty extra trial days and
 * thirty extra launches and closes the dialog.
 */
package app.nav;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.strings.StringUtils;

public final class RateClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public RateClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // TrialPrefs.activity is a static field that must be set before any click reaches here.
        Activity activity = TrialPrefs.activity;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(StringUtils.newBuilder("market://details?id=").append(TrialPrefs.appPackage).toString()));
        activity.startActivity(intent);
        TrialPrefs.addExtraDays(60);
        TrialPrefs.addExtraLaunches(30);
        this.dialog.dismiss();
    }
}
