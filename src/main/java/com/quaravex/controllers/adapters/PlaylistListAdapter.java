/*
 * Shows playlists in a RecyclerView as three consecutive sections, in this order: managed,
 * suggested, followed. refreshData reads each section from the default Realm, sorted by name.
 * getItem and getHeaderId map a flat adapter position onto a section by subtracting the sizes of
 * the earlier sections, and onBindViewHolder shows a section header only on the first row of each
 * section. Each row shows up to five event pictures, the name, and a followers/owner line; tapping
 * a row opens PlaylistActivity for that playlist. The lists start empty, so nothing shows until
 * refreshData runs.
 */
package com.quaravex.controllers.adapters;

import android.content.Intent;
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
import com.quaravex.controllers.activities.PlaylistActivity;
import com.quaravex.models.v2.PlayList;
import com.quaravex.tools.Utils;
import com.bumptech.glide.DrawableTypeRequest;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class PlaylistListAdapter extends BaseRecyclerAdapter<PlaylistListAdapter.ViewHolder> {

    /**
     * The three section lists, in display order; refreshData replaces each one with a Realm query
     * result.
     */
    private List<PlayList> managedLists = new ArrayList<>();
    private List<PlayList> suggestedLists = new ArrayList<>();
    private List<PlayList> followedLists = new ArrayList<>();

    public PlaylistListAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    protected void inject() {
        context.getApp().inject(this);
    }

    /**
     * Each section is an independent query, so a playlist with more than one of the flags set
     * appears in every matching section.
     */
    public void refreshData() {
        managedLists = Realm.getDefaultInstance().where(PlayList.class)
                .equalTo("managed", true)
                .findAllSorted("name");

        suggestedLists = Realm.getDefaultInstance().where(PlayList.class)
                .equalTo("suggested", true)
                .findAllSorted("name");

        followedLists = Realm.getDefaultInstance().where(PlayList.class)
                .equalTo("followed", true)
                .findAllSorted("name");

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_playlist, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example with 2 managed and 3 suggested playlists: position 2 has headerId 1 while
        // position 1 has 0, so the header shows; at position 3 both ids are 1, so it is hidden.
        int headerId = getHeaderId(position);
        boolean header = position == 0 || headerId != getHeaderId(position - 1);
        // The text is set even when the header is hidden, so a recycled holder always has its
        // header text matching its section.
        holder.header.setText(getHeaderText(headerId));
        holder.header.setVisibility(header ? View.VISIBLE : View.GONE);

        PlayList pl = getItem(position);

        // Up to five event pictures are shown; the remaining slots get a placeholder border
        for (int i = 0; i < pl.getEventCount() && i < 5; i++) {
            // Picture slot i shows the image of the playlist's i-th event.
            DrawableTypeRequest<String> glide = Utils.getGlide(context, pl.getEvents().get(i).getImageUrl());
            if (glide != null) {
                glide
                        .centerCrop()
                        .into(holder.playlistPictures.get(i));
            }
        }
        // Example: a playlist with 2 events loads slots 0 and 1 above, and this loop gives slots
        // 2, 3 and 4 the border drawable. Without it, a recycled holder would keep pictures from
        // its previous playlist.
        if (pl.getEventCount() < 5) {
            for (int i = (int) pl.getEventCount(); i < 5; i++) {
                holder.playlistPictures.get(i).setImageResource(R.drawable.border_playlist_picture);
            }
        }

        holder.name.setText(pl.getName());
        // Example: 12 subscribers and owner name Ann give "12 " + the lower-cased
        // uiProfileFollowers text + " - Ann".
        holder.followersAndOwner.setText(pl.getSubscribers() + " " + configRepo.getValue("uiProfileFollowers").toLowerCase() + " - " + pl.getOwnerName());
    }

    @Override
    public int getItemCount() {
        // The total across all three sections; getItem and getHeaderId use the same ordering.
        return managedLists.size() + suggestedLists.size() + followedLists.size();
    }

    /**
     * Example with 2 managed, 3 suggested and 1 followed playlist: position 4 is below 5 and maps
     * to suggested index 2; position 5 maps to followed index 0; position 6 or above returns null.
     */
    public PlayList getItem(int position) {

        if (position < managedLists.size()) {
            return managedLists.get(position);

        } else if (position < managedLists.size() + suggestedLists.size()) {
            int suggestedPos = position - managedLists.size();
            return suggestedLists.get(suggestedPos);

        } else if (position < managedLists.size() + suggestedLists.size() + followedLists.size()) {
            int followedPos = position - managedLists.size() - suggestedLists.size();
            return followedLists.get(followedPos);
        }
        return null;
    }

    /**
     * Any position at or past the end of the suggested section, including one beyond the item
     * count, maps to section 2.
     */
    private int getHeaderId(int position) {
        if (position < managedLists.size()) {
            return 0;

        } else if (position < managedLists.size() + suggestedLists.size()) {
            return 1;

        } else {
            return 2;
        }
    }

    /**
     * Header labels come from configRepo keys; any id other than 0, 1 or 2 gives an empty string.
     */
    private String getHeaderText(int headerId) {
        switch (headerId) {
            case 0:
                return configRepo.getValue("uiPlaylistsHeaderManaged");
            case 1:
                return configRepo.getValue("uiPlaylistsHeaderSuggested");
            case 2:
                return configRepo.getValue("uiPlaylistsHeaderFollowing");
            default:
                return "";
        }
    }

    /**
     * A non-static inner class, so onClick can reach the adapter's getItem and context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.playlist_item_header) public TextView header;

        @Bind(R.id.playlist_picture_one)   ImageView playlistPictureOne;
        @Bind(R.id.playlist_picture_two)   ImageView playlistPictureTwo;
        @Bind(R.id.playlist_picture_three) ImageView playlistPictureThree;
        @Bind(R.id.playlist_picture_four)  ImageView playlistPictureFour;
        @Bind(R.id.playlist_picture_five)  ImageView playlistPictureFive;

        /**
         * Picture views in slot order 0 to 4, which is the index onBindViewHolder uses.
         */
        List<ImageView> playlistPictures = new ArrayList<>();

        @Bind(R.id.playlist_name) TextView name;
        @Bind(R.id.playlist_followers_and_owner) TextView followersAndOwner;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(ViewHolder.this);
            // Binding has to happen before the adds below; otherwise the list would be filled with
            // null fields.
            ButterKnife.bind(ViewHolder.this, itemView);

            playlistPictures.add(playlistPictureOne);
            playlistPictures.add(playlistPictureTwo);
            playlistPictures.add(playlistPictureThree);
            playlistPictures.add(playlistPictureFour);
            playlistPictures.add(playlistPictureFive);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION while the layout is changing. Then the click
            // is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PlayList pl = getItem(position);
            Intent intent = new Intent(context, PlaylistActivity.class);
            intent.putExtra("playlistId", pl.getId());
            // The result of PlaylistActivity is delivered to context's onActivityResult with
            // request code 2713.
            context.startActivityForResult(intent, 2713);
        }
    }
}
