/*
 * Shows one of the bundled HTML note pages in a WebView, picked by the noteName extra of the
 * launching intent, on a screen that reuses MainActivity's drawer, toolbar search and night-mode
 * switch. onCreate sets up the WebView, toolbar, drawer and navigation listener, then starts the
 * Mobile Ads SDK, reads the session counter and lastly loads the page. Night mode is a boolean
 * under key first in the save preferences. The switch writes that value and restarts MainActivity,
 * and onCreate reads the switch to choose a dark WebView client. Submitted search queries go to
 * SearchedResultActivity.
 */
package com.brariria.csnotesaio;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.nav.WebDarkClient;
import app.nav.WebLongClickListener;
import app.nav.WebNavListener;
import app.nav.WebSessionCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

import java.util.Map;

public class WebViewActivity extends MainActivity {

    public boolean nightModeFlag = false;
    public WebView webView;
    public DrawerLayout drawerLayout2;
    public SwitchCompat nightModeSwitch2;
    /**
     * Session count read from the Counter preferences in onCreate; the ad callback loads a banner
     * only while it is 0 or 1.
     */
    public int launchCount=0;
    /**
     * Assigned only inside the ads initialization callback, so it stays null until the SDK reports
     * completion.
     */
    public AdView adView;






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the parent's layout, so every view lookup below resolves against
        // activity_web_view.
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.myWebView);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Initial zoom of 230 percent; users can still pinch-zoom because built-in zoom is on,
        // while the on-screen zoom buttons are hidden.
        webView.setInitialScale(230);
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        webView.setOnLongClickListener(new WebLongClickListener(WebViewActivity.this));
        // setOnLongClickListener marks the view long-clickable, so the flag is cleared afterwards;
        // swapping these two lines would leave it long-clickable.
        webView.setLongClickable(false);

        // nightModeSwitch2 is already set here by super.onCreate, which calls setupNightModeSwitch()
        if(nightModeSwitch2.isChecked()) {
            webView.setBackgroundColor(Color.BLACK);
            // Replaces the plain client set above, so in night mode WebDarkClient handles page
            // loads instead.
            webView.setWebViewClient(new WebDarkClient(WebViewActivity.this));
        }


        Toolbar toolbar2 = findViewById(R.id.toolbar);
        setupToolbar(toolbar2);


        drawerLayout2 = findViewById(R.id.drawer_layout);
        // Kept in the inherited field too, so onBackPressed closes this screen's drawer.
        drawer = drawerLayout2;
        // The toggle draws the hamburger icon on toolbar2 and opens or closes drawerLayout2;
        // syncState matches the icon to the drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout2, toolbar2, R.string.drawer_open, R.string.drawer_close);
        drawerLayout2.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list makes the drawer show menu icons in their own colours instead of a
        // single tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new WebNavListener(WebViewActivity.this));

        //////// NIGHT MODE SWITCH //////////////////////
        setupNightModeSwitch();

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Logs each ad adapter's description and latency; this is diagnostic only
                        // and has no effect on whether an ad loads.
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d("MyApp", String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                        }

                        adView = findViewById(R.id.adView);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // The ad loads only when the stored count is 0 or 1; for example a count
                        // of 2 leaves the banner empty, although the listener below is still
                        // attached.
                        if(launchCount<=1){
                            adView.loadAd(adRequest);
                        }
                        adView.setAdListener(new WebSessionCallback(WebViewActivity.this));

                    }
        });






        // Session counter
        SharedPreferences sharedPreferences3 = getSharedPreferences("Counter", Context.MODE_PRIVATE);
        // Missing keys give count 0 and deadline -1.
        launchCount = sharedPreferences3.getInt("count",0);
        SharedPreferences.Editor editor1 = sharedPreferences3.edit();
        long deadline = sharedPreferences3.getLong("Expireddate",-1);
        // A missing Expireddate gives -1, which is always at or before the current time, so the
        // whole Counter file is cleared then. launchCount was read before the clear, so this run
        // still uses the old count.
        if(deadline<=System.currentTimeMillis()){
            editor1.clear();
            editor1.apply();
        }


        // The launching intent must carry extras with a noteName string, since both are
        // dereferenced without a check.
        Bundle b = getIntent().getExtras();
        String butnName = b.getString("noteName");

        // Each key is compared on its own, and the keys are all distinct, so at most one page
        // loads; an unknown name leaves the WebView empty.
        if(butnName.equals("school"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/schoolnotes.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("inter"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/interNotes.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("bsc"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/introToComp.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("os"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/osNotes.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("ai"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/ainotes.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("dbms"))
        {
            try
            {
                // Keys such as dbms, dld, algo, dwh and se map to differently named asset files,
                // so the key and the file name must be changed together.
                webView.loadUrl("file:///android_asset/ma_dbms.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("dld"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/ma_dld.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("algo"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/ma_ds_algo.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("dwh"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/ma_dwh_dm.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("se"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/ma_se.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("web"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/webtech.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("windows"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/windows.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("office"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/office.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("word"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/word.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("excel"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/excel.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("ppt"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/ppt.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("shortkey"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/shortkey.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("abb"))
        {
            try
            {
                // The key abb loads abbreviations.htm.
                webView.loadUrl("file:///android_asset/abbreviations.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("filetypes"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/filetypes.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("itnotes"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/itnotes.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("networks"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/networks.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("oopusingcpp"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/oopusingcpp.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if(butnName.equals("cppglossary"))
        {
            try
            {
                webView.loadUrl("file:///android_asset/cppglossary.htm");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }








    }

    /**
     * Adds the search action to the toolbar and routes submitted queries to SearchedResultActivity
     * through the qry extra.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu,menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();

        SearchManager searchManager = (SearchManager) WebViewActivity.this.getSystemService(Context.SEARCH_SERVICE);
        // Connects the SearchView to this activity's searchable configuration, looked up through
        // its component name.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent searched = new Intent(Intent.ACTION_VIEW);
                searched.putExtra("qry",query);
                searched.setClass(WebViewActivity.this,SearchedResultActivity.class);
                startActivity(searched);
                // Returning false lets the SearchView also run its default submit handling after
                // the explicit intent has been started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Closing the search field leaves this note page: it starts MainActivity and finishes this
        // activity.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Intent intent = new Intent();
                intent.setClass(WebViewActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                return false;
            }
        });
        return true;
    }


    // Makes this screen's toolbar its action bar, as MainActivity does with its own.
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    @Override
    public void setupNightModeSwitch(){
        //save night mode state
        SharedPreferences sharedPreferences = getSharedPreferences("save", Context.MODE_PRIVATE);

        NavigationView navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        View actionView = menu.findItem(R.id.nav_switch).getActionView();
        nightModeSwitch2 = actionView.findViewById(R.id.switcher);

        // setChecked here only sets the visible state; writing the preference is left to the click
        // listener below.
        nightModeSwitch2.setChecked(sharedPreferences.getBoolean("first",false));

        nightModeSwitch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the switch has already toggled, so isChecked is the new
                // state, which is then saved as-is under first.
                if(nightModeSwitch2.isChecked()){
                    SharedPreferences sharedPreferences = getSharedPreferences("save", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("first", true);
                    // apply writes asynchronously, but the in-memory value updates at once, so
                    // MainActivity, started next, reads the new setting.
                    editor.apply();
                    nightModeSwitch2.setChecked(true);
                    // Night mode is applied by starting MainActivity again and finishing this
                    // screen, so the open note page is not kept.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    Toast.makeText(WebViewActivity.this, "Night Mode Enabled", Toast.LENGTH_SHORT).show();
                }
                else {

                    SharedPreferences sharedPreferences = getSharedPreferences("save", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("first", false);
                    editor.apply();
                    nightModeSwitch2.setChecked(false);
                    // Same restart path as the enabling branch, with first stored as false.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    Toast.makeText(WebViewActivity.this, "Night Mode Disabled", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

}
