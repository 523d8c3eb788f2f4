/*
 * Holds static state shared by the trial dialogs and adds bonus trial time and launches to stored
 * counters, committing each write synchronously. prefs and prefsEditor must be assigned before
 * either add method runs.
 */
package app.nav;

import android.app.Activity;
import android.content.SharedPreferences;

public class TrialPrefs {
    public static String appPackage = "com.example.notesapp";
    public static long endMillis;
    public static long startMillis;
    public static SharedPreferences prefs;
    public static Activity activity;
    public static SharedPreferences.Editor prefsEditor;

    public static void addExtraDays(int days) {
        long current = TrialPrefs.prefs.getLong("extra_days", 0);
        // Days become milliseconds, so 3 days adds 259,200,000 to the stored value.
        Long updated = current + days * 1000L * 60 * 60 * 24;
        TrialPrefs.prefsEditor.putLong("extra_days", updated);
        TrialPrefs.prefsEditor.commit();
    }

    public static void addExtraLaunches(int launches) {
        long current = TrialPrefs.prefs.getLong("extra_launches", 0);
        long updated = current + launches;
        TrialPrefs.prefsEditor.putLong("extra_launches", updated);
        TrialPrefs.prefsEditor.commit();
    }
}
