/*
 * Shows an expandable list built from the event ids and terminal passed in the intent, which the
 * user can filter from the toolbar search view and refresh by pulling down. Every query change,
 * submit or close stores the text in searchString and passes it to the adapter's refresh. A
 * main-thread Handler registered with the ScannerSyncManager singleton while the activity is
 * started receives sync events: a finished download stops the spinner and refilters the list,
 * while upload and offline events toggle the offline icon and the last-sync text. Pull-to-refresh
 * asks the manager to download soon and shows the spinner until a download result arrives.
 */
package com.quaravex.controllers.activities;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaravex.R;
import com.quaravex.controllers.adapters.SearchAttendeeExpandableListAdapter;
import com.quaravex.databinding.ActivitySearchCustomerBinding;
import com.quaravex.tools.ScannerSyncManager;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

import timber.log.Timber;

public class SearchAttendeesActivity extends BaseViewBindingActivity<ActivitySearchCustomerBinding> implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * Current query text; the group-expand listener reads it, and a completed download refilters
     * with it.
     */
    protected String searchString;
    private ExpandableListView expandableListView;
    /**
     * Position of the group the user last opened, -1 before any; used to collapse that group when
     * another one opens.
     */
    private int previousItem = -1;
    private SearchAttendeeExpandableListAdapter expListAdapter;
    private SwipeRefreshLayout ticketsContainer;
    private List<Long> eventIds;
    protected String terminal;
    /**
     * Scan mode read from the intent; it picks the icon colors and is handed to the sync manager
     * in initLayout.
     */
    private int mode;

    @Override
    public ActivitySearchCustomerBinding inflate(LayoutInflater inflater) {
        return ActivitySearchCustomerBinding.inflate(inflater);
    }

    /**
     * Each call returns a new Handler bound to the main looper, so sync messages are handled on
     * the UI thread and forwarded to handleMessage.
     */
    private static Handler getScannerSyncHandler(SearchAttendeesActivity activity) {
        return new Handler(Looper.getMainLooper()) {
            @Override      public void handleMessage(Message msg) {
                super.handleMessage(msg);
                activity.handleMessage(msg);
            }
        };
    }

    private void handleMessage(Message msg) {
        // The last-sync label is updated for every message before the type-specific branches run.
        ScannerActivity.updateLastSyncTimeMsg(msg, binding.content.textLastSync, configRepo);

        // msg.what holds the ordinal of a SyncEvents constant, so each branch compares it against
        // one ordinal; any other value does nothing further.
        if (msg.what == ScannerSyncManager.SyncEvents.DOWNLOAD_COMPLETED.ordinal()) {
            Timber.d("SYNC: [Scanner] download completed :)");
            binding.content.ticketsContainer.setRefreshing(false);
            // Refilters with the current query so newly downloaded data appears under the same
            // search.
            expListAdapter.refresh(searchString);
            binding.content.offlineIcon.setVisibility(View.GONE);

        } else if (msg.what == ScannerSyncManager.SyncEvents.DOWNLOAD_ERROR.ordinal()) {
            Timber.d("SYNC: [Scanner] Download error :(");
            binding.content.ticketsContainer.setRefreshing(false);

        } else if (msg.what == ScannerSyncManager.SyncEvents.UPLOAD_COMPLETED.ordinal()) {
            Timber.d("SYNC: [Scanner] Upload completed :)");
            binding.content.offlineIcon.setVisibility(View.GONE);

        } else if (msg.what == ScannerSyncManager.SyncEvents.UPLOAD_ERROR.ordinal()) {
            Timber.d("SYNC: [Scanner] Upload error :(");

        } else if (msg.what == ScannerSyncManager.SyncEvents.OFFLINE_MODE.ordinal()) {
            Timber.d("SYNC: [Scanner] Offline mode :-/");
            binding.content.offlineIcon.setVisibility(View.VISIBLE);
            ScannerActivity.offlineLastSyncTime(binding.content.textLastSync, configRepo);

        } else if (msg.what == ScannerSyncManager.SyncEvents.ORGANIZER_REPO_MISSING.ordinal()) {
            Timber.d("SYNC: [Event] organizerRepo missing");
            // The manager reported that it has no organizer repository, so this activity supplies
            // its own.
            ScannerSyncManager.getInstance().setOrganizerRepo(organizerRepo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so eventIds, terminal and mode are already set
        // when the base onCreate runs; initLayout and initToolbar read them.
        handleExtras();
        super.onCreate(savedInstanceState);
        // The shared manager keeps any repository it already has; this one is set only when none
        // is present.
        if (ScannerSyncManager.getInstance().getOrganizerRepo() == null) {
            ScannerSyncManager.getInstance().setOrganizerRepo(organizerRepo);
        }
        searchString = "";
    }

    private void handleExtras() {
        List<String> stringEvents = getIntent().getStringArrayListExtra("eventIds");
        eventIds = new ArrayList<>();
        // Each id arrives as a decimal string; a non-numeric entry makes Long.parseLong throw
        // NumberFormatException.
        for (String string : stringEvents){
            eventIds.add(Long.parseLong(string));
        }
        terminal = getIntent().getStringExtra("terminal");
        // SCAN_IN is the default and picks the blue icons; any other mode uses the purple ones.
        mode = getIntent().getIntExtra(ScannerActivity.MODE, ScannerActivity.SCAN_IN);
    }

    protected void onStart() {
        super.onStart();
        // The observer is registered only while the activity is started and is tagged with a label
        // for the manager.
        ScannerSyncManager.getInstance().registerObserver(getScannerSyncHandler(this), "search attendees");
    }

    protected void onStop() {
        super.onStop();
        ScannerSyncManager.getInstance().unregisterObserver(getScannerSyncHandler(this), "search attendees");
    }

    @Override
    protected void initLayout() {
        ticketsContainer = binding.content.ticketsContainer;
        expandableListView = binding.content.expandableListTickets;
        expListAdapter = new SearchAttendeeExpandableListAdapter(this, eventIds, terminal, organizerRepo, configRepo, eventLogger);
        ticketsContainer.setOnRefreshListener( this::refreshList);
        // The adapter is first loaded with a null query before being attached; onClose later
        // passes an empty string instead.
        expListAdapter.refresh(null);
        expandableListView.setAdapter(expListAdapter);

        // While the query is not numeric, only one group stays open: opening a group collapses the
        // previous one. With a numeric query such as "1234", several groups may stay expanded and
        // previousItem is not updated.
        expandableListView.setOnGroupExpandListener(groupPosition -> {
            if (groupPosition != previousItem) {
                if (!StringUtil.isNumeric(searchString)) {
                    expandableListView.collapseGroup(previousItem);
                    previousItem = groupPosition;
                }
            }
        });

        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // pull-to-refresh only when the list is scrolled to the very top
                if (expandableListView.getChildAt(0) != null) {
                    int firstVisPos = expandableListView.getFirstVisiblePosition();
                    // Example: first visible position 0 with its top at 0 enables the swipe; after
                    // scrolling a few pixels down, topPos turns negative and the swipe is
                    // disabled, so the gesture scrolls the list instead.
                    int topPos = expandableListView.getChildAt(0).getTop();
                    ticketsContainer.setEnabled(firstVisPos == 0 && topPos == 0);
                }
            }
        });
        // Shows the stored last-sync time at start; later sync messages keep it current.
        ScannerActivity.updateLastSyncTime(null, binding.content.textLastSync, configRepo);
        // Tells the shared sync manager which scan mode this screen was opened in.
        ScannerSyncManager.getInstance().setMode(mode);

    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        if(mode == ScannerActivity.SCAN_IN){
            toolbar.setNavigationIcon(R.drawable.ic_backblue);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_back_purple);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Set the searchable configuration for the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.searchButton);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Lets the expanded search view take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        // The SearchView's own search icon is replaced with one whose color matches the scan mode.
        ImageView searchButtonImage = searchView.findViewById(R.id.search_button);
        if(mode == ScannerActivity.SCAN_IN){
            searchButtonImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_scan_search));

        } else {
            searchButtonImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_scan_search_purple));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override protected int contentViewId() {
        return R.layout.activity_search_customer;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides this screen out to the right after the back navigation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public boolean onClose() {
        searchString = "";
        expListAdapter.refresh("");
        Timber.d("SYNC: onClose / ?");
        // Returning false lets the SearchView carry out its default close handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        searchString = s;
        expListAdapter.refresh(s);
        Timber.d("SYNC: text submit / "+s);
        // Returning false keeps the SearchView's default submit action; since each keystroke
        // already goes through onQueryTextChange, a submit mostly repeats the last refresh.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        searchString = s;
        expListAdapter.refresh(s);
        Timber.d("SYNC: text change / "+s);
        return false;
    }

    private void refreshList() {
        // This only flags the manager to download soon; the DOWNLOAD_COMPLETED or DOWNLOAD_ERROR
        // branch of handleMessage turns the spinner off.
        ScannerSyncManager.getInstance().setShouldDownloadAsap();
        // Posting defers setRefreshing to the view's message queue instead of calling it inside
        // the refresh callback.
        binding.content.ticketsContainer.post(() -> binding.content.ticketsContainer.setRefreshing(true));
    }

}
