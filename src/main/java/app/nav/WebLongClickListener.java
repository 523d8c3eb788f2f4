/*
 * Consumes every long press on the view it is attached to and does nothing, so the long click
 * counts as handled.
 */
package app.nav;

import android.view.View;

import com.brariria.csnotesaio.WebViewActivity;

public class WebLongClickListener implements View.OnLongClickListener {
    public final WebViewActivity activity;

    public WebLongClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
