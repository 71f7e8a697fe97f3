/*
 * RecyclerView adapter that shows attendees as rows with a name, a cover image loaded through
 * Glide and a profile image. Rows live in a private list that refreshData replaces and addData
 * extends, each followed by a full notifyDataSetChanged. Repositories are filled by inject(),
 * which the base constructor calls. On tablets in landscape, each row's background is widened to
 * 650dp.
 */
package com.quaravex.controllers.adapters;

import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.custom.UserImageView;
import com.quaravex.models.v1.Attendee;
import com.quaravex.tools.Utils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AttendeeListAdapter extends BaseRecyclerAdapter<AttendeeListAdapter.ViewHolder> {

    /**
     * The adapter keeps its own list; callers' items are copied in, so later changes to a passed
     * list do not reach the adapter.
     */
    private List<Attendee> attendees = new ArrayList<>();

    public AttendeeListAdapter(BaseActivity context) {
        super(context);
    }

    /**
     * *****************************
     * Init/inject *
     * *****************************
     */

    //****************************************************************************************************************************
    @Override
    protected void inject() {
        // Runs from the BaseRecyclerAdapter constructor and fills the repository fields declared
        // there.
        context.getApp().inject(this);
    }

    /**
     * *****************************
     * BaseRecyclerAdapter *
     * *****************************
     */

    //****************************************************************************************************************************
    public void refreshData(List<Attendee> attendees) {
        // The clear runs first, so a null argument makes addAll throw and leaves the adapter
        // empty.
        this.attendees.clear();
        this.attendees.addAll(attendees);
        notifyDataSetChanged();
    }

    //****************************************************************************************************************************
    public void addData(List<Attendee> attendees) {
        // Appends without checking for duplicates, so an attendee passed twice shows twice. All
        // rows are redrawn, not just the added range.
        this.attendees.addAll(attendees);
        notifyDataSetChanged();
    }

    //****************************************************************************************************************************
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_attendee_full, parent, false);
        if (Utils.isTablet()) {
            view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_attendee_full, parent, false);

            // If landscape orientation, set background layout width
            if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
                // The casts require linearBackground to be a RelativeLayout inside a LinearLayout;
                // any other layout throws ClassCastException.
                RelativeLayout backgroundRelativeLayout = (RelativeLayout) view
                    .findViewById(R.id.linearBackground);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) backgroundRelativeLayout
                    .getLayoutParams();
                // 650dp is converted to pixels with the screen density; at density 2.0 this gives
                // 1300 px.
                params.width = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 650,
                        context.getResources().getDisplayMetrics());
                backgroundRelativeLayout.setLayoutParams(params);
            }
        }
        return new ViewHolder(view);
    }

    //****************************************************************************************************************************
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // position must lie within 0 to getItemCount() - 1, or the list lookup throws.
        Attendee attendee = getItem(position);
        viewHolder.name.setText(attendee.getName());
        // getGlide may return null, in which case the cover image is cleared.
        DrawableTypeRequest<String> usedGlide = Utils
            .getGlide(context, attendee.getCoverPictureUrl());
        if (usedGlide != null) {
            // Glide decodes the cover at 900 by 300 pixels before placing it in the view.
            usedGlide
                .override(900, 300)
                .into(viewHolder.imageViewCoverImg);
        } else {
            // Clearing cancels any pending load on this recycled view, so a previous attendee's
            // cover cannot arrive late. Nulling the drawable removes the old image.
            Glide.clear(viewHolder.imageViewCoverImg);
            viewHolder.imageViewCoverImg.setImageDrawable(null);
        }
        // The profile image gets the context, the attendee and a callback that does nothing.
        viewHolder.attendeeImg.initialize(context, attendee, () -> {
        });
    }

    //****************************************************************************************************************************
    @Override
    public int getItemCount() {
        return attendees.size();
    }

    //****************************************************************************************************************************
    public Attendee getItem(int position) {
        return attendees.get(position);
    }

    /**
     * *****************************
     * ViewHolder *
     * *****************************
     */

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private so the binder can assign the fields. followButton is bound but not used
         * by this adapter.
         */
        TextView name;
        UserImageView attendeeImg;
        ImageView imageViewCoverImg;
        Button followButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields above from the row view through this holder's binder.
            ButterKnife.bind(this, itemView);
        }
    }
}
