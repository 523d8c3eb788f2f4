/*
 * Hooks into a WebView so the dark styling is reapplied on every page load, not just once.
 */
package app.nav;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brariria.csnotesaio.WebViewActivity;

/**
 * The client a note page takes in night mode: each page it finishes loading is given a dark
 * background and light text through the page's JavaScript.
 */
public class WebDarkClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebDarkClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Each finished load brings a fresh document with its own styles, so the script must run
        // again every time; the null callback discards its result.
        view.evaluateJavascript("document.body.style.backgroundColor='black';"
                + "document.body.style.color='white';", null);
    }
}
