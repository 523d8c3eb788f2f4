/*
 * Shows the privacy policy web page inside a WebView with JavaScript enabled.
 */
package com.brariria.csnotesaio;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicy extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setTitle("Privacy Policy");

        WebView wv = findViewById(R.id.privacyPolicyWebview);
        wv.loadUrl("https://privacy-policy.example/home");
        wv.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // an external browser.
        wv.setWebViewClient(new WebViewClient());
    }
}
