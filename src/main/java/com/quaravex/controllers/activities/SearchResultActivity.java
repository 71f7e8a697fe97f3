/*
 * Runs one Algolia event search built from the intent's extras and shows the hits in a two-column
 * grid. search composes the query text, an optional geographic radius and a filter string, then
 * asks AlgoliaManager. show stops the spinner, fills the adapter and toggles the empty message.
 * Pull-to-refresh repeats the same search, and a ticket bought from a hit is passed up to the
 * caller.
 */
package com.quaravex.controllers.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.algolia.search.saas.AbstractQuery;
import com.algolia.search.saas.Query;
import com.quaravex.R;
import com.quaravex.controllers.custom.HorizontalAdapter;
import com.quaravex.models.EventLocationType;
import com.quaravex.models.v1.Event;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.GPSTracker;
import com.quaravex.tools.SearchEngine;
import com.quaravex.tools.Utils;
import com.quaravex.tools.clerkio.AlgoliaManager;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Events found by a typed search, a category tile, the nearby tile or the filters screen; a tap
 * opens the event, and a bought ticket is handed back to the caller.
 */
public class SearchResultActivity extends BaseActivity {

    private HorizontalAdapter adapter;
    private SwipeRefreshLayout searchContainer;
    private View nothingFound;

    /**
     * For nearby searches the NEARBY marker replaces the query in SEARCH_TAG, so search later
     * treats it as a location search.
     */
    public static Intent getIntent(Context context, String query, String categoryName, boolean isQuery, boolean nearby) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(BrowseActivity.SEARCH_TAG, nearby ? BrowseActivity.NEARBY : query);
        intent.putExtra(BrowseActivity.TITLE, categoryName);
        intent.putExtra(BrowseActivity.ISQUERY, isQuery);
        return intent;
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_searchresults;
    }

    @Override
    protected void initLayout() {
        setTitle(getIntent().getStringExtra(BrowseActivity.TITLE));
        adapter = new HorizontalAdapter(this, "search", AnalyticsLog.EventSource.searchbar);
        // Starts with an empty list so the grid has an adapter before the first result.
        adapter.setData(new ArrayList<Event>(), null, null, AnalyticsLog.EventSource.searchbar, "");
        RecyclerView list = findViewById(R.id.listview_browse);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        nothingFound = findViewById(R.id.nothingFoundMessageContainer);
        ((android.widget.TextView) findViewById(R.id.nothingFoundMessageTextView)).setText(configRepo.getValue("uiSearchNoResults"));
        searchContainer = findViewById(R.id.searchcontainer);
        // A refresh reads the same intent again, so it repeats the same search.
        searchContainer.setOnRefreshListener(this::search);
        search();
    }

    private void search() {
        Intent intent = getIntent();
        String tag = Utils.strCoalesce(intent.getStringExtra(BrowseActivity.SEARCH_TAG), "");
        boolean isQuery = intent.getBooleanExtra(BrowseActivity.ISQUERY, false);
        // The tag becomes query text only for typed searches; category and nearby searches send
        // empty text and rely on filters.
        Query query = new Query(isQuery ? tag : "");
        // Every search starts from the organisation filter; each later clause is appended with
        // AND.
        StringBuilder filters = new StringBuilder(Utils.addOrgFilter(SearchEngine.Algolia));
        if (BrowseActivity.NEARBY.equals(tag)) {
            GPSTracker gps = new GPSTracker(this);
            query.setAroundLatLng(new AbstractQuery.LatLng(gps.getLatitude(), gps.getLongitude()));
            // The distance extra is in kilometres; the default 50 becomes a 50000 metre radius.
            query.setAroundRadius(intent.getIntExtra("FILTER_DISTANCE", 50) * 1000);
        } else if (!isQuery && !tag.isEmpty()) {
            // A non-query, non-nearby tag is a category name, so category tile searches filter on
            // it.
            filters.append(" AND category:").append(tag);
        }
        LatLng location = intent.getParcelableExtra("FILTER_LOCATION");
        // A location from the filters screen is set after the GPS one, so it replaces the GPS
        // centre when both exist.
        if (location != null) {
            query.setAroundLatLng(new AbstractQuery.LatLng(location.latitude, location.longitude));
            query.setAroundRadius(intent.getIntExtra("FILTER_DISTANCE", 50) * 1000);
        }
        EventLocationType type = (EventLocationType) intent.getSerializableExtra("FILTER_TYPE");
        if (type != null) {
            // Appends true for Online and false for any other type.
            filters.append(" AND online:").append(type == EventLocationType.Online);
        }
        String categories = intent.getStringExtra("FILTER_CATEGORY");
        if (categories != null) {
            // Categories come joined by "+", so "music+sport" becomes " AND (category:music OR
            // category:sport)".
            filters.append(" AND (category:").append(categories.replace("+", " OR category:")).append(")");
        }
        Date startMin = (Date) intent.getSerializableExtra("FILTER_STARTMIN");
        Date startMax = (Date) intent.getSerializableExtra("FILTER_STARTMAX");
        if (startMin != null) {
            // Dates are turned into epoch seconds to match start_epoch.
            filters.append(" AND start_epoch >= ").append(startMin.getTime() / 1000);
        }
        if (startMax != null) {
            filters.append(" AND start_epoch <= ").append(startMax.getTime() / 1000);
        }
        // The price range is added only when a maximum exists; a missing minimum counts as 0.
        if (intent.hasExtra("FILTER_PRICEMAX")) {
            filters.append(" AND min_price >= ").append(intent.getIntExtra("FILTER_PRICEMIN", 0))
                    .append(" AND min_price <= ").append(intent.getIntExtra("FILTER_PRICEMAX", 0));
        }
        query.setFilters(filters.toString());
        // The spinner also shows on the first search, not only on pull-to-refresh.
        searchContainer.setRefreshing(true);
        AlgoliaManager.INSTANCE.searchAlgoliaEvents(query, true, new AsyncCallback<List<Event>>() {
            @Override
            public void success(List<Event> events) {
                Utils.runOnMain(() -> show(events));
            }

            @Override
            public void failure(Throwable throwable) {
                // A failed search shows an empty list, so the no-results message appears.
                Utils.runOnMain(() -> show(new ArrayList<>()));
            }
        });
    }

    private void show(List<Event> events) {
        searchContainer.setRefreshing(false);
        adapter.setData(events, null, getIntent().getStringExtra(BrowseActivity.TITLE), AnalyticsLog.EventSource.searchbar, "");
        nothingFound.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with ticketBought closes this screen, whatever the result code.
        if (data != null && data.hasExtra("ticketBought")) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
