/*
 * Shows TimeSlot entries as timeline rows, sorted by start time. Each row carries start and end
 * labels, day, weekday and month, plus day and month headers that appear only when they differ
 * from the previous row's. refreshData merges or replaces the backing list and re-sorts it, while
 * setHidingPast switches to a filtered view that drops slots whose end has passed. The filtered
 * list is rebuilt on every getItemCount, getItem and onBindViewHolder call, so a position always
 * indexes the current filter result. context and configRepo come from BaseRecyclerAdapter.
 */
package com.quaravex.controllers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.models.v2.TimeSlot;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.Predicates;
import com.quaravex.tools.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class OrganiserSubEventsAdapter extends BaseRecyclerAdapter<OrganiserSubEventsAdapter.ViewHolder> {

    /**
     * The adapter owns this list: refreshData copies the caller's slots into it, so later changes
     * to the list passed in do not reach the adapter.
     */
    private List<TimeSlot> timeSlots = new ArrayList<>();

    /**
     * When true, every read goes through the past-slot filter; only setHidingPast changes it.
     */
    private boolean isHidingPast = false;

    public OrganiserSubEventsAdapter(
            BaseActivity context,
            List<TimeSlot> timeSlots
    ) {
        super(context);
        refreshData(timeSlots, true);
    }

    @Override
    protected void inject() {
        context.getApp().inject(this);
    }

    public void refreshData(
            List<TimeSlot> timeSlots,
            boolean clearPreviousData
    ) {
        // With clearPreviousData false, the new slots are appended and duplicates are kept; the
        // sort below then interleaves old and new slots by start time.
        if (clearPreviousData) {
            this.timeSlots.clear();
        }

        this.timeSlots.addAll(timeSlots);

        // Slots without a start date sort first. The comparator checks both a and b, so
        // compareTo never receives null.
        Collections.sort(this.timeSlots, (a, b) -> {
            if (a.getStartDateTime() == null) return b.getStartDateTime() == null ? 0 : -1;
            if (b.getStartDateTime() == null) return 1;

            return a.getStartDateTime().compareTo(b.getStartDateTime());
        });

        // A full change notification is sent because the merge and sort can move any row.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_orgtimeline, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Headers are computed from a slot rather than read from views, so onBindViewHolder can
     * compare this row's header text with the previous slot's.
     */
    public String getHeaderMonth(TimeSlot timeSlot) {
        return Formatter.dateToMonth(timeSlot.getStartDateTime(), -1);
    }

    public String getHeaderDay(TimeSlot timeSlot) {
        return Formatter.dateToThumbnailDate(timeSlot.getStartDateTime(), -1, configRepo);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TimeSlot timeSlot = getTimeSlotFiltered().get(position);

        // A slot with no start shows config messages in name and venue, blank date fields and the
        // undefined-timeslot text as its day header. The sort puts such slots at the front.
        if (timeSlot.getStartDateTime() != null) {
            Date start = timeSlot.getStartDateTime();
            String startLabel = configRepo.getValue("startsAt") + ": " + Formatter.dateToTime(start, -1);
            String endLabel = configRepo.getValue("endsAt") + ": " + Formatter.dateToTime(timeSlot.getEndDateTime(), -1);

            holder.name.setText(startLabel);
            holder.venue.setText(endLabel);
            holder.date.setText(Formatter.dateToDay(start, -1));
            holder.weekday.setText(Utils.capitalize(Formatter.dateToDayOfWeek(start, -1)));
            holder.month.setText(Utils.capitalize(Formatter.dateToMonth(start, -1)));
            holder.headerDay.setText(getHeaderDay(timeSlot));
            holder.headerMonth.setText(getHeaderMonth(timeSlot));
        } else {
            holder.name.setText(configRepo.getValue("subEventMissingEnd"));
            holder.venue.setText(configRepo.getValue("subEventMissingStart"));
            holder.date.setText("");
            holder.weekday.setText("");
            holder.month.setText("");
            holder.headerDay.setText(configRepo.getValue("subEventUndefinedTimeslot"));
            holder.headerMonth.setText("");
        }

        // Every bind resets the date colours, so a recycled holder always shows dark gray dates.
        holder.dateViewTextColor(R.color.darkGray, context);

        holder.category.setText("");
        holder.category.setText("");
        // Sub-event rows have no ticket count, so the percentage field shows an arrow and the
        // detail text stays empty.
        holder.percentageText.setText("→");
        holder.percentageTextDetail.setText("");

        // The first row always shows both headers. A later row hides a header whose text matches
        // the previous slot's. For example, two slots on the same day give the same headerDay
        // text, so the second row's day header is GONE and both rows sit under one heading.
        if (position == 0) {
            holder.headerDay.setVisibility(View.VISIBLE);
            holder.headerMonth.setVisibility(View.VISIBLE);
        } else {
            if (holder.headerDay.getText().equals(getHeaderDay(getTimeSlotFiltered().get(position - 1)))) {
                holder.headerDay.setVisibility(View.GONE);
            } else {
                holder.headerDay.setVisibility(View.VISIBLE);
            }

            if (holder.headerMonth.getText().equals(getHeaderMonth(getTimeSlotFiltered().get(position - 1)))) {
                holder.headerMonth.setVisibility(View.GONE);
            } else {
                holder.headerMonth.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When hiding is on, a new list is built against the current time on every call, so a slot can
     * drop out between two calls once its end passes.
     */
    private List<TimeSlot> getTimeSlotFiltered() {
        return isHidingPast ?
                Utils.filter(timeSlots, new Predicates.Boolean<TimeSlot>() {
                    @Override
                    public boolean test(TimeSlot object) {
                        // A slot is kept while now is at or before its end, so a slot ending
                        // exactly now still shows.
                        return new Date().compareTo(object.getEndDateTime()) <= 0;
                    }
                }) :
                timeSlots;
    }

    @Override
    public int getItemCount() {
        return getTimeSlotFiltered().size();
    }

    public TimeSlot getItem(int position) {
        return getTimeSlotFiltered().get(position);
    }

    public void setHidingPast(boolean isChecked) {
        // A full refresh is needed because positions shift when past slots are removed or
        // restored.
        isHidingPast = isChecked;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView category;
        TextView venue;
        TextView weekday;
        TextView month;
        TextView name;
        TextView date;
        TextView percentageText;
        TextView percentageTextDetail;
        TextView headerMonth;
        TextView headerDay;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the three date views take the colour; the header and label texts keep their layout
         * colours.
         */
        public void dateViewTextColor(int color, Context context) {
            int textColor = context.getResources().getColor(color);
            date.setTextColor(textColor);
            month.setTextColor(textColor);
            weekday.setTextColor(textColor);
        }
    }
}
