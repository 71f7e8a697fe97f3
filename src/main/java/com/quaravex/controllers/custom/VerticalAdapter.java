/*
 * Feeds a vertical RecyclerView in which each row holds a title and a horizontal list of events.
 * refreshData reads either all Event or all SearchEvent records from the default Realm, depending
 * on type, and groups them into keyed sections in an OrderedDictOfList. When there is little data
 * it flattens the sections into one row per event. Each row's holder then hands its section's list
 * to its own HorizontalAdapter, and the row count is the number of section keys.
 */
package com.quaravex.controllers.custom;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.adapters.BaseRecyclerAdapter;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.EventInterface;
import com.quaravex.models.v1.EventSectionWrapper;
import com.quaravex.models.v1.SearchEvent;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.EventUtils;
import com.quaravex.tools.Theme;
import com.quaravex.tools.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class VerticalAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder>
{
	private final OrderedDictOfList<String, EventInterface> events = new OrderedDictOfList<>();
	private final String type;
	private final Theme theme;
	private final AnalyticsLog.EventSource eventSource;
	/**
	 * Passed with every append in addAll. verticalify passes null instead.
	 */
	public        Integer  limit  = 4;

	public static final String TYPE_CALENDAR = "calendar";
	public static final String TYPE_SEARCH   = "search";

	public VerticalAdapter(BaseActivity context, String type, Theme theme, AnalyticsLog.EventSource eventSource)
	{
		super(context);
		this.type = type;
		this.theme = theme;
		this.eventSource = eventSource;

		refreshData();
	}

	@Override protected void inject()
	{
		this.context.getApp().inject(this);
	}

	public void clear()
	{
		this.events.clear();
		notifyDataSetChanged();
	}

	public void refreshData()
	{
		Utils.CrashlyticsLog(getClass().getSimpleName() + " refreshing data");
		events.clear();
		// Any type other than "calendar" takes the search branch, so TYPE_SEARCH and unknown
		// strings behave the same.
		if (this.type.equals(TYPE_CALENDAR))
		{
			RealmResults<Event> resultEvents = Realm.getDefaultInstance().where(Event.class).findAll();
			resultEvents.sort("start");
			// Calendar events are grouped by the section that EventSectionWrapper.from gives them.
			// Search events are grouped by a header built from EventUtils.getHeaderId.
			addAll(Utils.detachAll(resultEvents), false);
		}
		else
		{
			RealmResults<SearchEvent> resultEvents = Realm.getDefaultInstance().where(SearchEvent.class).findAll();
			resultEvents.sort("start", Sort.ASCENDING);
			addAll(Utils.detachAll(resultEvents), true);
		}

		// The data is flattened when there is only one section or fewer than five events in total.
		// For example, three events spread over two sections become three rows, each titled with
		// its event's name.
		if (this.events.keysCount() == 1 || this.events.valuesCount() < 5)
		{
			verticalify();
		}
		notifyDataSetChanged();
	}

	private void verticalify()
	{
		// All items are collected before the dictionary is cleared and refilled with one key per
		// event name. No sort index or limit is passed.
		Iterable<? extends EventInterface> allItems = this.events.allValues();
		this.events.clear();

		for (EventInterface item : allItems)
		{
			this.events.append(item, item.getName(), null, null);
		}
	}

	private void addAll(final Iterable<? extends EventInterface> allItems, boolean headerBased)
	{
		for (EventInterface item : allItems)
		{
			// In header-based mode this wrapper is replaced, so from() matters only for calendar
			// items. A calendar item whose wrapper is null is skipped and does not appear in any
			// row.
			EventSectionWrapper sectionWrapper = EventSectionWrapper.from(item);
			if(headerBased)
			{
				int sortIndex = EventUtils.getHeaderId(item);
				sectionWrapper = new EventSectionWrapper();
				sectionWrapper.name = EventUtils.getHeaderText(sortIndex, this.configRepo);
				sectionWrapper.searchQuery = "blop";
				sectionWrapper.sortIndex = sortIndex;
			}

			if (sectionWrapper != null)
			{
				// A section with a null name is stored under the empty key "".
				String key = Utils.strCoalesce(sectionWrapper.name, "");
				Integer sortIndex = sectionWrapper.sortIndex;
				this.events.append(item, key, sortIndex, this.limit);
			}
		}
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_list_item, parent, false);
		return new HorizontalListViewHolder(inflatedView);
	}

	/**
	 * A row's title is its section key. searchQuery and utmContent are filled only when the row's
	 * first item is an Event with a section wrapper. Search rows pass null for both.
	 */
	@Override public void onBindViewHolder(RecyclerView.ViewHolder generalHolder, int position)
	{
		HorizontalListViewHolder holder = (HorizontalListViewHolder) generalHolder;

		holder.title.setText(this.events.getKey(position, ""));
		holder.title.setSingleLine();
		holder.title.setEllipsize(TextUtils.TruncateAt.END);

		String searchQuery = null;
		String utmContent = null;
		EventInterface item  = this.events.getFirst(position);
		if (item instanceof Event)
		{
			Event event = (Event) item;
			if (EventSectionWrapper.from(event) != null)
			{
				EventSectionWrapper sectionWrapper = EventSectionWrapper.from(event);
				searchQuery = sectionWrapper.searchQuery;
				utmContent = sectionWrapper.utmContent;
			}
		}
		// A position with no list passes an empty list. The key is read again with searchQuery as
		// its fallback.
		holder.horizontalAdapter.setData(this.events.getList(position, new ArrayList<>()), searchQuery, this.events.getKey(position, searchQuery), this.eventSource, utmContent);
	}

	@Override public int getItemCount()
	{
		// There is one row per section key, not per event.
		return this.events.keysCount();
	}

	/**
	 * Each holder creates its own HorizontalAdapter once, using the outer adapter's type and
	 * eventSource. Binding later only swaps that adapter's data through setData.
	 */
	public class HorizontalListViewHolder extends RecyclerView.ViewHolder
	{
		public  TextView             title;
		private HorizontalAdapter    horizontalAdapter;

		HorizontalListViewHolder(View itemView)
		{
			super(itemView);
			this.title = (TextView) itemView.findViewById(R.id.item_title);

			RecyclerView horizontalList = (RecyclerView) itemView.findViewById(R.id.item_horizontal_list);
			horizontalList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
			this.horizontalAdapter = new HorizontalAdapter(context, type, eventSource);
			horizontalList.setAdapter(this.horizontalAdapter);
			horizontalList.setOverScrollMode(View.OVER_SCROLL_NEVER);

			this.title.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
			// The title is drawn on a transparent background in the theme's contrast color.
			this.title.setTextColor(theme.contrast().resolved);
		}
	}
}
