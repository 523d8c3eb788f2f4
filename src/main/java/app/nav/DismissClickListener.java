/*
 * Closes a dialog when its view is clicked, first granting three extra trial days and ten extra
 * launches through TrialPrefs.
 */
package app.nav;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TrialPrefs.addExtraDays(3);
        TrialPrefs.addExtraLaunches(10);
        this.dialog.dismiss();
    }
}
