/*
 * ListView adapter over OrgEvent records whose employee flag is true, queried from the default
 * Realm. The query runs again in the constructor and on every notifyDataSetChanged. Each row shows
 * the event name, the capitalised formatted start date and, when Utils.getGlide returns a request,
 * the event image.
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
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.Utils;
import com.bumptech.glide.DrawableTypeRequest;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class EmployeeEventsListAdapter extends BaseAdapter {

    private Activity context;
    ConfigRepo configRepo;
    private RealmResults<OrgEvent> events;
    private LayoutInflater mInflater;

    public EmployeeEventsListAdapter(Activity context, ConfigRepo configRepo) {
        this.mInflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.configRepo = configRepo;
        refreshEvents();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Every notifyDataSetChanged also reruns the query through refreshEvents.
        refreshEvents();
    }

    protected void refreshEvents() {
        events = Realm.getDefaultInstance()
            .where(OrgEvent.class)
            .equalTo("employee", true)
            .findAll();
        // The sort call names stateInt as the primary key and start as the tie-breaker, both
        // ascending.
        events.sort("stateInt", Sort.ASCENDING, "start", Sort.ASCENDING);
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public OrgEvent getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        OrgEvent event = getItem(position);

        // No holder is kept, so each bind looks up the three views again with findViewById.
        if (view == null) {
            view = mInflater.inflate(R.layout.listitem_employee_events, viewGroup, false);
        }

        ImageView eventImageView = (ImageView) view.findViewById(R.id.eventImage);
        TextView eventNameView = (TextView) view.findViewById(R.id.eventName);
        TextView dateStringView = (TextView) view.findViewById(R.id.dateString);

        eventNameView.setText(event.getName());
        dateStringView
            .setText(Utils.capitalize(Formatter.dateToTicketDate(event.getStart(), -1)));

        DrawableTypeRequest<String> usedGlide = Utils.getGlide(context, event.getImageUrl());
        // The image is loaded only when getGlide returns a request.
        if (usedGlide != null) {
            usedGlide.into(eventImageView);
        }

        return view;
    }

}
