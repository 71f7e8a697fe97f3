/*
 * Lists the locally stored playlists in a RecyclerView with a sticky header and pull-to-refresh.
 * The Realm query for all PlayList rows is the data source: a change listener on those results
 * reloads the adapter whenever the stored set changes. A server fetch through
 * userRepo.getPlaylists starts on a swipe, or when the store is empty at view creation or on
 * resume, and its callbacks stop the spinner. A scroll listener copies the first visible row's
 * header text into the header view above the list.
 */
package com.quaravex.controllers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaravex.R;
import com.quaravex.controllers.adapters.PlaylistListAdapter;
import com.quaravex.models.v2.PlayList;
import com.quaravex.repositories.AsyncCallback;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

import timber.log.Timber;

public class PlaylistFragment extends BaseFragment {

  /**
   * Built at construction time, before the fragment is attached, so getContext() is null here, and
   * replaced for each created view because a manager can serve only one list; the current manager
   * is the one the scroll listener queries.
   */
  LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

  private SwipeRefreshLayout swipeRefreshLayout;
  private TextView listViewHeader;
  private RecyclerView listView;
  private PlaylistListAdapter playlistListAdapter;
  /**
   * Kept in a field so the results carrying the change listener stay referenced for as long as the
   * fragment lives.
   */
  private RealmResults<PlayList> playLists;

  public static PlaylistFragment newInstance() {
    return new PlaylistFragment();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_playlists, container, false);
    listViewHeader = view.findViewById(R.id.listView_playlist_header);
    listView = view.findViewById(R.id.listView_playlist);
    swipeRefreshLayout = view.findViewById(R.id.playlists_container);
    playlistListAdapter = new PlaylistListAdapter(getBTActivity());

    // The scroll listener reads this field, so it always queries the manager attached to the
    // current list.
    layoutManager = new LinearLayoutManager(getContext());
    listView.setLayoutManager(layoutManager);
    listView.setAdapter(playlistListAdapter);


    // A swipe fetches directly, because the layout has already shown its own spinner.
    swipeRefreshLayout.setOnRefreshListener(PlaylistFragment.this::updatePlaylists);

    listView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // With no rows this is RecyclerView.NO_POSITION (-1); no holder is found for it, so the
        // null check below leaves the header unchanged.
        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        final PlaylistListAdapter.ViewHolder itemView = (PlaylistListAdapter.ViewHolder) listView
            .findViewHolderForAdapterPosition(firstVisibleItemPosition);
        // Show the header of the first visible item in the sticky header
        if (itemView != null) {
          listViewHeader.setText(itemView.header.getText());
        }
      }
    });

    // Load from the server only when nothing is stored locally yet
    final Realm realm = Realm.getDefaultInstance();
    playLists = realm.where(PlayList.class).findAll();
    // Stored rows are shown at once; otherwise the spinner is shown and a fetch starts.
    if (playLists.size() > 0) {
      playlistListAdapter.refreshData();
    } else {
      // Posted to the view's message queue so the spinner is set after the current layout pass.
      swipeRefreshLayout.post(new Runnable() {
        @Override
        public void run() {
          swipeRefreshLayout.setRefreshing(true);
        }
      });
      updatePlaylists();
    }

    // Any change to the queried PlayList rows reloads the adapter, on top of the reload in the
    // fetch's success callback.
    playLists.addChangeListener(new RealmChangeListener() {
      @Override
      public void onChange() {
        playlistListAdapter.refreshData();
      }
    });


    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // A fresh query, separate from the field, used only for the emptiness check.
    final RealmResults<PlayList> playLists = Realm.getDefaultInstance().where(PlayList.class)
        .findAll();
    // On first display with an empty store, onCreateView and this method each start a fetch,
    // because onResume follows onCreateView.
    if (playLists.size() == 0) {
      playlistListAdapter.refreshData();
      swipeRefreshLayout.post(new Runnable() {
        @Override
        public void run() {
          swipeRefreshLayout.setRefreshing(true);
        }
      });
      updatePlaylists();
    }
    // Runs on every resume, so rows are redrawn even when no fetch starts.
    playlistListAdapter.notifyDataSetChanged();
  }

  /**
   * Both callbacks stop the spinner; only success reloads the adapter, so after a failure the
   * current rows stay.
   */
  private void updatePlaylists() {
    userRepo.getPlaylists(new AsyncCallback<List<PlayList>>() {
      @Override
      public void success(final List<PlayList> data) {
        Timber.d("Success updatePlaylists");
        swipeRefreshLayout.setRefreshing(false);
        playlistListAdapter.refreshData();
      }

      @Override
      public void failure(final Throwable e) {
        Timber.d("Failure updatePlaylists");
        swipeRefreshLayout.setRefreshing(false);
      }
    });
  }


}
