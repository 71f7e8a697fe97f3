/*
 * Feeds a ListView with one row per ListEvent. refreshData replaces the adapter's list and asks
 * the view to redraw. getView then reuses or inflates a row, starts the event image load through
 * Utils.getGlide, and fills the name and location texts. The location text depends on whether
 * userRepo holds a stored Event for the row's event id: with one, it is the postal code plus the
 * city; without one, it is the city alone.
 */
package com.quaravex.controllers.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.Location;
import com.quaravex.models.v2.ListEvent;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.Utils;
import com.bumptech.glide.DrawableTypeRequest;

import java.util.ArrayList;
import java.util.List;

public class PlaylistEventListAdapter extends BaseAdapter {

    /**
     * Backing list owned by the adapter; refreshData is the only place it changes.
     */
    List<ListEvent> listEventList = new ArrayList<>();
    private Activity context;
    private UserRepo userRepo;
    private LayoutInflater inflater;
    private ConfigRepo configRepo;

    public PlaylistEventListAdapter(Activity activity, ConfigRepo configRepo, UserRepo userRepo) {
        this.context = activity;
        this.userRepo = userRepo;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.configRepo = configRepo;
    }

    /**
     * Copies the given references into the adapter's own list, so later edits to the caller's list
     * show up only after the next refreshData call.
     */
    public void refreshData(List<ListEvent> eventList) {
        listEventList.clear();
        listEventList.addAll(eventList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listEventList.size();
    }

    @Override
    public ListEvent getItem(int position) {
        return listEventList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means no recycled row is available; a non-null one still holds the
        // texts of the row it showed before.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_playlist_event, parent, false);
        }

        final ListEvent listEvent = getItem(position);
        ImageView image = (ImageView)convertView.findViewById(R.id.playlist_event_picture);
        TextView eventName = (TextView) convertView.findViewById(R.id.playlist_event_name);
        TextView eventLocation = (TextView) convertView.findViewById(R.id.playlist_event_textview2);

        DrawableTypeRequest<String> glide = Utils.getGlide(context, listEvent.getImageUrl());
        // When Utils.getGlide gives null, no load starts and the image view is left as it is.
        if (glide != null) {
            glide
                    .override(400, 266)
                    .into(image);
        }

        eventName.setText(listEvent.getName());

        // The stored Event is needed only for its Location's postal code; the city always comes
        // from the ListEvent itself.
        Event event = userRepo.getStoredEventOnId(listEvent.getEventId());
        if (event != null) {
            Location location = event.getLocation();
            if (location != null) {
                String postalCode = location.getPostalCode();
                // Example: postal code "1000" and city "Brussels" give "1000 Brussels"; a null or
                // empty postal code leaves the text unset here.
                if (postalCode != null && !postalCode.isEmpty()) {
                    eventLocation.setText(postalCode + " " + listEvent.getCity());
                }
            }
        } else {
            eventLocation.setText(listEvent.getCity());
        }

        return convertView;
    }
}
