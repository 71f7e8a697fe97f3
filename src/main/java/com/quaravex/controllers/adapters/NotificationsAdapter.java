/*
 * Feeds a ListView with notification groups taken from GetStreamManager's event feed. The
 * constructor starts one fetch through updateData, and each later call swaps in a whole new list
 * once the callback reaches the UI thread, so getCount and getView read a list that was set on
 * that thread. getView builds a new row on each call. It hands the group to
 * NotificationGroupWrapper, which supplies the HTML title and the avatar drawable, then colours
 * the row by read state.
 */
package com.quaravex.controllers.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.network.getstream.BTNotificationActivity;
import com.quaravex.network.getstream.GetStreamManager;
import com.quaravex.network.getstream.NotificationGroupWrapper;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.getstream.core.models.NotificationGroup;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<NotificationGroup<BTNotificationActivity>> groups = new ArrayList<>();
    private Activity activity;
    private ConfigRepo configRepo;
    private UserRepo userRepo;

    public NotificationsAdapter(
            Activity activity,
            ConfigRepo configRepo,
            UserRepo userRepo
    ) {
        // The inflater is fetched from the activity once and reused for every row getView builds.
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.configRepo = configRepo;
        this.userRepo = userRepo;

        // Until the feed answers, groups is the empty list from its declaration, so the list
        // starts with zero rows.
        updateData();
    }

    /**
     * Replaces the whole list with whatever the feed returns; the field is set and the change
     * notification sent together on the UI thread.
     */
    public void updateData() {
        GetStreamManager.getInstance().eventFeed(groups -> {
            activity.runOnUiThread(() -> {
                this.groups = groups;
                notifyDataSetChanged();
            });
        });
    }

    @Override
    public int getCount() {
        // If a feed callback delivers null instead of a list, this check makes the list show no
        // rows.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public NotificationGroup<BTNotificationActivity> getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is taken from the hash of the group's ID rather than from the position.
        return getItem(position).getID().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a fresh row and nothing from a
        // previously shown group carries over.
        View rowView = mInflater.inflate(R.layout.listitem_notification, parent, false);
        NotificationGroup<BTNotificationActivity> group = getItem(position);
        NotificationGroupWrapper wrapper = new NotificationGroupWrapper(group, configRepo, userRepo);

        TextView title = (TextView) rowView.findViewById(R.id.title);
        TextView timestamp = (TextView) rowView.findViewById(R.id.timestamp);
        CircleImageView image = (CircleImageView) rowView.findViewById(R.id.image);

        // viewData returns the title markup and can hand a drawable to the avatar through the
        // setImageDrawable reference. When it returns null, the title and timestamp keep whatever
        // the layout gives them.
        String data = wrapper.viewData(activity.getResources(), image::setImageDrawable);
        if (data != null) {
            title.setText(Html.fromHtml(data));
            timestamp.setText(Utils.timeAgo(group.getCreatedAt()));
        }

        // Read groups get a white background and unread groups light gray.
        if (group.isRead()) {
            rowView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else {
            rowView.setBackgroundColor(activity.getResources().getColor(R.color.lightGray));
        }

        return rowView;
    }
}
