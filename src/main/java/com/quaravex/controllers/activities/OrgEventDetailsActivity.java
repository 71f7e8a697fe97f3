package com.quaravex.controllers.activities;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaravex.R;
import com.quaravex.controllers.adapters.EventStatsExpandableListAdapter;
import com.quaravex.controllers.fragments.YourEventsFragment;
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.models.v2.EventStatsCellData;
import com.quaravex.models.v2.TimeSlot;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.Utils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * An organiser's event (or sub-event): its sales statistics, the advertising switch, and the way
 * to scanning or selling tickets.
 */
public class OrgEventDetailsActivity extends BaseActivity {

    private EventStatsCellData.BTTotalStats eventStats;
    private ExpandableListView list;
    private SwipeRefreshLayout swipeRefresh;
    private OrgEvent event;
    private boolean isSubevent;
    private long eventId;

    public EventStatsCellData.BTTotalStats getEventStats() {
        return eventStats;
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_orgeventdetails;
    }

    @Override
    protected void initLayout() {
        eventId = getIntent().getLongExtra("eventIds", 0);
        String name = getIntent().getStringExtra("eventName");
        boolean isEmployee = getIntent().getBooleanExtra("isEmployee", false);
        isSubevent = getIntent().getBooleanExtra("isSubevent", false);
        TimeSlot timeSlot = (TimeSlot) getIntent().getSerializableExtra("timeslot");
        event = timeSlot != null ? timeSlot.getOrgEvent()
                : Realm.getDefaultInstance().where(OrgEvent.class).equalTo("eventId", eventId).findFirst();
        if (event == null) {
            event = new OrgEvent();
            event.setEventId(eventId);
        }

        list = findViewById(R.id.expandable_list_eventstats);
        list.addHeaderView(getLayoutInflater().inflate(R.layout.header_eventdetails, list, false));
        ((TextView) findViewById(R.id.text_event_name_stat)).setText(name);
        ((TextView) findViewById(R.id.text_event_name_date)).setText(getIntent().getStringExtra("event_date"));
        Utils.glideUrlInImageView(this, getIntent().getStringExtra("eventImageUrl"), (ImageView) findViewById(R.id.image_event));

        findViewById(R.id.text_scan_tickets).setOnClickListener(v ->
                YourEventsFragment.employeeOnClick(this, (int) eventId, name, isEmployee, configRepo));
        findViewById(R.id.stat_back).setOnClickListener(v -> finish());
        swipeRefresh = findViewById(R.id.event_details_swiperefresh);
        swipeRefresh.setOnRefreshListener(this::loadStats);
        loadStats();
    }

    private void loadStats() {
        organizerRepo.getStats(eventId, true, true, new AsyncCallback<List<EventStatsCellData>>() {
            @Override
            public void success(List<EventStatsCellData> stats) {
                organizerRepo.getBillettoAdvertisingState(eventId, new AsyncCallback<JSONObject>() {
                    @Override
                    public void success(JSONObject state) {
                        show(stats, Boolean.TRUE.equals(Utils.navigate(state, "data", "attributes", "enabled")));
                    }

                    @Override
                    public void failure(Throwable throwable) {
                        show(stats, false);
                    }
                });
            }

            @Override
            public void failure(Throwable throwable) {
                Utils.runOnMain(() -> swipeRefresh.setRefreshing(false));
            }
        });
    }

    private void show(List<EventStatsCellData> stats, boolean advertisingEnabled) {
        Utils.runOnMain(() -> {
            eventStats = EventStatsCellData.BTTotalStats.getTotalCell(stats);
            EventStatsExpandableListAdapter adapter = new EventStatsExpandableListAdapter(this, organizerRepo, userRepo, configRepo, event, isSubevent);
            adapter.updateData(new ArrayList<>(stats), advertisingEnabled);
            list.setAdapter(adapter);
            swipeRefresh.setRefreshing(false);
        });
    }
}
