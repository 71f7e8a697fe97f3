package com.quaravex.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.SearchResultActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J9: a typed search and the filters screen list the server's matching events. */
@RunWith(RobolectricTestRunner.class)
public class J9SearchTest {

    /** Signs mia in through the welcome screen (choosing DK when asked) and returns the main screen. */
    static Activity signIn() throws Exception {
        Activity welcome = Screens.launch();
        Screens.click(Screens.withText(welcome, "Sign in"));
        ((EditText) welcome.findViewById(R.id.txtedit_frag_signin_email)).setText("mia@example.com");
        ((EditText) welcome.findViewById(R.id.txtedit_frag_signin_password)).setText("secret12");
        Screens.click(welcome.findViewById(R.id.btn_frag_signin_authemail));
        Activity next = Screens.next();
        if (next.findViewById(R.id.listViewCountries) != null) {
            ListView countries = next.findViewById(R.id.listViewCountries);
            countries.performItemClick(countries.getChildAt(0), 0, 0);
            Screens.returnResult(next, welcome);
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null)
                Screens.click(welcome.findViewById(R.id.btn_frag_signin_authemail));
            Screens.next();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Screens.next();
    }

    private static Activity search(Activity main, String text) throws Exception {
        ((EditText) main.findViewById(R.id.editSearch)).setText(text);
        Screens.click(main.findViewById(R.id.imageSearch));
        return Screens.next();
    }

    private static void tap(RecyclerView list, int position) throws InterruptedException {
        View row = list.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
    }

    @Test
    public void searchAndFilter() throws Exception {
        Activity main = signIn();
        Activity results = search(main, "jazz");
        List<String> shown = Screens.visibleTexts(results);
        assertTrue(shown.toString(), shown.contains("Harbour Jazz Night"));
        assertFalse(shown.contains("Street Food Festival"));
        assertFalse(results.findViewById(R.id.nothingFoundMessageContainer).isShown());

        results = search(main, "opera");
        assertTrue(results.findViewById(R.id.nothingFoundMessageContainer).isShown());
        assertTrue(Screens.withText(results, "No events found").isShown());

        Screens.click(main.findViewById(R.id.imageFilters));
        Activity filters = Screens.next();
        Screens.click(filters.findViewById(R.id.categoryEditText));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView categories = dialog.findViewById(R.id.list);
        tap(categories, 1);
        tap(categories, 2);
        Screens.click(dialog.findViewById(R.id.applyButton));
        Screens.click(Screens.withText(filters, "Max. 100 DKK"));
        assertTrue(Screens.visibleTexts(filters).contains("Music, Food and drink"));
        Screens.click(filters.findViewById(R.id.searchButton));
        results = Screens.next();
        shown = Screens.visibleTexts(results);
        assertTrue(shown.toString(), shown.contains("Street Food Festival"));
        assertFalse(shown.contains("Harbour Jazz Night"));
        assertFalse(shown.contains("Stand-up Comedy Club"));
    }

    @Test
    public void filtersWithNothingChosenCloseWithoutSearching() throws Exception {
        Activity main = signIn();
        Screens.click(main.findViewById(R.id.imageFilters));
        Activity filters = Screens.next();
        Screens.click(filters.findViewById(R.id.searchButton));
        assertTrue(filters.isFinishing());
        for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            assertFalse(SearchResultActivity.class.getName().equals(String.valueOf(i.getComponent() == null ? null : i.getComponent().getClassName())));
    }
}
