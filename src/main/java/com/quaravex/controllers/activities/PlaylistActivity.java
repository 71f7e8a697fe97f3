/*
 * Shows one stored playlist, found by the id passed in the launching intent, as a list of its
 * events below a header with the name, follower count and owner. initLayout loads the playlist,
 * fills the header and picks one of two setups from isManaged(): the owner setup has a delete
 * button whose confirm dialog calls deletePlaylist, and the other setup has a follow toggle
 * handled by onClick. A Realm change listener refills the adapter whenever the playlist object
 * changes. Tapping an event opens its details for a result, and some results are passed further up
 * by finishing this screen.
 */
package com.quaravex.controllers.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.controllers.adapters.PlaylistEventListAdapter;
import com.quaravex.models.v2.ListEvent;
import com.quaravex.models.v2.PlayList;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.Utils;

import io.realm.Realm;

import timber.log.Timber;

public class PlaylistActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned by the generated view binder in the same package, so these two fields stay
     * package-private and non-final.
     */
    ListView listView;
    ImageButton deletePlaylist;
    private PlaylistEventListAdapter playlistEventListAdapter;
    private long playlistId;
    /**
     * Set while a follow or unfollow request is running, so extra taps on the button are ignored
     * until a callback clears it.
     */
    private boolean followingInProgress = false;
    private Button followButton;
    /**
     * Built in initLayout and reused by the delete button, whose listener only sets a title naming
     * the playlist before showing it.
     */
    private AlertDialog.Builder choiceBuilder;
    private ProgressDialog pd;
    /**
     * Managed Realm object for the requested id; initLayout dereferences it right away, so the id
     * must match a stored playlist.
     */
    private PlayList playList;
    
    private void handleExtras() {
        playlistId = getIntent().getLongExtra("playlistId", 0);
        // A missing extra gives id 0, which is looked up like any other id; findFirst returns null
        // when no playlist has that id.
        playList = Realm.getDefaultInstance().where(PlayList.class).equalTo("id", playlistId).findFirst();
    }
    
    @Override
    protected void initLayout() {
        // Must run first, because every later step reads playList.
        handleExtras();
        playlistEventListAdapter = new PlaylistEventListAdapter(this, configRepo, userRepo);
        listView.setAdapter(playlistEventListAdapter);
        // The header is added to the ListView itself, not to the adapter, so list positions run
        // ahead of adapter positions by the header count.
        playlistEventListAdapter.refreshData(playList.getEvents());
        View listHeader = getLayoutInflater().inflate(R.layout.header_playlist_events, null, false);
        TextView name = listHeader.findViewById(R.id.playlist_details_name);
        TextView followers = listHeader.findViewById(R.id.playlist_details_followers_owner);
        TextView onwerInfo = listHeader.findViewById(R.id.playlist_details_owner_info);
        followButton = listHeader.findViewById(R.id.followButton);
        listView.addHeaderView(listHeader);
        
        name.setText(playList.getName());
        // Example: 12 subscribers and a config text "Followers" give "12 followers - " followed by
        // the owner name.
        followers.setText(playList.getSubscribers()+" "+configRepo.getValue("uiProfileFollowers").toLowerCase()+" - "+playList.getOwnerName());
        // A true isManaged() selects the owner setup: delete button and owner label shown, follow
        // button hidden; otherwise the reverse.
        if (playList.isManaged()) {
            deletePlaylist.setOnClickListener(new View.OnClickListener() {
            
                @Override
                public void onClick(View v) {
                    // The title is built at tap time so it names the playlist; Yes then shows the
                    // progress dialog and calls deletePlaylist.
                    choiceBuilder.setTitle(configRepo.getValue("utilRemove") + " playlist " + playList.getName() + " ? ");
                    choiceBuilder.show();
                }
            });
            onwerInfo.setText(configRepo.getValue("uiYoureTheOwner"));
            followButton.setVisibility(View.GONE);
        } else {
            deletePlaylist.setVisibility(View.GONE);
            onwerInfo.setVisibility(View.GONE);
            // The activity's own onClick serves only this button, since no other view registers
            // it.
            followButton.setOnClickListener(this);
            // The label names the action a tap will perform: Follow when the playlist is not
            // followed, Unfollow when it is.
            if (!playList.isFollowed()) {
                followButton.setText(configRepo.getValue("utilFollow"));
            } else {
                followButton.setText(configRepo.getValue("utilUnFollow"));
            }
        }

        // Creating these after the delete listener is set works because that listener reads
        // choiceBuilder only when tapped.
        pd  = new ProgressDialog(this);
        choiceBuilder = new AlertDialog.Builder(this);
        choiceBuilder.setPositiveButton(configRepo.getValue("utilYes"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                pd.show();
                deletePlaylist();
            }
        });
        choiceBuilder.setNegativeButton(configRepo.getValue("utilNo"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position is offset by one because of the list header
                if (position < listView.getHeaderViewsCount()) {
                    return;
                }
                // Example: with one header view, list position 3 maps to adapter item 2.
                ListEvent listEvent = playlistEventListAdapter.getItem(position - 1);
                Intent itemIntent = new Intent(PlaylistActivity.this, EventInfoActivity.class);
                itemIntent.putExtra("eventId", listEvent.getEventId());
                itemIntent.putExtra("name", listEvent.getName());
                itemIntent.putExtra("imageUrl", listEvent.getImageUrl());
                // Tags the launch as coming from a playlist, both as plain text and as an
                // analytics source.
                itemIntent.putExtra("from", "playlist");
                itemIntent.putExtra("eventSource", AnalyticsLog.EventSource.playlist);
                // 2709 is the request code that onActivityResult checks for.
                startActivityForResult(itemIntent, 2709);
            }
        });
        // Realm calls this after committed changes to the playlist object, such as the followed
        // flag written in onClick, and the adapter is refilled with the current events.
        playList.addChangeListener(playList1 -> {
            playlistEventListAdapter.refreshData(playList.getEvents());
        });
    }
    
    private void deletePlaylist() {
        // Both callbacks dismiss the progress dialog shown by the Yes button; success also leaves
        // the screen through onBackPressed.
        userRepo.deletePlaylist(playlistId, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean object) {
                Timber.d("SUCCESS IN PLAYLISTACTIVITY");
                onBackPressed();
                pd.dismiss();
            }
        
            @Override
            public void failure(Throwable e) {
                pd.dismiss();
            }
        });
    }
    
    @Override
    protected int contentViewId() {
        return R.layout.activity_playlist;
    }
    
    @Override
    public void onClick(View v) {
        Timber.d("Followbutton pressed");
        // Overlapping requests are blocked: a tap while one is running does nothing.
        if(!followingInProgress) {
            followingInProgress = true;
            // The request is chosen from the stored followed flag, not from the button text.
            if (!playList.isFollowed()) {
                userRepo.followPlaylist(playList, new AsyncCallback<PlayList>() {
                    @Override
                    public void success(PlayList object) {
                        followButton.setText(configRepo.getValue("utilUnFollow"));
                        Timber.d("Sucess followPlaylist");
                        // After the server call succeeds, the flag is written locally inside a
                        // transaction; copyToRealmOrUpdate stores the object by its primary key.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        playList.setFollowed(true);
                        realm.copyToRealmOrUpdate(playList);
                        realm.commitTransaction();
                        followingInProgress = false;
                    }
                
                    @Override
                    public void failure(Throwable e) {
                        // On failure the label goes back to the action still pending, an error
                        // toast appears, and the stored flag is left unchanged.
                        followButton.setText(configRepo.getValue("utilFollow"));
                        
                        Utils.showToast(PlaylistActivity.this, configRepo.getValue("uiErrorHeader"), true);
                        followingInProgress = false;
                    }
                });
            } else {
                userRepo.unfollowPlaylist(playList, new AsyncCallback<PlayList>() {
                    @Override
                    public void success(PlayList o) {
                        followButton.setText(configRepo.getValue("utilFollow"));
                        Timber.d("Sucess unfollowPlaylist");
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        playList.setFollowed(false);
                        realm.copyToRealmOrUpdate(playList);
                        realm.commitTransaction();
                        followingInProgress = false;
                    }
                    @Override
                    public void failure(Throwable e) {
                        followButton.setText(configRepo.getValue("utilUnFollow"));
                        
                        Utils.showToast(PlaylistActivity.this, configRepo.getValue("uiErrorHeader"), true);
                        followingInProgress = false;
                    }
                });
            }
        }
        
    }
    
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the event screen opened with 2709 count; when it returns OK with a
        // logout or ticket-bought extra, the same data is passed up and this screen finishes so
        // its caller receives it too.
        if (requestCode == 2709) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && (data.hasExtra("logoutPressed") || data.hasExtra("ticketBought"))) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        }
    }
}
