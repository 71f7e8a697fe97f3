/*
 * Lists the logged-in user's own playlists in a popup, newest first, and marks those that already
 * contain the current event. refreshData copies the playlists whose ownerId equals the user's id
 * from the default Realm into a local list and sorts it by creation date. onBindViewHolder
 * searches each playlist's events for eventId to choose the active or the inactive heart drawable.
 */
package com.quaravex.controllers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.models.v1.User;
import com.quaravex.models.v2.ListEvent;
import com.quaravex.models.v2.PlayList;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaylistPopUpAdapter extends BaseRecyclerAdapter<PlaylistPopUpAdapter.ViewHolder> {

    private List<PlayList> playLists = new ArrayList<>();
    /**
     * The event whose membership each row shows; rows use whatever value is set when they are
     * bound.
     */
    private long eventId;

    public PlaylistPopUpAdapter(BaseActivity context, long eventId) {
        super(context);
        this.eventId = eventId;
    }

    @Override
    protected void inject() {
        context.getApp().inject(this);
    }

    /**
     * Only assigns the id; rows already bound keep their icon until they are bound again.
     */
    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public void refreshData() {

        // The Realm is obtained before the user check, so the no-user path also opens an instance.
        final Realm currentRealm = Realm.getDefaultInstance();
        final User user = userRepo.getLoggedInUser();

        // The list is cleared before the user check, so with no logged-in user the adapter ends up
        // empty.
        playLists.clear();

        if (user == null) {
            return;
        }

        final RealmResults<PlayList> results = currentRealm.where(PlayList.class)
                .equalTo("ownerId", Long.valueOf(user.getUserId()))
                .findAll();

        // Copies the results into the adapter's own ArrayList, which findNewestList then reorders
        // with Collections.sort.
        playLists.addAll(results);
        if (!playLists.isEmpty()) {
            findNewestList(playLists);
        }
        notifyDataSetChanged();
    }

    // Sorts newest first by creation date
    private void findNewestList(List<PlayList> playLists) {
        Collections.sort(playLists, new Comparator<PlayList>() {
            @Override
            public int compare(PlayList o1, PlayList o2) {
                // Comparing o2 against o1 reverses the natural order of getCreatedAt, so a later
                // date sorts ahead of an earlier one.
                return o2.getCreatedAt().compareTo(o1.getCreatedAt());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popupwindow_new_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PlayList playList = getItem(position);
        holder.playListName.setText(playList.getName());

        boolean isLiked = false;

        // The loop keeps scanning after a match; once isLiked is true it stays true, so duplicates
        // of the event do not matter.
        for (ListEvent l : playList.getEvents()) {
            if (l.getEventId() == eventId) {
                isLiked = true;
            }
        }

        if (isLiked) {
            holder.playListIcon.setBackgroundResource(R.drawable.card_heart_active);
        } else {
            holder.playListIcon.setBackgroundResource(R.drawable.event_social_like_ina);
        }
    }

    @Override
    public int getItemCount() {
        return playLists.size();
    }

    public PlayList getItem(int position) {
        return playLists.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.playlist_menu_name) public TextView playListName;
        @Bind(R.id.playlist_plus_icon) ImageView playListIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ViewHolder.this, itemView);
        }

    }
}
