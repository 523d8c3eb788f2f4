/*
 * Pins the rate prompt's schedule through the apprater preferences. launch seeds the stored launch
 * count and first-launch time, then starts the home screen, which counts the launch and may show
 * the dialog. The prompt needs ten launches and enough days together, and each of its buttons
 * pushes both thresholds further out.
 */
package com.brariria.csnotesaio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms in a day.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final SharedPreferences rater =
            RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);

    // Stores the launches before this one and the first launch's age, then launches the app.
    private MainActivity launch(long launchesBefore, long daysSinceFirst) {
        // This launch adds one to launch_count, so launchesBefore 9 becomes the 10 checked below.
        rater.edit().putLong("launch_count", launchesBefore)
                .putLong("date_firstlaunch", System.currentTimeMillis() - daysSinceFirst * DAY).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tap(Dialog dialog, int button) {
        // The dialog's buttons are the children of the first view in its content, indexed in
        // layout order.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(button).performClick();
    }

    @Test
    public void promptShowsOnlyOnceTenLaunchesAndFiveDaysArePast() {
        // 9 launches over 6 days, then 21 over 4 days: the first lacks launches and the second
        // lacks days.
        launch(8, 6);
        assertNull(ShadowDialog.getLatestDialog());
        launch(20, 4);
        assertNull(ShadowDialog.getLatestDialog());
        launch(9, 6);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, rater.getLong("launch_count", 0));
    }

    @Test
    public void remindLaterAndRateAddTheirExtrasAndClose() {
        launch(9, 6);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Button 2 adds 3 days and 10 launches to the thresholds.
        tap(prompt, 2);
        assertFalse(prompt.isShowing());
        assertEquals(3 * DAY, rater.getLong("extra_days", 0));
        assertEquals(10, rater.getLong("extra_launches", 0));

        // 26 launches but only 7 days, then 19 launches over 9 days: neither shows a new dialog,
        // so the latest is still the first one.
        launch(25, 7);
        launch(18, 9);
        assertEquals(prompt, ShadowDialog.getLatestDialog());
        // 20 launches over 9 days meets both raised thresholds.
        MainActivity main = launch(19, 9);
        prompt = ShadowDialog.getLatestDialog();
        tap(prompt, 1);
        assertFalse(prompt.isShowing());
        assertEquals("market://details?id=com.brariria.csnotesaio", shadowOf(main).getNextStartedActivity().getDataString());
        // Rate raises extra_days from 3 to 63 days and extra_launches from 10 to 40.
        assertEquals(63 * DAY, rater.getLong("extra_days", 0));
        assertEquals(40, rater.getLong("extra_launches", 0));
    }
}
