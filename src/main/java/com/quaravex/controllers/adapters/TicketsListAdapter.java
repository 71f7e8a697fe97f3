/*
 * Lists the events the user holds tickets for, ordered by start date, one row per event showing a
 * stacked ticket graphic. updateData reloads the events from the user repo on the UI thread and
 * notifies the list. getView then looks up that event's tickets to fill the count, the stack
 * depth, the time range and the first ticket's type and order id. getTickets gives callers the
 * tickets for a row by the same eventId lookup.
 */
package com.quaravex.controllers.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.models.v2.BoughtTicketEventV2;
import com.quaravex.models.v2.BoughtTicketV2;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.EventUtils;
import com.quaravex.tools.ExtensionsKt;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.Theme;
import com.quaravex.tools.Utils;
import com.bumptech.glide.DrawableTypeRequest;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

/**
 * Adapter to handle the list of Bought Tickets Events
 */
public class TicketsListAdapter extends BaseAdapter {
    private List<BoughtTicketEventV2> events;
    private LayoutInflater mInflater;
    private UserRepo userRepo;
    private ConfigRepo configRepo;
    private Activity context;
    private Theme theme;

    /**
     * Contructor
     *
     * @param context    the activity's context
     * @param userRepo   the user repository
     * @param configRepo the config repository
     */
    public TicketsListAdapter(Activity context, UserRepo userRepo, ConfigRepo configRepo, Theme theme) {
        this.userRepo = userRepo;
        this.configRepo = configRepo;
        this.context = context;
        this.theme = theme;

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When constructed on the UI thread, runOnUiThread runs the reload at once, so the list is
        // filled before the constructor returns.
        updateData();
    }

    /**
     * Replaces the existing list with a fresh one from the user repo.
     */
    public void updateData() {
        // The list is replaced and the adapter notified together on the UI thread, so the ListView
        // never sees a swapped list without a matching notification.
        context.runOnUiThread(() -> {
            events = Utils.detachAll(userRepo.getBoughtEventsFromRealm());
            // Ascending by start date with missing dates first: starts null, March 3 and March 1
            // sort as null, March 1, March 3.
            events = ExtensionsKt.sort(events, (o1, o2) -> {
                final Date startDate1 = o1.getStart();
                final Date startDate2 = o2.getStart();
                if (startDate1 == null) return startDate2 == null ? 0 : -1;
                if (startDate2 == null) return 1;
                return startDate1.compareTo(startDate2);
            });
            notifyDataSetChanged();
        });
    }

    /**
     * @return the total count of Bought Events in the list
     */
    @Override public int getCount() {
        // Requires updateData to have run at least once, since events starts out null.
        return events.size();
    }

    /**
     * @param position the position to get from the list
     * @return a BoughtTicketEventV2 element at position
     */
    @Override public BoughtTicketEventV2 getItem(int position) {
        return events.get(position);
    }

    /**
     * @return the entire list with Bought Events
     */
    public List<BoughtTicketEventV2> getItems() { return events; }

    /**
     * Returns tickets related to a given event index.
     * @param position
     * @return list of tickets
     */
    public List<BoughtTicketV2> getTickets(int position) {
        // Tickets are found by the row's eventId, the same lookup getView uses for its count.
        RealmResults<BoughtTicketV2> items = userRepo.getTicketsFromEventId(getItem(position).getEventId());
        items.sort("typeId", Sort.DESCENDING);
        return items;
    }

    @Override public long getItemId(int position) {
        // Row ids are positions, so they change whenever the list is reordered or reloaded.
        return position;
    }

    /**
     * @param position    the position to get from the list
     * @param convertView the view to be set with Data
     * @param parent      parent of this view (ListView)
     * @return a View with list's CurrentPosition data
     */
    @Override public View getView(final int position, View convertView, final ViewGroup parent) {

        RelativeLayout oneTicket;
        RelativeLayout twoTickets;
        RelativeLayout threeTickets;

        // Both branches look up the same three stack layers; a recycled row is simply searched
        // again.
        if (convertView == null) {
            // Without a parent there is nowhere to inflate into, so no row is produced.
            if (parent == null) {
                return null;
            }
            if (Utils.isTablet()) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_ticket, parent, false);
            } else {
                convertView = mInflater.inflate(R.layout.listitem_ticket, parent, false);
            }

            oneTicket = convertView.findViewById(R.id.oneTicket);
            twoTickets = convertView.findViewById(R.id.twoTickets);
            threeTickets = convertView.findViewById(R.id.threeOrMoreTickets);
        } else {
            oneTicket = convertView.findViewById(R.id.oneTicket);
            twoTickets = convertView.findViewById(R.id.twoTickets);
            threeTickets = convertView.findViewById(R.id.threeOrMoreTickets);
        }

        BoughtTicketEventV2 currentPosition = getItem(position);

        List<BoughtTicketV2> ticketsForEvent = userRepo.getTicketsFromEventId(currentPosition.getEventId());
        // An event with no tickets is returned without binding, so a recycled row keeps what it
        // showed before.
        if (ticketsForEvent == null || ticketsForEvent.size() < 1) {
            return convertView;
        }

        if (convertView == null) {
            return null;
        }

        ImageView ticketImage = convertView.findViewById(R.id.imageTicket);
        DrawableTypeRequest<String> glide = Utils.getGlide(context, currentPosition.getImageUrl());
        if (glide != null) {
            glide.into(ticketImage);
        }

        TextView tc = convertView.findViewById(R.id.ticket_count);
        tc.setText(ticketsForEvent.size() + " x");

        // The stack shows one layer per ticket up to three: 1 ticket shows only the first, 2 show
        // two, 5 show all three with the count "5 x". INVISIBLE keeps the row height constant.
        if (ticketsForEvent.size() == 1) {
            twoTickets.setVisibility(View.INVISIBLE);
            threeTickets.setVisibility(View.INVISIBLE);
        }

        if (ticketsForEvent.size() == 2) {
            twoTickets.setVisibility(View.VISIBLE);
            threeTickets.setVisibility(View.INVISIBLE);
        }

        if (ticketsForEvent.size() >= 3) {
            twoTickets.setVisibility(View.VISIBLE);
            threeTickets.setVisibility(View.VISIBLE);
        }

        TextView info_body_orderid = convertView.findViewById(R.id.ticket_orderid_text);
        info_body_orderid.setText(configRepo.getValue("uiTicketOrderId"));
        TextView eventNameText = convertView.findViewById(R.id.event_name);
        eventNameText.setText(currentPosition.getName());
        TextView info_body_time = convertView.findViewById(R.id.ticket_time);
        int orgId = EventUtils.searchOrgId(currentPosition.getEventId(), -1, userRepo, configRepo);
        // One string "start - end", capitalised as a whole, using the organisation-aware date
        // format.
        info_body_time.setText(Utils.capitalize(Formatter.dateToTicketDate(currentPosition.getStart(), orgId) + " - " + Formatter.dateToTicketDate(currentPosition.getEnd(), orgId)));
        TextView type_text_view = convertView.findViewById(R.id.ticket_type);
        // Type name and order id come from the first ticket only, whatever the count.
        type_text_view.setText(ticketsForEvent.get(0).getTypeName());
        TextView orderid_text_view = convertView.findViewById(R.id.ticket_orderid);
        orderid_text_view.setText(ticketsForEvent.get(0).getOrderId());

        applyTheme(oneTicket);
        applyTheme(twoTickets);
        applyTheme(threeTickets);

        // The overlay over the event image follows the theme's contrast overlay colour.
        convertView.findViewById(R.id.imageTicketGradient).setBackgroundColor(theme.contrastOverlay().resolved);

        return convertView;
    }

    /**
     * Gives each stack layer the light or dark border, matching the current theme.
     */
    private void applyTheme(RelativeLayout relativeLayout) {
        int ticket_resID = R.drawable.ticket_listview_border;
        if (theme.isDark()) {
            ticket_resID = R.drawable.ticket_listview_border_black;
        }
        relativeLayout.setBackgroundResource(ticket_resID);
    }
}
