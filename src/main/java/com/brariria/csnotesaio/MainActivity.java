/*
 * Main screen of the notes app, with a toolbar, a navigation drawer and one button per note topic.
 * Each topic button stores a key in selectedNote and calls openNotes. openNotes shows a pending
 * interstitial ad if there is one, and starts WebViewActivity with that key as the "noteName"
 * extra either after the ad or right away. onCreate also updates launch statistics in the
 * "apprater" preferences through static TrialPrefs fields, and may show a rating dialog. It then
 * starts Mobile Ads and requests the first interstitial once initialization completes. A drawer
 * switch stores a night-mode flag in the "save" preferences and restarts the activity.
 */
package com.brariria.csnotesaio;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.nav.DismissClickListener;
import app.nav.MainAdListener;
import app.nav.MainNavListener;
import app.nav.RateClickListener;
import app.nav.TrialPrefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.util.Map;

/**
 * Also the base class of About, so this onCreate, the back handling and onDestroy run for that
 * screen too.
 */
public class MainActivity extends AppCompatActivity {



    /**
     * Null means there is no ad to show; openNotes branches on this and clears it once an ad is
     * shown or fails, so one ad is never shown twice.
     */
    public InterstitialAd mInterstitialAd;


    /**
     * Key of the last tapped topic, empty until a button is pressed; in the ad path it is read
     * only when the ad is dismissed.
     */
    public String selectedNote = "";
    public SwitchCompat switchCompat;
    /**
     * Assigned in onCreate; onBackPressed dereferences it, so it must be set before any back
     * press.
     */
    public DrawerLayout drawer;
    /**
     * Static so callers outside an instance method can request an ad for a given activity; the ad
     * unit id comes from a string resource, and the load result goes to MainAdListener.
     */
    public static void loadInterstitialAd(MainActivity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity, activity.getString(R.string.admob_int_ad), adRequest, new MainAdListener(activity));
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open drawer and only leaves the screen when the drawer is
        // already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Hands the press to the dispatcher, which runs any registered callbacks or otherwise
            // falls back to the default finishing behaviour.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The rating dialog's activity is released once destroyed, unless a newer one took its place.
        if (TrialPrefs.activity == this) {
            TrialPrefs.activity = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        // Must run after setContentView, because it looks up the navigation view in the inflated
        // layout.
        setupNightModeSwitch();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawer = drawerLayout;
        // The toggle ties the toolbar's menu icon to the drawer; syncState matches the icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Rating prompt, skipped once the user chose not to see it again
        TrialPrefs.activity = MainActivity.this;
        // Static fields are used so the rating listeners can reach the package name, preferences
        // and editor without holding this activity themselves.
        TrialPrefs.appPackage = getPackageName();
        // Mode 0 is MODE_PRIVATE.
        TrialPrefs.prefs = TrialPrefs.activity.getSharedPreferences("apprater", 0);

        if (!TrialPrefs.prefs.getBoolean("dontshowagain", false)) {

            // The editor exists only while the prompt is enabled; every put below is written at
            // once by the single commit at the end of this block.
            TrialPrefs.prefsEditor = TrialPrefs.prefs.edit();


            // startMillis, read from "extra_days", is added to the time threshold, and endMillis,
            // read from "extra_launches", to the launch threshold; both are 0 when the keys are
            // missing.
            TrialPrefs.startMillis = TrialPrefs.prefs.getLong("extra_days", 0);
            TrialPrefs.endMillis = TrialPrefs.prefs.getLong("extra_launches", 0);

            // The count includes this launch, so a first run stores 1.
            long launchCount = TrialPrefs.prefs.getLong("launch_count", 0) + 1;
            TrialPrefs.prefsEditor.putLong("launch_count", launchCount);

            long firstLaunch = TrialPrefs.prefs.getLong("date_firstlaunch", 0);
            // Zero means no first-launch time is stored yet, so the current time is recorded and
            // the five-day wait counts from this run.
            if (firstLaunch == 0) {
                firstLaunch = System.currentTimeMillis();
                TrialPrefs.prefsEditor.putLong("date_firstlaunch", firstLaunch);
            }


            // Show after 10 launches and 5 days, plus the stored extra launches and extra time
            if (launchCount >= 10 + TrialPrefs.endMillis)
            {
                // 432000000 ms is 5 × 24 × 3600 × 1000. With both extras at 0, a 10th launch on
                // day 3 shows nothing, and the next launch after day 5 (count 11) shows the
                // dialog. This method never resets the count or the date, so once both tests pass
                // the dialog appears on every launch while these stored values stay the same.
                if (System.currentTimeMillis() >= firstLaunch + 432000000 + TrialPrefs.startMillis)
                {
                    // TrialPrefs.activity was set to this activity just above, so the dialog and
                    // its views belong to this screen.
                    Dialog dialog = new Dialog(TrialPrefs.activity);
                    dialog.setTitle("Rate CS Notes AIO");

                    LinearLayout ll = new LinearLayout(TrialPrefs.activity);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    // Padding, margins and setWidth take raw pixels, not dp, so the dialog's sizes
                    // vary with screen density.
                    ll.setPadding(5, 5, 5, 5);

                    TextView tv = new TextView(TrialPrefs.activity);
                    tv.setText("If you enjoy using CS Notes AIO, please take a moment to rate it. Thanks for your support!");
                    tv.setWidth(240);
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(5, 5, 5, 5);
                    ll.addView(tv);

                    Button b1 = new Button(TrialPrefs.activity);
                    b1.setText("Rate CS Notes AIO");
                    // Each button listener receives the dialog, so it can act on this dialog
                    // instance.
                    b1.setOnClickListener(new RateClickListener(dialog));
                    ll.addView(b1);
                    // The cast works only after addView, which gives the child default
                    // LinearLayout params; before that getLayoutParams would return null.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) b1.getLayoutParams();
                    layoutParams.setMargins(5, 3, 5, 3);
                    b1.setLayoutParams(layoutParams);


                    Button b2 = new Button(TrialPrefs.activity);
                    b2.setText("Remind me later");
                    b2.setOnClickListener(new DismissClickListener(dialog));
                    ll.addView(b2);
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) b2.getLayoutParams();
                    layoutParams2.setMargins(5, 3, 5, 3);
                    b2.setLayoutParams(layoutParams2);


                    dialog.setContentView(ll);
                    dialog.show();
                }
            }
            // Synchronous write of the new launch count, plus the first-launch time when it was
            // just set; it runs whether or not the dialog appeared.
            TrialPrefs.prefsEditor.commit();
        }


        final NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons' own colours instead of tinting them.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new MainNavListener(MainActivity.this));


        // Initialization is asynchronous; the callback logs each adapter's name, description and
        // latency and then requests the first interstitial. Until an ad is assigned to
        // mInterstitialAd, openNotes opens notes directly.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                loadInterstitialAd(MainActivity.this);
            }
        });

        // Every topic button below follows one pattern: store a key, then call openNotes. The keys
        // do not always match the view ids, for example bscintro gives "bsc" and dsalgoButton
        // gives "algo".
        Button school = findViewById(R.id.schoolButton);
        school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "school";
                openNotes();

            }
        });

        Button inter = findViewById(R.id.interButton);
        inter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "inter";
                openNotes();
            }
        });

        Button bsc = findViewById(R.id.bscintro);
        bsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "bsc";
                openNotes();
            }
        });

        Button os = findViewById(R.id.osButton);
        os.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "os";
                openNotes();
            }
        });

        Button ai = findViewById(R.id.aiButton);
        ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "ai";
                openNotes();
            }
        });

        Button dbms = findViewById(R.id.dbmsButton);
        dbms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "dbms";
                openNotes();
            }
        });

        Button dld = findViewById(R.id.dldButton);
        dld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "dld";
                openNotes();
            }
        });

        Button dsalgo = findViewById(R.id.dsalgoButton);
        dsalgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "algo";
                openNotes();
            }
        });

        Button dwh = findViewById(R.id.dwhButton);
        dwh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "dwh";
                openNotes();
            }
        });

        Button se = findViewById(R.id.seButton);
        se.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "se";
                openNotes();
            }
        });

        Button web = findViewById(R.id.webButton);
        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "web";
                openNotes();
            }
        });

        Button winotes = findViewById(R.id.windowsButton);
        winotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "windows";
                openNotes();
            }
        });

        Button officenotes = findViewById(R.id.officeButton);
        officenotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "office";
                openNotes();
            }
        });

        Button word = findViewById(R.id.wordButton);
        word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "word";
                openNotes();
            }
        });

        Button excel = findViewById(R.id.excelButton);

        excel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "excel";
                openNotes();
            }
        });

        Button ppt = findViewById(R.id.pptButton);
        ppt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "ppt";
                openNotes();
            }
        });

        Button shortkey = findViewById(R.id.shortkeysButton);
        shortkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "shortkey";
                openNotes();
            }
        });

        Button abbnotes = findViewById(R.id.abbButton);
        abbnotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "abb";
                openNotes();
            }
        });

        Button filetypes = findViewById(R.id.filetypesButton);
        filetypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "filetypes";
                openNotes();
            }
        });

        Button itnotes = findViewById(R.id.itnotesButton);
        itnotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "itnotes";
                openNotes();
            }
        });

        Button networks_btn = findViewById(R.id.networksButton);
        networks_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "networks";
                openNotes();
            }
        });

        // The about button starts About directly, with no ad, and leaves selectedNote unchanged.
        Button about_btn = findViewById(R.id.aboutButton);
        about_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, About.class);
                startActivity(i);
            }
        });

        // Key "oopusingcpp" is passed on unchanged as the "noteName" extra.
        Button opp = findViewById(R.id.buttonoopcpp);
        opp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "oopusingcpp";
                openNotes();
            }
        });

        Button cppGloss = findViewById(R.id.cppglossaryButton);
        cppGloss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedNote = "cppglossary";
                openNotes();
            }
        });

    }

    // Shows the interstitial first when one is loaded, the notes open once it is dismissed or fails
    // to show
    public void openNotes() {
        if (mInterstitialAd != null) {
            // The callback is attached on every call, just before show, so it always captures the
            // current activity and its selectedNote.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field on show keeps a later tap from reusing a consumed ad;
                    // this method requests no new ad, so later taps open notes directly unless a
                    // new ad is assigned.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Notes open only after the user closes the ad, using selectedNote as it is at
                    // that moment.
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("noteName", selectedNote);
                    startActivity(intent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The failed ad is dropped and the notes open without it.
                    mInterstitialAd = null;
                    onAdDismissedFullScreenContent();
                }
            });
            mInterstitialAd.show(MainActivity.this);
        } else {
            // With no ad pending, the same Intent is started immediately.
            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
            intent.putExtra("noteName", selectedNote);
            startActivity(intent);
        }

    }

    public void setupNightModeSwitch() {
        // Key "first" holds the night-mode choice and defaults to false when it has never been
        // set.
        SharedPreferences sharedPreferences = getSharedPreferences("save", MODE_PRIVATE);

        NavigationView navigationView = findViewById(R.id.nav_view);
        MenuItem item = navigationView.getMenu().findItem(R.id.nav_switch);

        // The switch lives inside the action view of the nav_switch drawer menu item, not in the
        // main layout.
        switchCompat = item.getActionView().findViewById(R.id.switcher);

        switchCompat.setChecked(sharedPreferences.getBoolean("first", false));

        // Stores the choice and restarts the activity so it takes effect
        switchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onClick fires, isChecked already reflects the new toggled state, so each
                // branch stores that state.
                if (switchCompat.isChecked()) {
                    SharedPreferences.Editor editor = getSharedPreferences("save", MODE_PRIVATE).edit();
                    editor.putBoolean("first", true);
                    // apply writes to disk in the background but updates the in-memory preferences
                    // at once, so the restarted activity reads the new value.
                    editor.apply();
                    switchCompat.setChecked(true);

                    // A new MainActivity is started and this one finished, so onCreate runs again
                    // and setupNightModeSwitch re-reads the stored flag.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    Toast.makeText(MainActivity.this, "Night Mode Enabled", Toast.LENGTH_SHORT).show();

                } else {
                    SharedPreferences.Editor editor = getSharedPreferences("save", MODE_PRIVATE).edit();
                    editor.putBoolean("first", false);
                    editor.apply();
                    switchCompat.setChecked(false);

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();

                    Toast.makeText(MainActivity.this, "Night Mode Disabled", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
