/*
 * Builds the results page in memory. Every top-level .htm asset is read whole, stripped of tags,
 * lower-cased and tested against the lower-cased query. Each hit becomes a link titled from its
 * title element. An IOException ends the scan but keeps the links found so far. The assembled HTML
 * is then loaded with the asset folder as its base.
 */
package com.brariria.csnotesaio;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Scanner;

/**
 * Lists the bundled note pages whose text contains the "qry" extra, ignoring case. The links are
 * relative to the assets, so a tap opens that page in the same WebView.
 */
public class SearchedResultActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searched_result);
        String query = getIntent().getStringExtra("qry").toLowerCase(Locale.ROOT);

        StringBuilder links = new StringBuilder();
        try {
            for (String page : getAssets().list("")) {
                if (!page.endsWith(".htm")) {
                    continue;
                }
                InputStream in = getAssets().open(page);
                String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                in.close();
                // Tags become spaces before matching, so tag names and attributes never match, and
                // a word split by markup, such as Re<b>cursion</b>, reads as two words.
                if (html.replaceAll("<[^>]*>", " ").toLowerCase(Locale.ROOT).contains(query)) {
                    // (?s) lets the dots span line breaks, so a title on another line than the
                    // head is still found.
                    String title = html.replaceAll("(?s).*<title>(.*)</title>.*", "$1");
                    links.append("<p><a href=\"").append(page).append("\">").append(title).append("</a></p>");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (links.length() == 0) {
            links.append("<p>No notes found.</p>");
        }

        WebView webView = findViewById(R.id.searchedWebView);
        // The default client's shouldOverrideUrlLoading returns false, so a tapped link loads in
        // this view instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadDataWithBaseURL("file:///android_asset/", "<html><body>" + links + "</body></html>",
                "text/html", "utf-8", null);
    }
}
