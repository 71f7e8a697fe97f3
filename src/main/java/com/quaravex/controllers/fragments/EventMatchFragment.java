/*
 * Shows events as a swipeable card stack. A left swipe records a dislike, a right swipe a like,
 * and an upward swipe both a like and opening the event page; the two buttons trigger the same
 * left and right swipes. onCreate fetches the recommendation profile, onCreateView binds views and
 * builds the stack, and once the profile's actions are filled the first page loads through
 * tryLoad, which waits for a connection when offline. Logged-in users get personal recommendations
 * with promoted events inserted, while anonymous users get hot events. Swiping the last card
 * advances currentOffset by PAGE_SIZE and loads again.
 */
package com.quaravex.controllers.fragments;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.activities.EventInfoActivity;
import com.quaravex.controllers.adapters.EventMatchCardViewAdapter;
import com.quaravex.models.v1.Event;
import com.quaravex.network.BTRemoteConfigManager;
import com.quaravex.persistence.LocalRecommendationProfile;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.NetworkHelper2;
import com.quaravex.tools.PermissionHelper;
import com.quaravex.tools.SuccessCallback;
import com.quaravex.tools.clerkio.ClerkIOManager;
import com.google.android.material.textview.MaterialTextView;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public class EventMatchFragment extends BaseFragment implements CardStackListener, View.OnClickListener, EventMatchCardViewAdapter.OnClickListener {

    @Bind(R.id.stack_view)
    CardStackView cardStackView;
    @Bind(R.id.dislike_button)
    ImageView dislikeButton;
    @Bind(R.id.like_button)
    ImageView likeButton;

    /**
     * This view is shown by tryLoad before every load and hidden only when events arrive. It
     * therefore covers both offline waits and loads still in progress.
     */
    LinearLayoutCompat offlineDisplay;
    MaterialTextView offlineTextPrompt;

    CardStackLayoutManager layoutManager;
    EventMatchCardViewAdapter cardViewAdapter;

    LocalRecommendationProfile recProfile;

    /**
     * Step added to currentOffset for each further page; the offset is only sent on the logged-in
     * path.
     */
    int PAGE_SIZE = 30;
    int currentOffset = 0;


    public static EventMatchFragment newInstance() {
        EventMatchFragment fragment = new EventMatchFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate because setupCardView, called from onCreateView, already needs the
        // profile.
        recProfile = LocalRecommendationProfile.getInstance(getBTActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_event_match, container, false);
        // Must run before initViews and setupCardView, which use the bound card stack and buttons.
        ButterKnife.bind(this, view);

        initViews(view);
        setupCardView();
        dislikeButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        // Requests network-state permission from the host activity, with the helper's request
        // code.
        PermissionHelper.requestPermissions(getBTActivity(), new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, PermissionHelper.ACCESS_NETWORK_STATUS_REQUEST_CODE);
        return view;
    }

    private void initViews(View view) {
        offlineDisplay = view.findViewById(R.id.frag_content_event_match_offlineview);
        offlineTextPrompt = view.findViewById(R.id.frag_content_event_match_offlinetext);
        offlineTextPrompt.setText(configRepo.getValue("alertNoInternetConnectionText"));
        offlineTextPrompt.setTextColor(Color.parseColor(theme().contrast().hex()));
    }

    /**
     * Swipe the top card
     *
     * @param swipeDirection the direction of the Swipe.
     */
    private void swipe(Direction swipeDirection) {
        // The chosen direction is stored on the layout manager before swiping, so the programmatic
        // swipe animates that way and reaches onCardSwiped like a manual one.
        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                .setDirection(swipeDirection)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(new AccelerateInterpolator())
                .build();
        layoutManager.setSwipeAnimationSetting(setting);
        cardStackView.swipe();
    }

    private void setupCardView() {
        layoutManager = new CardStackLayoutManager(getBTActivity(), this);
        // Cards stack from the bottom, and both automatic and manual swipes are allowed. Only
        // right, left and top are enabled, so onCardSwiped never sees a bottom swipe.
        layoutManager.setStackFrom(StackFrom.Bottom);
        layoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        layoutManager.setOverlayInterpolator(new LinearInterpolator());
        layoutManager.setTranslationInterval(getResources().getDimension(R.dimen.default_margin));
        List<Direction> directions = Arrays.asList(Direction.Right, Direction.Left, Direction.Top);
        layoutManager.setDirections(directions);

        cardViewAdapter = new EventMatchCardViewAdapter(getBTActivity(), this);

        cardStackView.setLayoutManager(layoutManager);
        cardStackView.setAdapter(cardViewAdapter);
        // The first page waits until the profile's actions are filled. Any exception from tryLoad
        // is only printed.
        recProfile.fillActions(userRepo,configRepo, getBTActivity(), true, false, new SuccessCallback<Void>() {
            @Override
            public void success(Void object) {
                try {
                    tryLoad(() -> loadPage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadPage() {
        if (userRepo.isAnonymousLoggedIn()) {
            loadPageForAnonymousLogin();
        } else {
            loadPageForLoggedIn();
        }
    }

    private void loadPageForLoggedIn() {
        // Recommendations are requested for the logged-in id at currentOffset, for example offset
        // 30 for the second page. A null activity means the fragment has detached, so the result
        // is dropped.
        ClerkIOManager.Widgets.madeForYou(new SuccessCallback<List<Event>>() {
            @Override
            public void success(List<Event> events) {
                BaseActivity activity = getBTActivity();
                if(activity == null) {
                    return;
                }

                BTRemoteConfigManager.getInstance().requestPromotedEventsData(activity, userRepo, configRepo.getCurrentOrganizationStringId(), new SuccessCallback<BTRemoteConfigManager.PromotedEventsGroups>() {
                    @Override
                    public void success(BTRemoteConfigManager.PromotedEventsGroups groups) {
                        BaseActivity actual = getBTActivity();
                        if(actual == null) {
                            return;
                        }

                        // UI changes go through runOnUI because the callbacks may arrive off the
                        // main thread. Promoted groups, when present, are inserted into the
                        // recommendation list; otherwise the plain list is shown.
                        runOnUI(() -> {
                            if(groups != null) {
                                cardViewAdapter.setEvents(groups.insertIn(events));
                            } else {
                                cardViewAdapter.setEvents(events);
                            }
                            offlineDisplay.setVisibility(View.GONE);
                        });
                    }
                });
            }
        }, userRepo.getLoggedInId(), currentOffset);
    }

    private void loadPageForAnonymousLogin() {
        // Hot events take no offset, so paging does not change what anonymous users receive.
        ClerkIOManager.Widgets.hotEvents(new SuccessCallback<List<Event>>() {
            @Override
            public void success(List<Event> events) {
                BaseActivity activity = getBTActivity();
                if(activity == null)
                    return;
                runOnUI(() -> {
                    cardViewAdapter.setEvents(events);
                    offlineDisplay.setVisibility(View.GONE);
                });
            }
        });
    }

    private void loadNextPage() {
        currentOffset += PAGE_SIZE;
        loadPage();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dislike_button: {
                swipe(Direction.Left);
                break;
            }
            case R.id.like_button: {
                swipe(Direction.Right);
                break;
            }
        }
    }

    private void likeEvent(Event event) {
        userRepo.like(event.getEventId(), new SuccessCallback<Boolean>() {
            @Override
            public void success(Boolean isLiked) {
                // Flags the liked-events screen to refresh, then records the like in the local
                // profile. Both happen only after the like call succeeds.
                LikedEventsFragment.shouldRefresh = true;
                recProfile.addLikedEvent(event, getBTActivity());
            }
        });
    }

    private void dislikeEvent(Event event) {
        recProfile.addDislikedEvent(event, getBTActivity());
    }

    private void buyEvent(Event event) {
        // Records a mid-purchase signal and logs the open before showing the event page with the
        // superlike source.
        recProfile.addMidBoughtEvent(event, getBTActivity());
        AnalyticsLog.logEventMatchEventOpen(getBTActivity(), String.valueOf(event.getEventId()));
        EventInfoActivity.startActivity(getBTActivity(), event, AnalyticsLog.EventSource.eventMatchSuperlike, "Super_like", "superlike", null);
    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {

    }

    @Override
    public void onCardSwiped(Direction direction) {
        // After a swipe the top position already points at the next card, so the swiped card is
        // one below it. For example, swiping the first card moves the top to 1, so the removed
        // index is 0.
        int topIndexRemoved = layoutManager.getTopPosition() - 1;
        Event removedEvent = cardViewAdapter.getItemAt(topIndexRemoved);
        if (removedEvent != null) {
            AnalyticsLog.logSwipe(getBTActivity(), String.valueOf(removedEvent.getEventId()), direction);
            switch (direction) {
                case Left: {
                    dislikeEvent(removedEvent);
                    break;
                }
                case Right: {
                    likeEvent(removedEvent);
                    break;
                }
                case Top: {
                    likeEvent(removedEvent);
                    buyEvent(removedEvent);
                    break;
                }
            }
        }

        int count = cardViewAdapter.getItemCount();

        // A new page is requested only when the removed card was the last one held. With 30 cards,
        // swiping index 29 triggers loadNextPage, which moves the offset from 0 to 30.
        if (topIndexRemoved == count - 1) {
            try {
                tryLoad(this::loadNextPage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The offline view is made visible first and hidden by the load callbacks when events arrive.
     * The runnable runs immediately when connected; otherwise it is queued once for the main
     * thread, and its exceptions are only printed.
     */
    private void tryLoad(Runnable runnable) throws Exception {
        offlineDisplay.setVisibility(View.VISIBLE);

        if (NetworkHelper2.INSTANCE.isConnected()) {
            runnable.run();
        } else {
            NetworkHelper2.INSTANCE.executeOnMainOnceConnected(() -> {
                try {
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardAppeared(View view, int position) {

    }

    @Override
    public void onCardDisappeared(View view, int position) {

    }

    @Override
    public void onCardRewound() {

    }

    @Override
    public void onCardTapped(Event event) {
        AnalyticsLog.logEventMatchEventOpen(getBTActivity(), String.valueOf(event.getEventId()));
        EventInfoActivity.startActivity(getBTActivity(), event, AnalyticsLog.EventSource.eventMatch, "Tap", "calendar", null);
    }

    @Override
    public void onSelected() {
        // Logs a page-open analytics event each time this page is selected.
        super.onSelected();
        AnalyticsLog.logEventMatchPageOpen(getBTActivity());
    }
}
