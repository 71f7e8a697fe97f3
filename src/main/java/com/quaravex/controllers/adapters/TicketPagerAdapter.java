/*
 * Builds one swipeable page per bought ticket, showing the ticket's event, seating, order id, a
 * barcode and a QR code. instantiateItem inflates ticket_layout, finds the event stored in Realm
 * under the ticket's eventId and fills or hides the event fields from it. It then asks the user
 * repo for the event to detect online venues, draws or loads both codes, and wires taps to the
 * event details and fullscreen barcode screens. The page view itself is the key object:
 * instantiateItem adds it to the pager, isViewFromObject compares by identity and destroyItem
 * removes it again. Colours and border come from the Theme passed in.
 */
package com.quaravex.controllers.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quaravex.R;
import com.quaravex.controllers.activities.EventInfoActivity;
import com.quaravex.controllers.activities.FullscreenBarcode;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v1.Location;
import com.quaravex.models.v2.BoughtTicketEventV2;
import com.quaravex.models.v2.BoughtTicketV2;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.EventUtils;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.Theme;
import com.quaravex.tools.Utils;
import com.google.zxing.WriterException;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Adapter to handle ViewPager for tickets
 */
public class TicketPagerAdapter extends PagerAdapter {
    /**
     * Shared by every page, created once from the activity in the constructor.
     */
    private LayoutInflater layoutInflater;
    /**
     * Backing list; page positions index straight into it, so it must not change without the pager
     * being told.
     */
    private List<BoughtTicketV2> ticketV2s;
    /**
     * When true and saved images exist for a barcode, pages read the codes from app-private files
     * instead of generating them.
     */
    private static boolean CacheBitmap = false;
    /**
     * Kept as an Activity, not a plain Context, because pages start activities for a result and
     * set transitions.
     */
    private Activity context;
    private ConfigRepo configRepo;
    private UserRepo userRepo;
    private Theme theme;

    /**
     * Constructor
     *
     * @param context        the activity context
     * @param ticketV2s      List of bought tickets
     * @param configRepo     the repo for configs
     */
    public TicketPagerAdapter(Activity context, List<BoughtTicketV2> ticketV2s, ConfigRepo configRepo, UserRepo userRepo, Theme theme) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.ticketV2s = ticketV2s;
        this.context = context;
        this.configRepo = configRepo;
        this.userRepo = userRepo;
        this.theme = theme;
    }

    @Override public int getCount() {
        // One page per ticket, so an empty list gives a pager with no pages.
        return ticketV2s.size();
    }

    /**
     * @param position the position in the list to return the appropiated element
     * @return the element at position in list
     */
    public BoughtTicketV2 getTicket(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
        return ticketV2s.get(position);
    }

    /**
     * @param collection the group of view pager views
     * @param position   the position to be instantiated, is required because implementation with
     *                   many situations
     * @return a View with CurrentPosition's data
     */
    @NonNull @Override public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        // Inflated without attaching; the view is added to the pager further down, once all its
        // fields are bound.
        View ticketDetailView = layoutInflater.inflate(R.layout.ticket_layout, collection, false);
        TextView type_text_view = ticketDetailView.findViewById(R.id.ticket_type);
        TextView info_body_orderid = ticketDetailView.findViewById(R.id.ticket_orderid_text);
        TextView orderid_text_view = ticketDetailView.findViewById(R.id.ticket_orderid);
        TextView eventNameText = ticketDetailView.findViewById(R.id.ticket_event_name);
        TextView venueText = ticketDetailView.findViewById(R.id.ticket_venue);
        TextView info_location_text = ticketDetailView.findViewById(R.id.ticket_location);
        TextView info_body_start = ticketDetailView.findViewById(R.id.ticket_event_start);
        TextView info_body_end = ticketDetailView.findViewById(R.id.ticket_event_end);
        ImageView qr_code_image_view = ticketDetailView.findViewById(R.id.ticket_qr);
        ImageView barcode_image_view = ticketDetailView.findViewById(R.id.ticket_barcode);
        LinearLayout seatingLayout = ticketDetailView.findViewById(R.id.seating_area);
        View ticketContainer = ticketDetailView.findViewById(R.id.container);
        TextView seatingLabels = ticketDetailView.findViewById(R.id.seatingLabels);
        TextView seatingStrings = ticketDetailView.findViewById(R.id.seatingTexts);
        LinearLayout barCodeQrLayout = ticketDetailView.findViewById(R.id.barcode_qr_layout);

        // The barcode text drives both code images, the cache file names and the fullscreen
        // screen.
        final BoughtTicketV2 ticket = ticketV2s.get(position);
        String barcode_text = ticket.getBarcode();
        BoughtTicketEventV2 ticketEvent = null;

        // Looks up the locally stored event for this ticket; if several rows share the eventId
        // only the first is used, and with none every event field is hidden.
        RealmResults<BoughtTicketEventV2> result =
                Realm.getDefaultInstance()
                        .where(BoughtTicketEventV2.class)
                        .equalTo("eventId", ticket.getEventId())
                        .findAll();
        if (result.size() > 0) {
            ticketEvent = result.first();
        }

        if (ticketEvent == null) {
            eventNameText.setVisibility(GONE);
            info_location_text.setVisibility(GONE);
            info_body_start.setVisibility(GONE);
            info_body_end.setVisibility(GONE);
        } else {
            eventNameText.setVisibility(VISIBLE);
            eventNameText.setText(ticketEvent.getName());
            final BoughtTicketEventV2 finalTicketEvent = ticketEvent;
            // Tapping the event name opens the event details, passing what that screen needs to
            // draw before it loads more.
            eventNameText.setOnClickListener(action -> {
                Intent in = new Intent(context, EventInfoActivity.class);
                in.putExtra("eventId", ticket.getEventId());
                in.putExtra("from", "tickets");
                in.putExtra("name", finalTicketEvent.getName());
                in.putExtra("image_url", finalTicketEvent.getImageUrl());

                in.putExtra("eventSource", AnalyticsLog.EventSource.boughtTicket);

                // The result arrives in the hosting activity under request code 2709.
                context.startActivityForResult(in, 2709);
            });

            if (ticketEvent.getLocation() != null) {
                Location loc = ticketEvent.getLocation();
                String address = loc.getAddress();
                String postalcode = loc.getPostalCode();
                String city = loc.getCity();
                // Joins only the parts that are present, e.g. address "Main St 1", postal code
                // "1234", city "Town" gives "Main St 1, 1234 Town"; with no address it gives "1234
                // Town".
                String formattedLoc = ((address == null) ? "" : address + ", ") + ((postalcode == null) ? "" : postalcode + " ") + (city == null ? "" : city);
                info_location_text.setText(formattedLoc);
                info_location_text.setVisibility(VISIBLE);
            } else {
                info_location_text.setVisibility(GONE);
            }

            // Asynchronous lookup of the full event. For online venues it replaces the address
            // line with the configured online title, even when the location was hidden above. On
            // failure the location text stays as set above.
            userRepo.getEventOnId(ticket.getEventId(), configRepo, new AsyncCallback<Event>() {
                @Override public void success(Event event) {
                    if (event.getVenueCategory().equals("online")) {
                        // The callback may arrive off the main thread, so the view is only touched
                        // from a task posted to the main thread.
                        Utils.runOnMain(() -> {
                            info_location_text.setText(configRepo.getValue("manage.event.create.page.online.title"));
                            info_location_text.setVisibility(VISIBLE);
                        });
                    }
                }

                @Override public void failure(Throwable e) {

                }
            });

            // Falls back to -1 when no organisation is found for the event.
            int orgId = EventUtils.searchOrgId(ticketEvent.getEventId(), -1, userRepo, configRepo);

            // A positive org id picks the organisation-aware ticket date format; 0 or the -1
            // fallback picks the short date format.
            if (orgId > 0) {
                info_body_start.setText(Utils.capitalize(Formatter.dateToTicketDate(ticketEvent.getStart(), orgId)));
                info_body_end.setText(Utils.capitalize(Formatter.dateToTicketDate(ticketEvent.getEnd(), orgId)));
            } else {
                info_body_start.setText(Utils.capitalize(Formatter.dateToShortDate(ticketEvent.getStart(), orgId)));
                info_body_end.setText(Utils.capitalize(Formatter.dateToShortDate(ticketEvent.getEnd(), orgId)));
            }
            info_body_start.setVisibility(VISIBLE);
            info_body_end.setVisibility(VISIBLE);
        }

        type_text_view.setText(ticket.getTypeName());
        info_body_orderid.setText(configRepo.getValue("uiTicketOrderId"));
        orderid_text_view.setText(ticket.getOrderId());

        // A null, empty or literal "null" seat category all count as no seating.
        if (ticket.getSeatCategory() == null || ticket.getSeatCategory().equals("") || ticket.getSeatCategory().equals("null")) {
            // Without seating the venue text shows and the event name may take four lines; with
            // seating it gets two, leaving room for the seat rows.
            seatingLayout.setVisibility(GONE);
            venueText.setVisibility(VISIBLE);
            eventNameText.setLines(4);
        } else {
            seatingLayout.setVisibility(VISIBLE);
            // The second argument selects what comes back: 0 gives the label column, 1 the
            // matching values column.
            String labels = BoughtTicketV2.getSeatingStuff(configRepo, 0, ticket);
            String text = BoughtTicketV2.getSeatingStuff(configRepo, 1, ticket);
            seatingLabels.setText(labels);
            seatingStrings.setText(text);
            eventNameText.setLines(2);
            venueText.setVisibility(GONE);
        }
        //END: ticket seats

        Bitmap bitmap = null;
        Bitmap bitmap2 = null;
        // Cached path: reads the files saved earlier under the barcode text plus "barcode.png" and
        // "qr.png".
        if (CacheBitmap && Utils.existsBarcodeImages(context, barcode_text)) {
            try {
                FileInputStream in = context.openFileInput(barcode_text + "barcode.png");
                bitmap = BitmapFactory.decodeStream(in);
                barcode_image_view.setImageBitmap(BitmapFactory.decodeStream(in));
                in = context.openFileInput(barcode_text + "qr.png");
                bitmap2 = BitmapFactory.decodeStream(in);
                qr_code_image_view.setImageBitmap(BitmapFactory.decodeStream(in));
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                Theme.White white = new Theme.White(context);
                // Type 1 yields the image shown as the barcode and type 0 the one shown as the QR
                // code, both drawn with the white theme. They are then saved so the cached path
                // can find them.
                bitmap = Utils.generateCode(barcode_text, 1, white);
                bitmap2 = Utils.generateCode(barcode_text, 0, white);
                Utils.saveBarcodeImagesOnDevice(context, barcode_text, bitmap, bitmap2);
            } catch (WriterException | IOException e) {
                e.printStackTrace();
            }
        }
        // Set after both branches, so whatever each branch produced, or null, ends up in the
        // views.
        barcode_image_view.setImageBitmap(bitmap);
        qr_code_image_view.setImageBitmap(bitmap2);

        // Tapping either code opens the fullscreen barcode screen, which gets only the barcode
        // text.
        barCodeQrLayout.setOnClickListener(view -> {
            context.overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
            Intent intent = new Intent(context, FullscreenBarcode.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("barcode", barcode_text);
            context.startActivity(intent);
        });

        // Must be added to the pager's container here; the pager does not attach the returned
        // object itself.
        collection.addView(ticketDetailView);
        // Light theme uses the plain border, dark theme the black one.
        int ticket_resID = R.drawable.ticket_border;
        if (theme.isDark()) {
            ticket_resID = R.drawable.ticket_listview_border_black;
        }
        ticketContainer.setBackgroundResource(ticket_resID);
        // Type and order id text use the softer contrast colour; the other labels use full
        // contrast.
        type_text_view.setTextColor(theme.lessContrast().resolved);
        info_body_orderid.setTextColor(theme.contrast().resolved);
        orderid_text_view.setTextColor(theme.lessContrast().resolved);
        venueText.setTextColor(theme.contrast().resolved);
        info_location_text.setTextColor(theme.contrast().resolved);
        info_body_start.setTextColor(theme.contrast().resolved);
        info_body_end.setTextColor(theme.contrast().resolved);
        seatingLabels.setTextColor(theme.contrast().resolved);
        seatingStrings.setTextColor(theme.contrast().resolved);
        // The view doubles as the page key, which is what isViewFromObject relies on.
        return ticketDetailView;
    }

    /**
     * @param collection Group of views to be deleted
     * @param position   the position to be instantiated
     * @param view       the object to be compared
     */
    @Override public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        // The cast requires the root of ticket_layout to be a LinearLayout, otherwise it throws
        // ClassCastException.
        collection.removeView((LinearLayout) view);
    }

    /**
     * @param view   the view to check if it's from the object passed as parameter
     * @param object the object casted of type Object passed as parameter
     * @return boolean if the view to be compared it's from the object passed as parameter
     */
    @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check, matching instantiateItem returning the page view as its key.
        return view == object;
    }
}
