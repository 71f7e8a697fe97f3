/*
 * Backs a ListView of feed items, rendering each item of type "event" as an event row filled by
 * HorizontalAdapter. Callers replace or extend the list with refreshData and addData, or with the
 * event variants that first wrap each Event in an event-typed FeedItem. Both methods copy their
 * input, then change the list and notify inside a posted task. getView inflates a new row on each
 * call and fills it only for event items.
 */
package com.quaravex.controllers.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quaravex.R;
import com.quaravex.controllers.custom.HorizontalAdapter;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.FeedItem;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class FeedListAdapter extends BaseAdapter {

    private List<FeedItem> feedItemList = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;
    private ConfigRepo configRepo;
    private UserRepo userRepo;

    public FeedListAdapter(Activity context, ConfigRepo configRepo, UserRepo userRepo) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.configRepo = configRepo;
        this.userRepo = userRepo;
    }

    public void refreshData(List<FeedItem> data) {
        Utils.CrashlyticsLog(this.getClass().getSimpleName() + " refreshing data");
        // Data is replaced whenever a list is given; null is ignored.
        if (data != null) {
            // The list is copied before posting, so later changes to the caller's list do not
            // reach the posted task.
            final List<FeedItem> items = new ArrayList<>(data);
            // The list change and notification are posted to the main thread so these methods
            // can be called from a background callback.
            Utils.runOnMain(() -> {
                this.feedItemList.clear();
                this.feedItemList.addAll(items);
                notifyDataSetChanged();
            });
        }
    }
    public void addData(List<FeedItem> data) {
        Utils.CrashlyticsLog(this.getClass().getSimpleName() + " add data");
        // Unlike refreshData there is no null check here: a null list throws NullPointerException
        // from the ArrayList copy.
        final List<FeedItem> items = new ArrayList<>(data);
        Utils.runOnMain(() -> {
            this.feedItemList.addAll(items);
            notifyDataSetChanged();
        });
    }

    public void clearData() {
        // Clearing goes through refreshData with an empty list.
        this.refreshData(new ArrayList<>());
    }

    @Override
    public int getCount() {
        return feedItemList.size();
    }

    @Override
    public FeedItem getItem(int position) {
        return feedItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs follow the position, not the item, so the same item can get a different ID after a
        // refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = inflater.inflate(R.layout.listitem_attendee_event,
                parent, false);
        FeedItem item = getItem(position);
        // An item of any other type gets the inflated row back unfilled.
        if (item.getType().equals("event")) {
            HorizontalAdapter.ViewHolder viewHolder = new HorizontalAdapter.ViewHolder(row, context);
            HorizontalAdapter.fill(viewHolder, configRepo, userRepo, item.getEvent(), context, true);
            if (row instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup)row;
                if (vg.getChildCount() > 1) {
                    // Passes 60, 0, 60, 0 to Utils.setMargins for the row's second child, and only
                    // when the row has more than one child.
                    Utils.setMargins(vg.getChildAt(1),60,0,60,0);
                }
            }
        }
        return row;
    }

    public void refreshEventsData(List<Event> data){
        refreshData(toFeedList(data));
    }

    private List<FeedItem> toFeedList(List<Event> data){
        final List<FeedItem> feed = new ArrayList<>();
        // A null list throws here; an empty list gives an empty feed.
        for (Event e : data){
            FeedItem item = new FeedItem();
            item.setEvent(e);
            // "event" is the only type getView fills in, so every converted item is rendered.
            item.setType("event");
            feed.add(item);
        }
        return feed;
    }

    public void addEventsData(List<Event> data) {
        addData(toFeedList(data));
    }
}
