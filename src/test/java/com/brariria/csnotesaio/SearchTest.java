/*
 * Tests search from both ends. A query submitted in a note page's toolbar SearchView starts
 * SearchedResultActivity with the query in qry, and closing the search returns home. The results
 * helper opens SearchedResultActivity directly and returns the HTML it loaded, after checking that
 * the page is based on the asset folder and that its links open in place.
 */
package com.brariria.csnotesaio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static String results(String query) {
        SearchedResultActivity results = Robolectric.buildActivity(SearchedResultActivity.class,
                new Intent().putExtra("qry", query)).setup().get();
        WebView list = results.findViewById(R.id.searchedWebView);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(list).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", page.baseUrl);
        // false means the WebView loads the tapped link itself; ma_se.htm serves only as a sample
        // asset URL.
        assertFalse(list.getWebViewClient().shouldOverrideUrlLoading(list, page.baseUrl + "ma_se.htm"));
        return page.data;
    }

    @Test
    public void searchOnANotePageOpensTheResultsAndClosingReturnsHome() {
        WebViewActivity note = NotesTest.openNote(new Intent().putExtra("noteName", "os"));
        // Lets posted work, such as building the toolbar menu, run before the search item is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = note.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        search.setIconified(false);
        // Passing true submits the query, as pressing search on the keyboard would.
        search.setQuery("Recursion", true);
        Intent searched = shadowOf(note).getNextStartedActivity();
        assertEquals(SearchedResultActivity.class.getName(), searched.getComponent().getClassName());
        assertEquals("Recursion", searched.getStringExtra("qry"));

        // With text present, iconifying would only clear it; once the text is empty, iconifying
        // closes the view and fires its close handling.
        search.setQuery("", false);
        search.setIconified(true);
        assertEquals(MainActivity.class.getName(), shadowOf(note).getNextStartedActivity().getComponent().getClassName());
        assertTrue(note.isFinishing());
    }

    @Test
    public void resultsListTheContainingPagesOrSaySoWhenNone() {
        // Upper case on purpose: matching lower-cases both sides, so RECURSION still finds the
        // pages.
        String found = results("RECURSION");
        assertTrue(found.contains("href=\"ma_ds_algo.htm\">Data Structures and Algorithms</a>"));
        assertTrue(found.contains("href=\"cppglossary.htm\">C++ Glossary</a>"));
        // Splitting on href= gives one more piece than there are links, so exactly two pages
        // match.
        assertEquals(2, found.split("href=").length - 1);

        String none = results("zebra");
        // No note contains zebra, so the fallback paragraph is shown.
        assertTrue(none.contains("No notes found."));
        assertFalse(none.contains("href="));
    }
}
