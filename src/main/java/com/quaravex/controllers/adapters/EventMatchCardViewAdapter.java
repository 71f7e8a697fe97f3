/*
 * Shows events as cards in a RecyclerView, each with an image, title, venue, time, host,
 * description and as many tags as the card layout provides. setEvents copies the given events into
 * the adapter's own list and refreshes. onBindViewHolder reads from that list by position and
 * wires a tap on the card to the listener, passing that card's event. Tags come from the event
 * itself, or else from its localized subcategory, or else from its category.
 */
package com.quaravex.controllers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.models.v1.Event;
import com.quaravex.tools.EventUtils;
import com.quaravex.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class EventMatchCardViewAdapter extends BaseRecyclerAdapter<EventMatchCardViewAdapter.EventMatchCardViewHolder> {
    public interface OnClickListener {
        void onCardTapped(Event event);
    }

    // region Variables
    private ArrayList<Event> events;
    /**
     * Called with the event of a tapped card; one listener serves every bound card.
     */
    private final OnClickListener listener;
    // endregion

    /**
     * Create This Adapter with a listener
     *
     * @param context  the hosting activity
     * @param listener the listener when there's a click
     */
    public EventMatchCardViewAdapter(BaseActivity context, OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Injects the dependencies of this adapter
     */
    @Override
    protected void inject() {
        this.context.getApp().inject(this);
    }

    @NonNull
    @Override
    public EventMatchCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_match_card_view, parent, false);
		return new EventMatchCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventMatchCardViewHolder holder, int position) {
        // Relies on setEvents having run; before that getItemCount reports 0, so no card is bound.
        final Event e = events.get(position);
        Utils.Hacks.setMaxLinesForEllipsizing(holder.descriptionTextView);
        Utils.glideUrlInImageView(context, e.getImageUrl(), holder.imageView);
        holder.titleTextView.setText(e.getName());
        holder.whereTextView.setText(EventUtils.getFormattedVenueCityAddress(e));
        holder.whenTextView.setText(EventUtils.getFormattedTime(e));
        holder.whoTextView.setText(EventUtils.getHost(e));
        holder.descriptionTextView.setText(e.getEventDescription());
        // Fallback order is event tags, then subcategory labels, then category labels; the first
        // non-empty array is used.
        String[] tagArray = Event.tagsAsArray(e.getTags());
        if (tagArray.length == 0) {
            tagArray = getLabelsFromCategorization(e.getSubcategory());
            if (tagArray.length == 0) // we try and get the category instead
            {
                tagArray = getLabelsFromCategorization(e.getCategory());
            }
        }
        if (tagArray.length > 0) {
            holder.tagsLinearLayout.setVisibility(View.VISIBLE);
            // Only as many tags are shown as the holder found TextViews; extra labels are dropped
            // and unused TextViews hidden. For labels {"music", "arts"} and three TextViews, the
            // third is set to GONE.
            for (int tagPos = 0; tagPos < holder.tagsTextViews.size(); tagPos++) {
                TextView tagTxt = holder.tagsTextViews.get(tagPos);
                if (tagArray.length > tagPos) {
                    // trim removes the spaces left around the separators by splitting, so " Arts"
                    // shows as "arts".
                    tagTxt.setText(tagArray[tagPos].trim().toLowerCase());
                    tagTxt.setVisibility(View.VISIBLE);
                } else {
                    tagTxt.setVisibility(View.GONE);
                }
            }
        } else {
            holder.tagsLinearLayout.setVisibility(View.GONE);
        }
        // The lambda captures this bind's event, so a recycled holder reports the event it
        // currently shows.
        holder.itemView.setOnClickListener(v -> listener.onCardTapped(e));
    }

    /**
     * Values that Utils.isSomething rejects give no labels. So do values that contain "other" or
     * "null" anywhere, matched as case-sensitive substrings. Any other value is localized through
     * the inherited configRepo and split.
     */
    private String[] getLabelsFromCategorization(String organiserTags) {
        if (Utils.isSomething(organiserTags) && !organiserTags.contains("other") && !organiserTags.contains("null"))
            return getLabelsFromString(this.configRepo.localizedCategorization(organiserTags));
        else
            return new String[0];
    }

    private String[] getLabelsFromString(String labelString) {
        // Splits at each comma or ampersand: "Music & Arts, Food" gives "Music ", " Arts" and "
        // Food".
        if (Utils.isSomething(labelString)) return labelString.split("[,&]");
        else return new String[0];
    }

    @Override
    public int getItemCount() {
        return this.events == null ? 0 : this.events.size();
    }

    public void setEvents(List<Event> events) {
        Utils.CrashlyticsLog(this.getClass().getSimpleName() + " refreshing data");
        if (this.events == null)
            this.events = new ArrayList<>();
		// A null argument is treated as an empty list, which clears all cards.
		if(events == null )
			events = new ArrayList<>();
        this.events.clear();
        this.events.addAll(events);
        this.notifyDataSetChanged();
    }

    public Event getItemAt(final int position) {
        // Returns null for a position outside the list instead of throwing.
        return this.events.size() > position && position >= 0 ? this.events.get(position) : null;
    }

    // region View Holder
    static class EventMatchCardViewHolder extends RecyclerView.ViewHolder {
        // region Variables
        TextView titleTextView;
        TextView whereTextView;
        TextView whenTextView;
        TextView whoTextView;
        TextView descriptionTextView;
        LinearLayout tagsLinearLayout;
        List<TextView> tagsTextViews = new ArrayList<>();
        ImageView imageView;
        // endregion

        public EventMatchCardViewHolder(View view) {
            super(view);
            // Must run before the loop, since tagsLinearLayout stays null until ButterKnife binds
            // it. The TextView children are kept in the order Utils.getChildren returns them, and
            // tag index i goes to the i-th one.
            ButterKnife.bind(this, view);
            for (View descendant : Utils.getChildren(tagsLinearLayout))
                if (descendant instanceof TextView)
                    tagsTextViews.add((TextView) descendant);
        }
    }
    // endregion
}
