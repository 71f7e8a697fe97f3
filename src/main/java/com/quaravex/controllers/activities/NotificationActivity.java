/*
 * Lists notifications in the inbox layout and reloads them on pull-to-refresh. A tap sends the
 * item to GetStreamManager to be marked read, and the adapter reloads once that call answers.
 */
package com.quaravex.controllers.activities;

import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaravex.R;
import com.quaravex.controllers.adapters.NotificationsAdapter;
import com.quaravex.network.getstream.GetStreamManager;

/**
 * The organiser's notifications from the event feed; tapping one marks it read.
 */
public class NotificationActivity extends BaseActivity {

    @Override
    protected int contentViewId() {
        return R.layout.fragment_inbox;
    }

    @Override
    protected void initLayout() {
        NotificationsAdapter adapter = new NotificationsAdapter(this, configRepo, userRepo);
        ListView list = findViewById(R.id.listView_conversation);
        list.setAdapter(adapter);
        // The list reloads after the read call answers, whatever the callback's argument.
        list.setOnItemClickListener((parent, view, position, id) ->
                GetStreamManager.getInstance().setRead(adapter.getItem(position), read -> adapter.updateData()));
        // The layout must make the SwipeRefreshLayout the list's direct parent, or this cast
        // fails.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        refresh.setOnRefreshListener(() -> {
            adapter.updateData();
            // The spinner stops right after updateData is called and does not wait for the data to
            // arrive.
            refresh.setRefreshing(false);
        });
    }
}
