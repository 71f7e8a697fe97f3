/*
 * Tests the playlists screen, which the test hosts on the main screen, against the server's
 * playlist map. Each test must call openPlaylists first, since it starts the server and sets both
 * fields. The first test follows and unfollows a suggested playlist, creates a playlist from an
 * event's add dialog, toggles the event in an existing playlist and deletes that playlist. The
 * second makes the server lose a playlist before following it and checks for an error toast.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.fragments.PlaylistFragment;
import com.quaravex.server.State;
import com.quaravex.server.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Nothing in the app hosts PlaylistFragment: the test puts it on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class J14PlaylistsTest {
    /**
     * Set by openPlaylists and null before it.
     */
    private FragmentActivity main;
    /**
     * The server's state, kept so the test can read and change its maps directly.
     */
    private State server;

    private void openPlaylists() throws Exception {
        server = TestServer.start().state;
        main = (FragmentActivity) Screens.signInAsMember(Screens.launch());
        // commitNow adds the fragment at once, over the activity's own content, so its views can
        // be found without waiting.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PlaylistFragment.newInstance()).commitNow();
        Screens.settle();
    }

    private boolean subscribed(long playlist) throws Exception {
        // The word boundaries make user id 1 match only as a whole number: "[1,4]" matches, "[12]"
        // does not.
        return server.playlists.get(playlist).getJSONArray("subscribers").toString().matches(".*\\b1\\b.*");
    }

    private String events(long playlist) throws Exception {
        return server.playlists.get(playlist).getJSONArray("event_ids").toString();
    }

    @Test
    public void followCreateAddRemoveDelete() throws Exception {
        openPlaylists();
        Screens.clickRow(Screens.withText(main, "Weekend picks"));
        Activity suggested = Screens.next();
        Screens.click(Screens.withText(suggested, "Follow"));
        assertTrue(subscribed(1));
        Screens.click(Screens.withText(suggested, "Unfollow"));
        assertFalse(subscribed(1));
        // Looked up again, so the test fails if the button no longer reads Follow.
        Screens.withText(suggested, "Follow");

        Screens.clickRow(Screens.withText(suggested, "Harbour Jazz Night"));
        Activity info = Screens.next();
        Screens.click(Screens.withText(info, "Add to playlist"));
        Dialog popup = ShadowDialog.getLatestDialog();
        Screens.click(popup.findViewById(R.id.playlist_plus_icon));
        // Tapping plus with no name typed creates nothing, so the count stays at the two
        // playlists.
        assertEquals(2, server.playlists.size());
        ((TextView) popup.findViewById(R.id.newPlayListName)).setText("Date night");
        Screens.click(popup.findViewById(R.id.playlist_plus_icon));
        // The newest playlist is the one with the highest id.
        JSONObject created = server.playlists.get(server.playlists.keySet().stream().max(Long::compare).get());
        assertEquals("Date night", created.getString("name"));
        // A playlist made from the event's dialog starts with that event, 101.
        assertEquals("[101]", created.getJSONArray("event_ids").toString());

        RecyclerView mine = popup.findViewById(R.id.my_playlists);
        // Rows are read by child index, so the layout order of the list matters here.
        assertEquals("Mia's list", ((TextView) mine.getChildAt(1).findViewById(R.id.playlist_menu_name)).getText().toString());
        Screens.tap(mine.getChildAt(1));
        // Each tap toggles event 101 in playlist 2: the first tap appends it after 103, and the
        // second removes it.
        assertEquals("[103,101]", events(2));
        Screens.tap(mine.getChildAt(1));
        assertEquals("[103]", events(2));
        popup.dismiss();
        info.finish();
        // Closing the screens in turn brings the main screen back.
        suggested.finish();

        Screens.clickRow(Screens.withText(main, "Mia's list"));
        Activity own = Screens.next();
        Screens.withText(own, "You own this playlist");
        Screens.click(own.findViewById(R.id.deletePlaylist));
        // The positive button confirms the delete.
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(server.playlists.containsKey(2L));
        assertTrue(own.isFinishing());
    }

    @Test
    public void followingAPlaylistTheServerNoLongerHoldsShowsAnError() throws Exception {
        openPlaylists();
        Screens.clickRow(Screens.withText(main, "Weekend picks"));
        Activity suggested = Screens.next();
        JSONObject gone = server.playlists.remove(1L);
        Screens.click(Screens.withText(suggested, "Follow"));
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        Screens.withText(suggested, "Follow");
        // The playlist goes back into the map after the check.
        server.playlists.put(1L, gone);
    }
}
