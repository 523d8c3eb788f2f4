/*
 * Launches the home screen once and checks its startup wiring: the toolbar is visible and shares
 * the action bar's title, the drawer field holds the layout's DrawerLayout, and the OS button is
 * labeled and clickable.
 */
package com.brariria.csnotesaio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithToolbarDrawerAndSubjectButtons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertEquals(activity.getSupportActionBar().getTitle(), toolbar.getTitle());
        assertEquals(activity.findViewById(R.id.drawer_layout), activity.drawer);
        Button os = activity.findViewById(R.id.osButton);
        assertEquals("Operating Systems", os.getText().toString());
        // Only checks that a listener is set; what it starts is covered in NotesTest.
        assertTrue(os.hasOnClickListeners());
    }
}
