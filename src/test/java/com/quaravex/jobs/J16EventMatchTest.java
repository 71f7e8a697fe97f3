/*
 * Checks the event match tab, index 2, a card stack of recommendations. Tapping the top card opens
 * its details, and the like button stores a like on the server. A dislike sent while offline shows
 * a connection message. Once the network is back, that dislike is kept only in the local
 * recommendation profile, and the next page comes back empty. Two copies of existing events are
 * added first so there is something to recommend.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.persistence.LocalRecommendationProfile;
import com.quaravex.server.State;
import com.quaravex.server.TestServer;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class J16EventMatchTest {
    /**
     * Sorts the ids as strings so the text does not depend on the set's order: ids 106 and 102
     * give "[102, 106]".
     */
    private static String ids(java.util.Set<LocalRecommendationProfile.MiniEvent> events) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (LocalRecommendationProfile.MiniEvent e : events) out.add(e.id);
        java.util.Collections.sort(out);
        return out.toString();
    }

    @Test
    public void tapOpensDetailsRightLikesLeftPasses() throws Exception {
        State server = TestServer.start().state;
        // Two more events in the member's categories (music, food), for event match to recommend.
        server.events.put(106L, new JSONObject(server.events.get(101L).toString()).put("id", 106).put("name", "Blues by the Canal"));
        server.events.put(107L, new JSONObject(server.events.get(102L).toString()).put("id", 107).put("name", "Taco Tuesday"));
        Activity main = Screens.signInAsMember(Screens.launch());
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        Screens.settle();
        CardStackView stack = main.findViewById(R.id.stack_view);
        CardStackLayoutManager cards = (CardStackLayoutManager) stack.getLayoutManager();
        // Exactly the two added events are offered, with Blues by the Canal on top.
        assertEquals(2, stack.getAdapter().getItemCount());
        // Only the card at the top position is checked.
        View top = cards.findViewByPosition(cards.getTopPosition());
        assertEquals("Blues by the Canal", ((TextView) top.findViewById(R.id.event_match_title)).getText().toString());

        Screens.click(top);
        // peek leaves the started intent queued rather than taking it.
        Intent details = shadowOf(main.getApplication()).peekNextStartedActivity();
        // The extra is read as a Number, so an int or a long both compare as 106.
        assertEquals(106L, ((Number) details.getExtras().get("eventId")).longValue());
        Activity info = Screens.next();
        Screens.withText(info, "Blues by the Canal");
        info.finish();

        Screens.click(main.findViewById(R.id.like_button));
        assertEquals("[102, 106]", server.likes.get(1L).toString());
        // After the like, the next card, 107, is on top.
        top = cards.findViewByPosition(cards.getTopPosition());
        assertEquals("Taco Tuesday", ((TextView) top.findViewById(R.id.event_match_title)).getText().toString());
        // Offline, the last swipe's next page waits for the network.
        android.net.ConnectivityManager cm = main.getSystemService(android.net.ConnectivityManager.class);
        // Empty capabilities on the active network make the device look offline.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        Screens.click(main.findViewById(R.id.dislike_button));
        Screens.withText(main, "Please check your connection and try again.");
        Screens.connectNetwork();
        Screens.settle();
        // Reconnecting hides the offline view.
        assertEquals(View.GONE, main.findViewById(R.id.frag_content_event_match_offlineview).getVisibility());
        // A dislike is not sent as a like, so the server's likes stay as they were.
        assertEquals("[102, 106]", server.likes.get(1L).toString());
        LocalRecommendationProfile profile = LocalRecommendationProfile.getInstance(main);
        assertEquals("[102, 106]", ids(profile.getLikedEvents()));
        // The dislike is still recorded locally for event 107.
        assertEquals("[107]", ids(profile.getDislikedEvents()));
        // The next page: the server has no more to recommend.
        assertEquals(0, stack.getAdapter().getItemCount());
        // No card views remain in the stack either.
        assertTrue(stack.getChildCount() == 0);
    }
}
