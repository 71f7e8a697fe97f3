/*
 * ListView adapter for the same attendee row layout as AttendeeListAdapter, reusing that adapter's
 * ViewHolder to bind the row views. It adds a follow button whose label and click action depend on
 * the attendee's follow state. Rows come from a private list that refreshData replaces and addData
 * extends, each followed by notifyDataSetChanged.
 */
package com.quaravex.controllers.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quaravex.R;
import com.quaravex.models.v1.Attendee;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.Utils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * *****************************
 * Non recycler listView  *
 * *****************************
 */

public class AttendeeNonRecycleListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private Activity context;
    private List<Attendee> attendees = new ArrayList<>();
    private UserRepo userRepo;
    private ConfigRepo configRepo;

    //****************************************************************************************************************************
    public AttendeeNonRecycleListAdapter(Activity context, ConfigRepo configRepo,
        UserRepo userRepo) {
        this.context = context;
        // The inflater is fetched once from the activity and used for every new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.configRepo = configRepo;
        this.userRepo = userRepo;
    }


    //****************************************************************************************************************************
    @Override
    public int getCount() {
        return attendees.size();
    }

    //****************************************************************************************************************************
    @Override
    public Attendee getItem(int i) {
        return attendees.get(i);
    }

    //****************************************************************************************************************************
    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids change whenever the list is refreshed or reordered.
        return i;
    }

    //****************************************************************************************************************************
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused, but a new ViewHolder is built on every call, because no
        // holder is stored on the view. Each bind therefore looks up the row's views again.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_attendee_full, parent, false);
        }
        final Attendee attendee = getItem(position);
        final AttendeeListAdapter.ViewHolder viewHolder = new AttendeeListAdapter.ViewHolder(view);

        viewHolder.name.setText(attendee.getName());
        // If getGlide returns null, the cover image is cleared.
        DrawableTypeRequest<String> usedGlide = Utils
            .getGlide(context, attendee.getCoverPictureUrl());
        if (usedGlide != null) {
            usedGlide
                .override(900, 300)
                .into(viewHolder.imageViewCoverImg);
        } else {
            Glide.clear(viewHolder.imageViewCoverImg);
            viewHolder.imageViewCoverImg.setImageDrawable(null);
        }
        viewHolder.attendeeImg.initialize(context, attendee, () -> {
        });

        // The label is chosen once per bind from the attendee's current follow state, using the
        // config keys utilUnfollow and utilFollow.
        if (attendee.isFollowedByCurrentUser()) {
            viewHolder.followButton.setText(configRepo.getValue("utilUnfollow"));
        } else {
            viewHolder.followButton.setText(configRepo.getValue("utilFollow"));
        }
        // The listener is replaced on each bind, so a recycled row acts on the attendee it now
        // shows. The button itself is passed to Utils.followOrUnfollow together with both
        // repositories.
        viewHolder.followButton.setOnClickListener(view1 ->
            Utils.followOrUnfollow(attendee, userRepo, configRepo,
                viewHolder.followButton, context));
        return view;
    }

    //****************************************************************************************************************************
    public void refreshData(List<Attendee> attendees) {
        // A null argument throws from addAll after the clear, leaving the list empty.
        this.attendees.clear();
        this.attendees.addAll(attendees);
        notifyDataSetChanged();
    }

    //****************************************************************************************************************************
    public void addData(List<Attendee> attendees) {
        this.attendees.addAll(attendees);
        notifyDataSetChanged();
    }

}
