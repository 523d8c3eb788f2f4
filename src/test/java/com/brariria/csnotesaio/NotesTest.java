/*
 * Covers the note flow from the home screen. Every subject button must start WebViewActivity with
 * the selected note's name, and the page it loads must exist in the assets. The interstitial comes
 * before the first note only, even when it fails to show. Two banner clicks hide the banner until
 * the stored expiry passes, and back closes an open drawer before leaving. openNote and settle are
 * shared with the other test classes.
 */
package com.brariria.csnotesaio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    static WebViewActivity openNote(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    // DrawerLayout slides its drawer while it is drawn: draw frames until the slide has settled.
    static void settle(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each advance the clock by 960 ms, taken as long enough for the slide
        // to finish.
        for (int frame = 0; frame < 60; frame++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static Intent clickAndGetStarted(MainActivity main, Button button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachSubjectButtonOpensItsBundledPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every child of the OS button's parent is cast to Button, so that container must hold
        // only buttons.
        ViewGroup buttons = (ViewGroup) main.findViewById(R.id.osButton).getParent();
        int subjects = 0;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            // Skipped as not a subject; every other child must start a note.
            if (button.getId() == R.id.aboutButton) {
                continue;
            }
            Intent intent = clickAndGetStarted(main, button);
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(main.selectedNote, intent.getStringExtra("noteName"));

            String url = shadowOf(openNote(intent).webView).getLastLoadedUrl();
            assertNotNull(main.selectedNote, url);
            // Stripping the asset prefix from the loaded URL gives the asset name, and open throws
            // if that page is not bundled.
            try (InputStream page = main.getAssets().open(url.substring("file:///android_asset/".length()))) {
                // read() must return a first byte that is neither end of stream (-1) nor zero, so
                // an empty page fails.
                assertTrue(page.read() > 0);
            }
            subjects++;
        }
        // Adding or removing a subject button changes this count.
        assertEquals(23, subjects);
        // An unknown note name loads no page at all rather than failing.
        assertNull(shadowOf(openNote(new Intent().putExtra("noteName", "unknown")).webView).getLastLoadedUrl());
    }

    @Test
    public void interstitialShowsBeforeTheFirstNoteOnly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.mInterstitialAd);

        main.findViewById(R.id.osButton).performClick();
        // Nothing has started yet: the note starts only once the main looper is idled, and the ad
        // field is cleared by then.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.mInterstitialAd);
        assertEquals("os", shadowOf(main).getNextStartedActivity().getStringExtra("noteName"));

        // With the field now null, the next click starts its note at once, without idling.
        main.findViewById(R.id.aiButton).performClick();
        assertEquals("ai", shadowOf(main).getNextStartedActivity().getStringExtra("noteName"));
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensTheNote() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shown once already, the loaded ad fails to show again.
        main.mInterstitialAd.show(main);
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.osButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Failing to show also clears the field and starts the note.
        assertNull(main.mInterstitialAd);
        assertEquals("os", shadowOf(main).getNextStartedActivity().getStringExtra("noteName"));
    }

    @Test
    public void twoBannerClicksStopTheBannerUntilTheDateExpires() {
        Intent intent = new Intent().putExtra("noteName", "os");
        WebViewActivity first = openNote(intent);
        // The AdView used here sets a background only when its posted load runs, which setup has
        // let happen.
        assertNotNull(first.adView.getBackground());
        first.adView.performClick();
        first.adView.performClick();
        assertEquals(2, first.getSharedPreferences("Counter", Context.MODE_PRIVATE).getInt("count", 0));

        // A new note screen reads count 2 and leaves its banner unloaded.
        assertNull(openNote(intent).adView.getBackground());

        // An expired date clears the counter; the screen that clears it still used the old count.
        first.getSharedPreferences("Counter", Context.MODE_PRIVATE).edit().putLong("Expireddate", 1).commit();
        assertNull(openNote(intent).adView.getBackground());
        // The next screen finds the counter cleared and loads the banner again.
        assertNotNull(openNote(intent).adView.getBackground());
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        WebViewActivity note = openNote(new Intent().putExtra("noteName", "os"));
        note.drawerLayout2.openDrawer(GravityCompat.START, false);
        // The first back only starts closing the drawer; settle lets the slide finish while the
        // screen stays open.
        note.onBackPressed();
        settle(note);
        assertFalse(note.drawerLayout2.isDrawerOpen(GravityCompat.START));
        assertFalse(note.isFinishing());
        // With the drawer closed, back finishes the screen as usual.
        note.onBackPressed();
        assertTrue(note.isFinishing());
    }
}
