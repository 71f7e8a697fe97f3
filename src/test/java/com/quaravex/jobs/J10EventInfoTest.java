/*
 * Drives the event details screen as a member against a TestServer, checking both what the screen
 * shows and what the server's state holds after each action. The helpers find views by exact text
 * with a depth-first walk over shown views: tap clicks the nearest clickable view at or above the
 * match, shown returns the match itself, and pickDay finds a calendar grid and clicks a day in it.
 * The test runs four flows from the same main screen and finishes each details screen before
 * tapping the next event: adding to a playlist, sharing, joining and leaving a waiting list, and
 * picking a dated slot to buy tickets.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.server.TestServer;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1200dp-h2000dp")
public class J10EventInfoTest {
    /** Taps the list cell showing the text. */
    static void tap(Activity activity, String text) throws InterruptedException {
        // Searches the activity's own window only, so views in a dialog's window must be reached
        // through the View overload with the dialog's decor view.
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) throws InterruptedException {
        // Also fails when the text is found but neither it nor any ancestor is clickable, because
        // the walk then carries null as the clickable view.
        View cell = cell(root, text, null, true);
        if (cell == null) throw new AssertionError("nothing to tap shows " + text);
        Screens.click(cell);
    }

    static void shows(Activity activity, List<String> texts) {
        List<String> shown = Screens.visibleTexts(activity);
        // containsAll ignores order and any extra texts on screen; the failure message lists
        // everything that was shown.
        assertTrue(activity.getClass().getSimpleName() + " shows " + shown, shown.containsAll(texts));
    }

    /** Taps the day in the shown month of a calendar. */
    private static boolean pickDay(View v, Calendar day) throws InterruptedException {
        // Only month and day of month are compared, so the year is ignored. A grid cell qualifies
        // only if its child view exists and its day label's colour int is not 0, which is fully
        // transparent. Returns false when no grid in the tree has the day.
        if (v instanceof GridView) {
            GridView grid = (GridView) v;
            for (int i = 0; i < grid.getCount(); i++) {
                Calendar c = Calendar.getInstance();
                c.setTime((java.util.Date) grid.getItemAtPosition(i));
                if (c.get(Calendar.MONTH) == day.get(Calendar.MONTH) && c.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH)
                        && grid.getChildAt(i) != null && ((TextView) grid.getChildAt(i).findViewById(com.applandeo.materialcalendarview.R.id.dayLabel)).getCurrentTextColor() != 0) {
                    // Passes the position as both the position and the id.
                    grid.performItemClick(grid.getChildAt(i), i, i);
                    Screens.settle();
                    return true;
                }
            }
        }
        // A grid without the day does not end the search: its children and later siblings are
        // still tried, depth first.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (pickDay(((ViewGroup) v).getChildAt(i), day)) return true;
        return false;
    }

    /** The shown view with the text, or null. */
    static View shown(View root, String text) {
        // With orClickable false every visited view becomes the candidate, so the matching
        // TextView itself is returned.
        return cell(root, text, root, false);
    }

    /** The shown view with the text, or its nearest clickable ancestor. */
    private static View cell(View v, String text, View clickable, boolean orClickable) {
        // A hidden view hides its whole subtree, so nothing under it is searched.
        if (!v.isShown()) return null;
        // With orClickable true the nearest clickable view is carried down the walk, and a view
        // that is not clickable keeps its parent's.
        if (v.isClickable() || !orClickable) clickable = v;
        // Exact, case-sensitive match on the character content, so styled text matches as plain
        // text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return clickable;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = cell(((ViewGroup) v).getChildAt(i), text, clickable, orClickable);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void eventDetailsWaitListDatesPlaylistShare() throws Exception {
        TestServer server = TestServer.start();
        Activity main = Screens.signInAsMember(Screens.launch());
        tap(main, "Harbour Jazz Night");
        Activity info = Screens.next();
        shows(info, List.of("Harbour Jazz Night", "Jazz", "Harbour Hall, Copenhagen", "Nordlys Events",
                "Standard", "150 DKK", "VIP", "400 DKK", "Buy tickets"));

        tap(info, "Add to playlist");
        // The playlist chooser is a dialog with its own window, so it is searched from the latest
        // dialog's decor view.
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View row = shown(popup, "Mia's list");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Screens.tap(row);
        // Event 101 must now appear in playlist 2's event_ids.
        assertTrue(server.state.playlists.get(2L).getJSONArray("event_ids").toString().contains("101"));

        tap(info, "Share");
        // The started intent is a chooser, and the share intent it wraps is in EXTRA_INTENT.
        Intent share = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // matches needs the whole text to fit: it starts with the event name and a space, and
        // holds a link to /e/101 whose query begins with utm_source=social.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("Harbour Jazz Night .*/e/101\\?utm_source=social.*"));
        // Finishing the details screen returns to the main screen for the next event.
        info.finish();

        tap(main, "Stand-up Comedy Club");
        info = Screens.next();
        shows(info, List.of("Sold out"));
        tap(info, "Join waiting list");
        Activity wait = Screens.next();
        assertEquals("mia@example.com", ((TextView) wait.findViewById(R.id.emailField)).getText().toString());
        TextView name = (TextView) shown(wait.getWindow().getDecorView(), "Mia Jensen");
        // A single space checks that a blank name counts as missing.
        name.setText(" ");
        tap(wait, "Join waiting list"); // a name is required
        assertEquals("Please enter your name.", String.valueOf(name.getError()));
        // No waiting list exists for event 103 yet, not even an empty one.
        assertEquals(null, server.state.waitlists.get(103L));
        name.setText("Mia Jensen");
        tap(wait, "Join waiting list");
        assertEquals(List.of("mia@example.com"), server.state.waitlists.get(103L));
        // Hands the waiting list screen's result back, so the details screen now offers to leave.
        Screens.returnResult(wait, info);
        tap(info, "Leave waiting list");
        wait = Screens.next();
        tap(wait, "Leave waiting list");
        // Leaving keeps event 103's waiting list as an empty list.
        assertEquals(List.of(), server.state.waitlists.get(103L));
        info.finish();

        tap(main, "Pottery Workshop");
        info = Screens.next();
        tap(info, "Buy tickets");
        JSONObject slot = server.state.events.get(1041L);
        Calendar day = Calendar.getInstance();
        // starts_at is taken as epoch milliseconds and turned into a local day and time.
        day.setTimeInMillis(slot.getLong("starts_at"));
        pickDay(info.getWindow().getDecorView(), day);
        // The time button shows the 24-hour local time: a slot starting at half past six in the
        // evening shows as 18:30.
        tap(info, new java.text.SimpleDateFormat("HH:mm").format(day.getTime()));
        tap(info, "Buy tickets");
        Intent booking = shadowOf(info).getNextStartedActivity();
        // getLongExtra falls back to 0, so a missing eventId fails here.
        assertEquals(1041L, booking.getLongExtra("eventId", 0));
        assertTrue(booking.getStringExtra("urlToLoad").contains("-1041/select"));
    }
}
