package com.quaravex.jobs;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class J16EventMatchTest {
    @Test
    public void swipeAndTap() throws Exception {
        ShadowLog.stream = System.out;
        State server = TestServer.start().state;
        // The organiser has two more events in the member's categories (music, food), so there is something to recommend.
        server.events.put(106L, new JSONObject(server.events.get(101L).toString()).put("id", 106).put("name", "Blues by the Canal"));
        server.events.put(107L, new JSONObject(server.events.get(102L).toString()).put("id", 107).put("name", "Taco Tuesday"));
        Activity main = Screens.signInAsMember(Screens.launch());
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        Screens.settle();
        CardStackView stack = main.findViewById(R.id.stack_view);
        CardStackLayoutManager cards = (CardStackLayoutManager) stack.getLayoutManager();
        System.out.println("== " + stack.getAdapter().getItemCount() + " " + Screens.visibleTexts(main));
        View top = cards.findViewByPosition(cards.getTopPosition());
        System.out.println("== top " + ((TextView) top.findViewById(R.id.event_match_title)).getText());
        Screens.click(top);
        Activity info = Screens.next();
        System.out.println("== " + Screens.visibleTexts(info));
        info.finish();
        Screens.click(main.findViewById(R.id.like_button));
        System.out.println("== " + server.likes + " " + LocalRecommendationProfile.getInstance(main).getLikedEvents().size());
        Screens.click(main.findViewById(R.id.dislike_button));
        System.out.println("== " + server.likes + " " + LocalRecommendationProfile.getInstance(main).getDislikedEvents().size());
        System.out.println("== " + stack.getAdapter().getItemCount() + " " + Screens.visibleTexts(main));
    }
}
