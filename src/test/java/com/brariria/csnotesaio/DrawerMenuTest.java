/*
 * Drives the navigation drawer on the home screen and on a note screen through one helper, pick,
 * which selects a menu item and returns the Intent it started. Both screens must give the same
 * results for about, privacy policy, more apps, rate and feedback, and the note screen adds share.
 * Another test registers only a web browser, so the store links must fall back to web URLs. Two
 * further tests check the About and Privacy Policy screens themselves.
 */
package com.brariria.csnotesaio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {
    // Opens the screen's drawer, picks the item from its menu and returns what the item started.
    private static Intent pick(MainActivity screen, int item) {
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it counts as open at once.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = screen.findViewById(R.id.nav_view);
        // Acts as a tap on the item, which reaches the NavigationView's selection listener; flag 0
        // asks for no special handling.
        nav.getMenu().performIdentifierAction(item, 0);
        // Closing is animated, so frames are drawn until the slide ends before the drawer's state
        // is checked.
        NotesTest.settle(screen);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Removes and returns the oldest unread started Intent, so each pick sees what its own
        // item launched.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertStarts(MainActivity screen) {
        // Each pick opens the drawer again, since the previous pick closed it.
        assertEquals(About.class.getName(), pick(screen, R.id.about).getComponent().getClassName());
        assertEquals(PrivacyPolicy.class.getName(), pick(screen, R.id.privacypolicy).getComponent().getClassName());
        // Robolectric does not check that anything handles an Intent unless checkActivities is
        // turned on, so here the market: links are the ones started.
        assertEquals("market://search?q=pub:Example+Publisher", pick(screen, R.id.moreapps).getDataString());
        assertEquals("market://details?id=com.brariria.csnotesaio", pick(screen, R.id.rate).getDataString());
        // The started Intent carries the email Intent in EXTRA_INTENT, the way a chooser does.
        Intent email = pick(screen, R.id.feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", email.getDataString());
        assertEquals("feedback@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void homeDrawerItemsStartTheirTargetsAndCloseTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertStarts(main);
    }

    @Test
    public void noteDrawerItemsStartTheirTargetsAndCloseTheDrawer() {
        WebViewActivity note = NotesTest.openNote(new Intent().putExtra("noteName", "os"));
        // Compiles because WebViewActivity is a MainActivity subclass, so the note screen must
        // meet the same expectations.
        assertStarts(note);
        Intent share = pick(note, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("text/plain", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // From here on, starting an Intent that no registered activity resolves throws, which
        // sends the app down its fallback path.
        shadowOf(main.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        // A single browser whose filter takes VIEW with http and https; the default category is
        // needed because implicit starts require it.
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);

        // Rate falls back to https and more apps to plain http; both start only because the
        // browser's filter lists both schemes.
        assertEquals("https://play.google.com/store/apps/details?id=com.brariria.csnotesaio",
                pick(main, R.id.rate).getDataString());
        assertEquals("http://play.google.com/store/apps/developer?id=Example+Publisher",
                pick(main, R.id.moreapps).getDataString());
    }

    @Test
    public void aboutShowsTheVersionAndItsText() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        TextView version = about.findViewById(R.id.textViewVersion);
        assertTrue(version.getText().toString().contains("Version:"));
        // The version text must end in 1.1, so changing the version name breaks this check.
        assertTrue(version.getText().toString().endsWith("1.1"));
        TextView text = about.findViewById(R.id.textViewAboutUs);
        assertTrue(text.getText().toString().contains("competitive exams"));
    }

    @Test
    public void privacyPolicyLoadsItsPage() {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        assertNotNull(policy.getSupportActionBar());
        assertEquals("Privacy Policy", policy.getTitle().toString());
        WebView page = policy.findViewById(R.id.privacyPolicyWebview);
        // The shadow WebView loads nothing and only records the URL it was asked for.
        assertEquals("https://privacy-policy.example/home", shadowOf(page).getLastLoadedUrl());
    }
}
