/*
 * Lists the organiser's events from the local Realm store as timeline rows, narrowed by a search
 * text and one event state. refreshData reloads all events, copies them into eventsComplete and
 * rebuilds eventsFiltered through performFiltering. Every position-based read uses eventsFiltered.
 * onBindViewHolder fills a row, asks the holder to load ticket stats and lets the parent
 * YourEventsFragment attach click handling. The stats answer arrives asynchronously and is dropped
 * if the holder has been rebound to another event in the meantime.
 */
package com.quaravex.controllers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.fragments.YourEventsFragment;
import com.quaravex.controllers.tools.EventState;
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.models.v2.EventStatsCellData;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.EventUtils;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.Utils;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class OrganiserTimelineEventsAdapter extends BaseRecyclerAdapter<OrganiserTimelineEventsAdapter.ViewHolder> {

    // data holders
    private List<OrgEvent> eventsFiltered = new ArrayList<>();
    /**
     * Filtering always starts from this full list, so both narrowing and widening the search work.
     */
    private List<OrgEvent> eventsComplete = new ArrayList<>();

    // filtering data
    private String textToFilter = "";
    /**
     * With empty text and this state, only events whose state equals the live key show until
     * setFilter is called.
     */
    private EventState stateToFilter = EventState.live;

    // parent instance
    private YourEventsFragment parentInstance;

    //////////////////////////////////////////////////////////////////////////////// INITIALIZATION

    public OrganiserTimelineEventsAdapter(
            BaseActivity context,
            YourEventsFragment parentInstance
    ) {
        super(context);
        this.parentInstance = parentInstance;
        // Data is loaded at once, so the first layout already has the filtered events.
        refreshData();
    }

    @Override
    protected void inject() {
        context.getApp().inject(this);
    }

    public void refreshData() {
        eventsComplete.clear();
        eventsFiltered.clear();

        RealmResults<OrgEvent> data = EventUtils.getOrganiserEvents().findAll();
        data.sort("stateInt", Sort.ASCENDING, "start", Sort.ASCENDING);

        List<OrgEvent> detachedData = Utils.detachAll(data);
        eventsComplete.addAll(detachedData);
        // eventsFiltered briefly holds the unfiltered list, but performFiltering replaces it
        // before the notification.
        eventsFiltered.addAll(detachedData);

        performFiltering();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_orgtimeline, parent, false);
        return new ViewHolder(view);
    }

    private String translateCategory(String category) {
        if (category == null) return "";

        // The first letter is upper-cased to build the config key; for example, kind "concert"
        // looks up "eventTypeConcert".
        String type = category.substring(0, 1).toUpperCase() + category.substring(1);
        String translation = configRepo.getValue("eventType" + type);
        // A result containing "not found" or "eventType" is treated as a missed lookup, and the
        // capitalised kind is shown instead, so "concert" displays as "Concert".
        return translation.contains("not found") || translation.contains("eventType")
                ? type
                : translation;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        OrgEvent eventData = eventsFiltered.get(position);

        vh.name.setText(eventData.getName());

        // Events without a start get blank date fields, so a recycled holder does not keep another
        // event's date.
        if (eventData.getStart() != null) {
            Date start = eventData.getStart();
            vh.date.setText(Formatter.dateToDay(start, -1));
            vh.weekday.setText(Utils.capitalize(Formatter.dateToDayOfWeek(start, -1)));
            vh.month.setText(Utils.capitalize(Formatter.dateToMonth(start, -1)));
        } else {
            vh.date.setText("");
            vh.weekday.setText("");
            vh.month.setText("");
        }
        vh.dateViewTextColor(R.color.darkGray, context);
        vh.venue.setText(configRepo.getValue("startsAt") + ": " + Formatter.dateToTime(eventData.getStart(), -1));
        String categoryTitle = translateCategory(eventData.getKind());
        vh.category.setText(categoryTitle);
        // This must run on every bind: it resets the bar and points the holder's boundEvent at the
        // event now shown, so late stats for the previous event are ignored.
        vh.fillProgressBar(eventData, userRepo, organizerRepo, configRepo);
        // Click handling is set again on each bind because the holder may now show a different
        // event.
        parentInstance.setEventOnClick(eventData, vh);
    }

    @Override
    public int getItemCount() {
        return eventsFiltered.size();
    }

    public OrgEvent getItem(int position) {
        return eventsFiltered.get(position);
    }

    /**
     * The header id is the numeric state, so adjacent rows with equal stateInt share one section;
     * each call logs the position and state.
     */
    public int getHeaderId(int position) {
        OrgEvent item = eventsFiltered.get(position);
        String orgEventData = String.format("position %s with state %s - %s", position, item.getStateInt(), item.getState());
        Timber.d(String.format("Returning header id for %s", orgEventData));
        return item.getStateInt();
    }

    public String getHeaderText(OrgEvent eventData, int position) {
        String orgEventData = String.format("position %s with state %s - %s", position, eventData.getStateInt(), eventData.getState());
        Timber.d(String.format("Returning header text for %s", orgEventData));

        // stateInt 0, 1 and 2 map to the published, draft and completed headers; any other value,
        // negative ones included, gets the canceled header.
        switch (eventData.getStateInt()) {
            case 0:
                return configRepo.getValue("orgTimelineSectionHeaderPublished");
            case 1:
                return configRepo.getValue("orgTimelineSectionHeaderDraft");
            case 2:
                return configRepo.getValue("orgTimelineSectionHeaderCompleted");
            default:
                return configRepo.getValue("orgTimelineSectionHeaderCanceled");
        }
    }

    //////////////////////////////////////////////////////////////////////////////// FILTERING

    protected void performFiltering() {
        List<OrgEvent> filteredList = new ArrayList<>();

        for (OrgEvent event : eventsComplete) {
            // The name test is a case-insensitive substring match and the state must equal the
            // filter's key exactly. An empty search text matches every name, which leaves only the
            // state to narrow the list.
            if (event.getName().toLowerCase().contains(textToFilter.toLowerCase()) && stateToFilter.key.equals(event.getState())) {
                filteredList.add(event);
            }
        }

        // The field gets a new list instead of being cleared, so getItem and onBindViewHolder read
        // only the latest result.
        eventsFiltered = filteredList;
    }

    public void setFilter(String searchText, EventState state) {
        this.textToFilter = searchText;
        this.stateToFilter = state;

        // Filtering runs before the notification so the new item count is ready when the
        // RecyclerView asks.
        performFiltering();
        notifyDataSetChanged();
    }

    //////////////////////////////////////////////////////////////////////////////// VIEW HOLDER / MODEL

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView category;
        TextView venue;
        TextView weekday;
        TextView month;
        TextView name;
        TextView date;
        TextView percentageText;
        TextView percentageTextDetail;
        ProgressBar percentageProgress;
        /**
         * The event this holder was last filled for; only answers for it draw the bar, so a
         * recycled holder ignores answers for older events.
         */
        private OrgEvent boundEvent;

        public ViewHolder(View vh) {
            super(vh);

            ButterKnife.bind(this, vh);
        }

        public void dateViewTextColor(int color, Context context) {
            int textColor = context.getResources().getColor(color);
            date.setTextColor(textColor);
            month.setTextColor(textColor);
            weekday.setTextColor(textColor);
        }

        public void fillProgressBar(
                OrgEvent orgEvent,
                UserRepo userRepo,
                OrganizerRepo organizerRepo,
                ConfigRepo configRepo
        ) {
            orgEvent.getEventId();
            boundEvent = orgEvent;
            // Resetting to 0 of 0 shows "..." until stats arrive, so a recycled holder never shows
            // the previous event's counts.
            updateProgressBar(0, 0);

            // Scheduled kinds show only an arrow and never request stats, so their bar stays empty
            // from the reset.
            if (EventUtils.isScheduled(orgEvent.getKind())) {
                percentageText.setText("→");
                percentageTextDetail.setText("");
            } else {
                // The answer can come after the holder has been rebound, which is why drawing is
                // gated on boundEvent below.
                organizerRepo.getStats(orgEvent.getEventId(), false, false, new AsyncCallback<List<EventStatsCellData>>() {
                    @Override
                    public void success(List<EventStatsCellData> result) {
                        // Only the first entry is read, and only when it is the total.
                        EventStatsCellData orderData = result.isEmpty() ? null : result.get(0);

                        if (orderData != null && orderData.isTotal()) {
                            // The cast relies on an entry with isTotal true being a BTTotalStats.
                            EventStatsCellData.BTTotalStats statsData = (EventStatsCellData.BTTotalStats) orderData;
                            float generalCapacity = statsData.total_tickets_count;
                            float ticketsBought = statsData.total_tickets_delivered;

                            // Posting to the text view runs the update on the UI thread, where the
                            // holder's current event is compared with the requested one by
                            // reference.
                            percentageText.post(() -> {
                                if (boundEvent != orgEvent) return;
                                // The float counts are truncated to int. For example, 12 delivered
                                // of 100 gives text "12", detail "/100" and a bar at 12 of 100.
                                updateProgressBar((int) ticketsBought, (int) generalCapacity);
                            });
                        }
                    }

                    // A failed request leaves the row in the "..." state set by the reset.
                    @Override
                    public void failure(Throwable e) {
                    }
                });
            }
        }

        private void updateProgressBar(int current, int max) {
            // 0 and 0 is the "no data yet" marker, so a real answer with no capacity and no
            // deliveries also shows "...".
            if (current == 0 && max == 0) {
                percentageText.setText("...");
                percentageTextDetail.setText("");
                percentageProgress.setMax(1);
                percentageProgress.setProgress(0);
            } else {
                percentageText.setText(String.valueOf(current));
                percentageTextDetail.setText("/" + max);
                percentageProgress.setMax(max);
                percentageProgress.setProgress(current);
            }
        }
    }
}
