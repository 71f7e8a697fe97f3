package com.quaravex.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import com.quaravex.R;
import com.quaravex.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J27: from the scanner, the guest list finds an attendee by name among the event's local scan tickets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class J27SearchAttendeesTest {

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void findsAttendeesByName() throws Exception {
        Activity scanner = J26ScanTicketsTest.openScanner(J26ScanTicketsTest.openTerminal("Harbour Jazz Night"), "Door 1");
        Screens.click(scanner.findViewById(R.id.buttonsearch));
        Activity search = Screens.next();
        SearchView field = find(search.getWindow().getDecorView(), SearchView.class);
        field.setQuery("walk", false);
        Screens.settle();
        assertTrue(Screens.visibleTexts(search).toString(), String.join(" ", Screens.visibleTexts(search)).contains("walk-in@example.com"));
        assertFalse(Screens.visibleTexts(search).contains("Mia Jensen"));

        field.setQuery("Mia", false);
        Screens.settle();
        assertTrue(Screens.visibleTexts(search).contains("Mia Jensen"));
    }
}
