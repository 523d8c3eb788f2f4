/*
 * Follows the night-mode flag, the boolean first in the save preferences, from both switches
 * through to the note page. The home switch turns it on and restarts the home screen, whose switch
 * then reads checked. The note switch turns it off and returns home. A note opened with the flag
 * set gets a black background and a WebDarkClient that runs its script after each load.
 */
package com.brariria.csnotesaio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;

import app.nav.WebDarkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class NightModeTest {
    private static final Intent OS_NOTE = new Intent().putExtra("noteName", "os");

    @Test
    public void switchStoresTheChoiceAndRestartsTheHomeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.switchCompat.isChecked());
        main.switchCompat.performClick();
        // The default is false, so this passes only if the click stored true.
        assertTrue(main.getSharedPreferences("save", Context.MODE_PRIVATE).getBoolean("first", false));
        assertTrue(main.isFinishing());
        assertEquals("Night Mode Enabled", ShadowToast.getTextOfLatestToast());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(MainActivity.class, restart).setup().get().switchCompat.isChecked());

        // Preferences persist within a test, so this note opens with night mode still on from the
        // click above.
        WebViewActivity note = NotesTest.openNote(OS_NOTE);
        assertTrue(note.nightModeSwitch2.isChecked());
        note.nightModeSwitch2.performClick();
        // The default is true this time, so only a stored false passes.
        assertFalse(note.getSharedPreferences("save", Context.MODE_PRIVATE).getBoolean("first", true));
        assertEquals("Night Mode Disabled", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(note).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notePageInNightModeIsDarkened() {
        ShadowWebView plain = shadowOf(NotesTest.openNote(OS_NOTE).webView);
        assertFalse(plain.getWebViewClient() instanceof WebDarkClient);

        // Any context of the app shares these preferences; commit writes synchronously, so the
        // next note sees the flag.
        Robolectric.buildActivity(MainActivity.class).setup().get()
                .getSharedPreferences("save", Context.MODE_PRIVATE).edit().putBoolean("first", true).commit();
        WebView page = NotesTest.openNote(OS_NOTE).webView;
        ShadowWebView dark = shadowOf(page);
        assertEquals(Color.BLACK, dark.getBackgroundColor());
        assertTrue(dark.getWebViewClient() instanceof WebDarkClient);
        // Makes later loads call the client's page callbacks, which the shadow otherwise skips;
        // reloading the last URL and idling the main looper then runs onPageFinished.
        dark.performSuccessfulPageLoadClientCallbacks();
        page.loadUrl(dark.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dark.getLastEvaluatedJavascript().contains("backgroundColor='black'"));
        assertTrue(dark.getLastEvaluatedJavascript().contains("color='white'"));
    }
}
