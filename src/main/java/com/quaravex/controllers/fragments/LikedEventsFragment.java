/*
 * Lists the user's liked published events in a FeedListAdapter, with a footer that switches to the
 * first tab and holds a button for loading liked events that are not published. Whenever the
 * fragment's menu becomes visible and the shared flag allows it, refresh fetches the published
 * events together with the ids of the unpublished ones. The button appears only when such ids
 * exist; tapping it hides it, fetches those events, sorts them and adds them to the adapter.
 */
package com.quaravex.controllers.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.activities.EventInfoActivity;
import com.quaravex.controllers.adapters.FeedListAdapter;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.FeedItem;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.SuccessCallback;
import com.quaravex.tools.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LikedEventsFragment extends BaseFragment {
	/**
	 * Static, so every instance shares it; refresh clears it after a load, so later visibility
	 * changes skip reloading until it is set back to true.
	 */
	public static boolean shouldRefresh = true;
	private FeedListAdapter adapter;

	ListView eventsListView;

	Button loadMoreButton;
	/**
	 * Null until the first refresh returns, so the button's click does nothing before then.
	 */
	private List<Integer> nonPublishedLikedEventIds;

	public LikedEventsFragment() {
		// Required empty public constructor
	}

	public static LikedEventsFragment newInstance() {
		return new LikedEventsFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_liked_events, container, false);
		ButterKnife.bind(this, rootView);

		setTitleFromKey("orgProfilListTitleLiked");

		adapter = new FeedListAdapter(getBTActivity(), configRepo, userRepo);
		eventsListView.setAdapter(adapter);

		View footerView = inflater.inflate(R.layout.liked_events_footer, container, false);
		loadMoreButton = (Button) footerView.findViewById(R.id.loadMore);

		TextView findMoreTextView = (TextView) footerView.findViewById(R.id.findMoreTextView);
		findMoreTextView.setText(configRepo.getValue("uiTimelineFindMoreEvents"));
		loadMoreButton.setText(configRepo.getValue("uiLoadCompletedLikedEvents"));

		footerView.setOnClickListener(v -> {
			TabLayout tabLayout = (TabLayout) getBTActivity().findViewById(R.id.tab_layout);
			tabLayout.getTabAt(0).select();
		});

		eventsListView.addFooterView(footerView);

		// Footer clicks reach this listener with a position equal to the adapter count, so
		// positions at or past the count are ignored.
		eventsListView.setOnItemClickListener((adapterView, view, i, l) -> {
			if (i >= adapter.getCount()) {
				return;
			}
			FeedItem item = adapter.getItem(i);
			Intent eventInfoIntent = new Intent(getBTActivity(), EventInfoActivity.class);
			eventInfoIntent.putExtra("eventId", item.getEvent().getEventId());
			eventInfoIntent.putExtra("from", "calendar");
			eventInfoIntent.putExtra("eventSource", AnalyticsLog.EventSource.likes);
			startActivityForResult(eventInfoIntent, 2709);
		});

		// Kept hidden until refresh learns whether any unpublished likes exist.
		loadMoreButton.setVisibility(View.GONE);

		loadMoreButton.setOnClickListener(v -> {
			if (nonPublishedLikedEventIds != null) {
				// Hidden before the search starts, so it cannot be tapped again while the search
				// runs.
				Utils.runOnMain(() -> loadMoreButton.setVisibility(View.GONE));
				userRepo.searchEventsByIds_Inefficient(nonPublishedLikedEventIds, configRepo, new SuccessCallback<List<Event>>() {
					@Override
					public void success(List<Event> events) {
						// Latest end first, events without an end last
						Collections.sort(events, (o1, o2) -> {
							if (o1.getEnd() == null && o2.getEnd() == null) {
								return 0;
							}

							if (o2.getEnd() == null) {
								return -1;
							}

							if (o1.getEnd() == null) {
								return 1;
							}

							// Arguments are reversed to get descending order, e.g. an end in June
							// sorts ahead of one in May.
							return o2.getEnd().compareTo(o1.getEnd());
						});

						adapter.addEventsData(events);
					}
				});
			}
		});

		return rootView;
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);

		// Views are created in onCreateView, which has to run before refresh can touch the adapter
		// or the button.
		if (menuVisible && shouldRefresh) {
			refresh();
		}
	}

	private void refresh() {
		userRepo.getLikedPublishedEvents(new SuccessCallback<Pair<List<Event>, List<Integer>>>() {
			@Override
			public void success(Pair<List<Event>, List<Integer>> data) {
				// A null result is treated as two empty lists, which clears the adapter and hides
				// the button.
				if (data == null) {
					data = new Pair<>(new ArrayList<>(), new ArrayList<>());
				}

				shouldRefresh = false;
				adapter.refreshEventsData(data.first);

				nonPublishedLikedEventIds = data.second;
				// Show load more button only when there are unpublished likes
				if (nonPublishedLikedEventIds.size() > 0) {
					loadMoreButton.setVisibility(View.VISIBLE);
				} else {
					loadMoreButton.setVisibility(View.GONE);
				}

			}
		});
	}
}
