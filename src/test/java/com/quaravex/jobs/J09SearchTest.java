/*
 * Signs in as a member and exercises search two ways. Typing a word and tapping the search icon
 * opens results that must include matching events, and shows the empty-state message when nothing
 * matches. The filters screen picks two categories from a dialog and a price limit before
 * searching. With nothing chosen the filters screen just closes, and no results screen may be
 * started.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.SearchResultActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J9: a typed search and the filters screen list the server's matching events. */
@RunWith(RobolectricTestRunner.class)
public class J09SearchTest {

    /**
     * Types into the main screen's search box, taps the search icon and returns the activity that
     * tap started.
     */
    private static Activity search(Activity main, String text) throws Exception {
        ((EditText) main.findViewById(R.id.editSearch)).setText(text);
        Screens.click(main.findViewById(R.id.imageSearch));
        return Screens.next();
    }

    @Test
    public void searchAndFilter() throws Exception {
        Activity main = Screens.signInAsMember(Screens.launch());
        Activity results = search(main, "jazz");
        List<String> shown = Screens.visibleTexts(results);
        assertTrue(shown.toString(), shown.contains("Harbour Jazz Night"));
        assertFalse(shown.contains("Street Food Festival"));
        // With matches present, the empty-state container must stay hidden.
        assertFalse(results.findViewById(R.id.nothingFoundMessageContainer).isShown());

        results = search(main, "opera");
        assertTrue(results.findViewById(R.id.nothingFoundMessageContainer).isShown());
        assertTrue(Screens.withText(results, "No events found").isShown());

        Screens.click(main.findViewById(R.id.imageFilters));
        Activity filters = Screens.next();
        Screens.click(filters.findViewById(R.id.categoryEditText));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView categories = dialog.findViewById(R.id.list);
        // The first category row is "All"; rows 1 and 2 are the two categories that the filter
        // screen then summarises.
        assertEquals("All", Screens.find(categories.getChildAt(0), android.widget.TextView.class).getText().toString());
        Screens.tap(categories.getChildAt(1));
        Screens.tap(categories.getChildAt(2));
        Screens.click(dialog.findViewById(R.id.applyButton));
        Screens.click(Screens.withText(filters, "Max. 100 DKK"));
        // The two tapped categories are summarised as one comma-joined label.
        assertTrue(Screens.visibleTexts(filters).contains("Music, Food and drink"));
        Screens.click(filters.findViewById(R.id.searchButton));
        results = Screens.next();
        shown = Screens.visibleTexts(results);
        // With both categories and the price cap applied, the food event remains while the jazz
        // and comedy events drop out.
        assertTrue(shown.toString(), shown.contains("Street Food Festival"));
        assertFalse(shown.contains("Harbour Jazz Night"));
        assertFalse(shown.contains("Stand-up Comedy Club"));
    }

    @Test
    public void filtersWithNothingChosenCloseWithoutSearching() throws Exception {
        Activity main = Screens.signInAsMember(Screens.launch());
        Screens.click(main.findViewById(R.id.imageFilters));
        Activity filters = Screens.next();
        Screens.click(filters.findViewById(R.id.searchButton));
        assertTrue(filters.isFinishing());
        // Drains every started activity, so a results screen started at any point fails the test;
        // an intent without a component compares as the string "null".
        for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            assertFalse(SearchResultActivity.class.getName().equals(String.valueOf(i.getComponent() == null ? null : i.getComponent().getClassName())));
    }
}
