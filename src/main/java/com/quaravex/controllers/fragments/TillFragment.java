/*
 * Runs a box-office till screen for one event. Ticket types are listed from the local Realm store,
 * and the seller taps plus and minus to build a basket of counts per type name, with a running
 * total in cents kept alongside. The basket map and total are mirrored into the TillManager
 * singleton, and a basket already held there is restored when the view is created. On phones,
 * paying moves to TillConfirmFragment. On tablets a chain of dialogs picks card or cash, checks an
 * email, takes a delivery choice, places the order through organizerRepo and shows success.
 * Pull-to-refresh reloads the ticket types.
 */
package com.quaravex.controllers.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaravex.R;
import com.quaravex.models.v2.BoxOfficeOrder;
import com.quaravex.models.v2.Organisation;
import com.quaravex.models.v2.TicketTypeV2;
import com.quaravex.persistence.Settings;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.TillManager;
import com.quaravex.tools.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class TillFragment extends BaseFragment {
    private ProgressDialog pd;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Each of the three dialogs is constructed once in onCreateView and reused; their layouts are
     * built on first show.
     */
    private tillEmailDialog tillEmailDialog;
    private tillDialog tDialog;
    private tillSuccessDialog tillSuccessDialog;
    private View rootView;
    private Button ordersButton;
    /**
     * Overlay shown while the orders panel is open, so a tap outside the panel closes it instead
     * of reaching the till behind.
     */
    private RelativeLayout interceptLayout;

    // helper variables
    private long eventId;
    /**
     * Basket keyed by ticket type name, holding the count chosen; the basket adapter holds this
     * same map instance, so edits here appear after updateBasket.
     */
    private HashMap<String, Long> ticketsBought;
    /**
     * Sum of getPriceWithFeeCents for every ticket in the basket; plus raises it, minus lowers it
     * and clamps it at zero, and a successful order resets it.
     */
    private int totalAmountCents;
    /**
     * Confirmation text for the email dialog's switch, built by tillDialog with the chosen payment
     * type substituted in.
     */
    private String switchString;
    private listAdapterTypes adapter;
    private listAdapterBasket adapterBasket;
    /**
     * Number format for the organisation's locale with at least two fraction digits, built in
     * onCreateView.
     */
    private NumberFormat numberFormat;
    /**
     * Delivery choice passed to makeTicketsFromBasket, set to now or later by whichever email
     * dialog button was pressed.
     */
    private String delivery;
    /**
     * Set by setTextTotalView; true sends the buy button to the dialog flow, false to the fragment
     * flow.
     */
    private boolean isTablet;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             Bundle savedInstanceState) {

        // rootView must exist before setTextTotalView runs, since that method looks inside it for
        // the tablet total view; the total shown is whatever totalAmountCents holds before the
        // basket restore below.
        rootView = inflater.inflate(R.layout.fragment_till, container, false);

        // Set the correct total view
        setTextTotalView();

        // Shown after an order is sent from the email dialog, and dismissed in both order
        // callbacks.
        pd = new ProgressDialog(getActivity());

        // Set the loading text
        pd.setTitle(configRepo.getValue("utilLoading"));
        pd.setMessage(configRepo.getValue("orgTillPlacingOrderHeader"));

        // Constructors for the various dialogs to show in the till
        tillEmailDialog = new tillEmailDialog(getActivity());
        tDialog = new tillDialog(getActivity());
        tillSuccessDialog = new tillSuccessDialog(getActivity());

        // Initials amounts etc.
        totalAmountCents = 0;
        ticketsBought = new HashMap<>();
        // Event whose ticket types are shown and bought, read from the hosting activity's intent
        // extras; 0 when the extra is absent.
        eventId = getActivity().getIntent().getExtras().getLong("eventIds", 0);

        // Get the basket data from the singleTon
        if (TillManager.getInstance().getBasketList().size() > 0){
            // A non-empty basket left in the singleton is copied in together with its price, so
            // counts and total carry over into this view.
            ticketsBought.putAll(TillManager.getInstance().getBasketList());
            totalAmountCents = TillManager.getInstance().getPrice();
        }

        adapter = new listAdapterTypes();
        // Passing ticketsBought hands the adapter the same map rather than a copy, which is why
        // notifyDataSetChanged alone refreshes the basket.
        adapterBasket = new listAdapterBasket(getActivity(), ticketsBought);

        // All listviews for the till
        ListView tillBasket;
        ListView ticketTypes;

        // Reference the listviews
        tillBasket = rootView.findViewById(R.id.listTicketInBasket);
        ticketTypes = rootView.findViewById(R.id.listTicketTypes);

        // buy button
        Button buyButton;
        buyButton = rootView.findViewById(R.id.buttonToRegister);
        buyButton.setText(configRepo.getValue("orgTillPay"));

        // Reset all the adapters
        tillBasket.setAdapter(adapterBasket);
        ticketTypes.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Add the onclick listener to the buy button
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty basket only shows an alert; nothing is written to the singleton and
                // nothing is opened.
                if (ticketsBought.size() == 0){
                    // Nothing bought, show alert
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(configRepo.getValue("orgScannerNoTicketsFoundHeader"));
                    builder.setPositiveButton(configRepo.getValue("uiResetPasswordPageAlertEmailSendButton"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                else {
                    // Check what kind of layout it is, fragment layout or dialog layout
                    if (!isTablet) {
                        // fragmentLayout
                        getFragmentManager().beginTransaction().replace(R.id.fragmentcontent, new TillConfirmFragment()).addToBackStack("TillConfirmFragment").commit();
                        // update singleton to final order
                        TillManager.getInstance().setBasketList(ticketsBought);
                        // The singleton is updated after commit is requested; commit is scheduled
                        // rather than run at once, so the basket and price are in place before
                        // TillConfirmFragment is created.
                        TillManager.getInstance().setPrice(totalAmountCents);
                    } else {
                        // dialogLayout
                        TillManager.getInstance().setBasketList(ticketsBought);
                        TillManager.getInstance().setPrice(totalAmountCents);
                        tDialog.show();
                        // refresh the shown total, the dialog is only created once
                        tDialog.initialize();
                    }

                }
            }
        });

        // attempt to set the locale and the currency format to the correct number of digits
        Locale locale = Locale.getDefault();

        // Finds the current organisation's country by matching its id; the first loop stops at the
        // first match.
        int orgId = Settings.getInstance().getOrganizationId();
        String country = "";
        for (Organisation organization : configRepo.getConfiguration().getOrganisations())
            if ((organization.getOrganisationId() == orgId)) {
                country = organization.getCountry();
                break;
            }

        // Picks the first available locale whose country name, as displayed in the default locale,
        // equals the organisation's country string; the default locale stays when nothing matches.
        for (Locale l : Locale.getAvailableLocales()){
            if (l.getDisplayCountry().equals(country)){
                locale = l;
                break;
            }
        }

        // For example 12.5 is formatted as 12.50 in an English locale, because at least two
        // fraction digits are forced.
        numberFormat = NumberFormat.getNumberInstance(locale);
        numberFormat.setMinimumFractionDigits(2);

        ordersButton = rootView.findViewById(R.id.button_orders);
        interceptLayout = rootView.findViewById(R.id.intercept_layout);

        ordersButton.setText(configRepo.getValue("uiShowOrders"));

        // Slides TillOrdersFragment in over orders_fragment_content with the enter and exit
        // animations, puts it on the back stack, switches the button text and shows the intercept
        // layout.
        ordersButton.setOnClickListener(view -> {
            FragmentTransaction transaction1 = getFragmentManager().beginTransaction();

            transaction1.setCustomAnimations(R.anim.enter_up, R.anim.exit_down, R.anim.enter_up, R.anim.exit_down);
            transaction1.add(R.id.orders_fragment_content, new TillOrdersFragment(), "TillOrdersFragment")
                    .addToBackStack("TillOrdersFragment").commit();
            ordersButton.setText(configRepo.getValue("uiHideOrders"));
            interceptLayout.setVisibility(View.VISIBLE);
        });

        // intercept layout handles user's click anywhere on screen beyond orders' container, instead of the layout behind it
        interceptLayout.setOnClickListener(view -> {
            // Only acts while the orders fragment is present; the button and overlay are reset
            // first, then the back press pops the orders fragment's back stack entry.
            if(getFragmentManager().findFragmentByTag("TillOrdersFragment") != null &&
                    getActivity() != null) {
                changeOrdersButtonMode();
                getActivity().onBackPressed();
            }
        });

        // apply pull-to-update listener
        swipeRefreshLayout = rootView.findViewById(R.id.till_ticket_types_swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                getTicketTypes();
            }
        });
        // start refreshing indicator before first download
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        // First load of ticket types; its callback turns the spinner off whether it succeeds or
        // fails.
        getTicketTypes();

        return rootView;
    }

    /**
     * Method to set the total amount view dependent on dialog or fragment layout
     */
    private void setTextTotalView(){
        // Tablet mode needs both a tablet device and a textTotal view in this layout; otherwise
        // the total goes to the activity's toolbar, which is skipped when the fragment is
        // detached.
        TextView tot = null ;
        if (Utils.isTablet() && rootView != null && rootView.findViewById(R.id.textTotal) != null) {
            isTablet = true;
            tot = rootView.findViewById(R.id.textTotal);
        } else {
            isTablet = false;
            if (getActivity() != null)
                tot = getActivity().findViewById(R.id.toolbar_totalprice);
        }

        if (tot != null)
            tot.setText(getTotalString(totalAmountCents));
    }

    /**
     * Joins the localized total label with the amount formatted in the current organisation's
     * currency; the parameter shadows the field of the same name.
     */
    private String getTotalString(int totalAmountCents) {
        return configRepo.getValue("orgEventDetailsTotal") + " " + TicketTypeV2.formatPriceString(totalAmountCents, configRepo.getCurrentOrganization().getCurrency());
    }

    /**
     * Undoes the orders button handler: hides the overlay and puts back the show-orders text.
     */
    public void changeOrdersButtonMode() {
        interceptLayout.setVisibility(View.GONE);
        ordersButton.setText(configRepo.getValue("uiShowOrders"));
    }

    // List adapter for the ticket types
    public class listAdapterTypes extends BaseAdapter {

        /**
         * Live results of the Realm query for this event; the row count, the items and every bound
         * row all come from here.
         */
        RealmResults<TicketTypeV2> ticketTypes;

        public listAdapterTypes(){
            refreshData();
        }

        public int getCount(){
            return ticketTypes.size();
        }

        public TicketTypeV2 getItem(int i) {
            return ticketTypes.get(i);
        }

        public long getItemId(int i){
            return i;
        }

        /**
         * Re-runs the query on the default Realm instance for eventId and redraws. It is called on
         * construction and after each ticket type download.
         */
        public void refreshData() {
            ticketTypes = Realm
                    .getDefaultInstance()
                    .where(TicketTypeV2.class)
                    .equalTo("eventId", eventId)
                    .findAll();
            notifyDataSetChanged();
        }

        /**
         * Binds one ticket type row and its plus and minus buttons; the remaining availability is
         * the type's available count minus the count already in ticketsBought.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            final TicketTypeV2 listitem = getItem(position);

            if(convertView == null){
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_till_tickets, parent, false);
            }

            TextView price;
            TextView output;
            TextView noneAvailable;
            ImageButton minus;
            ImageButton plus;

            price = convertView.findViewById(R.id.registerPrice);
            output = convertView.findViewById(R.id.registerType);
            noneAvailable = convertView.findViewById(R.id.noneAvailable);
            minus = convertView.findViewById(R.id.buttonRemoveAccept);
            plus = convertView.findViewById(R.id.buttonAdd);

            long available = listitem.getAvailable();

            boolean none = false;

            // A type with nothing available at all gets its minus button hidden below.
            if (available == 0)
                none = true;

            if (ticketsBought.get(listitem.getName()) != null)
                available -= ticketsBought.get(listitem.getName());

            // do not allow further tickets to be bought
            if (available < 1) {
                // With nothing left to add, only plus is hidden; noneAvailable keeps whatever
                // visibility the row already had.
                plus.setVisibility(View.INVISIBLE);
            } else {
                noneAvailable.setVisibility(View.GONE);
                // Apart from availability, plus is also hidden at the cap of 8 per type, read from
                // the singleton's basket; for example it is hidden at 8 chosen even when 20 are
                // available.
                plus.setVisibility(View.VISIBLE);

                // do not allow more than 8 tickets to be bougth
                if (TillManager.getInstance().getBasketList().get(listitem.getName()) != null)
                    if (8 == TillManager.getInstance().getBasketList().get(listitem.getName()))
                        plus.setVisibility(View.INVISIBLE);
            }

            if (none){
                // remove button as it serves no purpose
                minus.setVisibility(View.INVISIBLE);
            }
            else{
                minus.setVisibility(View.VISIBLE);
            }

            output.setText(listitem.getName());
            price.setText(TicketTypeV2.formatPriceString(listitem.getPriceWithFeeCents(), listitem.getCurrency()));

            // Adds one ticket of the type named by the row's text. Example: available 2 with 1 in
            // the basket gives available1 1, so the count goes to 2, the price with fee is added
            // to the total, and plus is hidden.
            plus.setOnClickListener(v -> {
                String type = output.getText().toString();
                long available1 = listitem.getAvailable();

                if (ticketsBought.get(type) != null)
                    available1 -= ticketsBought.get(type);

                if (available1 > 0){
                    // first ticket of this type
                    if (ticketsBought.get(type) == null){
                        // The first ticket of a type starts its count at 1 and adds its price to
                        // the total.
                        ticketsBought.put(type, Long.parseLong("1"));
                        // setup singleton
                        TillManager singTon = TillManager.getInstance();
                        singTon.setBasketList(ticketsBought);
                        updateBasket();

                        totalAmountCents = totalAmountCents + listitem.getPriceWithFeeCents();
                    }
                    else{
                        // Counts stop at 8; a tap at 8 changes nothing except refreshing the total
                        // text and the basket.
                        if(ticketsBought.get(type) < 8){
                            ticketsBought.put(type, ticketsBought.get(type)+1);
                            // setup singleton
                            TillManager singTon = TillManager.getInstance();
                            singTon.setBasketList(ticketsBought);
                            updateBasket();

                            totalAmountCents = totalAmountCents + listitem.getPriceWithFeeCents();

                            // available1 was measured before this ticket was added, so a value of
                            // 1 means this was the last ticket left.
                            if (ticketsBought.get(type) == 8 || available1 == 1){ // set plus button to invisible
                                plus.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    setTextTotalView();
                    updateBasket();
                }
            });

            // Removes one ticket of this type and shows plus again, since a slot is freed.
            // Example: 2 tickets at 1250 cents with a total of 2500 leaves 1 ticket and 1250.
            minus.setOnClickListener(v -> {
                // set plus button to be clickable, and remove the none available text field
                plus.setVisibility(View.VISIBLE);
                if (noneAvailable.getVisibility() == View.VISIBLE)
                    noneAvailable.setVisibility(View.INVISIBLE);

                long am;
                if (ticketsBought.get(output.getText().toString()) != null) {
                    am = ticketsBought.get(output.getText().toString());
                } else {
                    am = 0;
                }

                if (am > 0){
                    am = am -1;

                    String ident = output.getText().toString();
                    totalAmountCents = totalAmountCents - listitem.getPriceWithFeeCents();
                    // A count that reaches zero removes the key, so the basket list drops that
                    // row.
                    if (am <= 0){
                        ticketsBought.remove(ident);
                        // setup singleton
                        TillManager singTon = TillManager.getInstance();
                        singTon.setBasketList(ticketsBought);
                    }
                    else{
                        ticketsBought.put(ident, am);
                        // setup singleton
                        TillManager singTon = TillManager.getInstance();
                        singTon.setBasketList(ticketsBought);
                    }

                    // Clamps the total so it never goes below zero.
                    if (totalAmountCents <= 0) totalAmountCents = 0;
                    updateBasket();
                    setTextTotalView();
                }
            });
            return convertView;
        }
    }

    /**
     * List adapter for the basket section.
     */
    public class listAdapterBasket extends BaseAdapter {
        private Context context;
        /**
         * Snapshot of the key order that maps list positions to ticket type names; getView
         * rebuilds it because the shared map changes.
         */
        private String[] mKeys;

        /**
         * Starts empty so the count still works when null is passed; otherwise it is replaced by
         * the caller's map.
         */
        private HashMap<String, Long> mData = new HashMap<>();

        public listAdapterBasket(Context context, HashMap<String, Long> data) {
            this.context = context;
            if (data != null) {
                mData = data;
                mKeys = data.keySet().toArray(new String[data.size()]);
            }
        }

        @Override
        public int getCount() {
            // Counts the entries of the shared map, so after notifyDataSetChanged it follows
            // additions to and removals from ticketsBought.
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            // Relies on mKeys being current; getView rebuilds it before calling this.
            return mData.get(mKeys[position]);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rebuilt on every call so positions line up with the map's current keys; HashMap
            // iteration order is unspecified, so rows may change places between redraws.
            mKeys = mData.keySet().toArray(new String[mData.size()]);
            String title = mKeys[position];
            String am = getItem(position).toString();

            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.listitem_tillbasket, parent, false);
            }

            TextView textBasketName;
            TextView textCount;

            textBasketName = convertView.findViewById(R.id.textBasketName);
            textCount = convertView.findViewById(R.id.textBasketCount);

            // Produces text such as 3 x, shown next to the ticket type name.
            textCount.setText(am + " x");
            textBasketName.setText(title);

            return convertView;
        }
    }

    public void getTicketTypes() {
        // Downloads the event's ticket types; both outcomes stop the pull-to-refresh spinner, and
        // success also passes the list on.
        organizerRepo.getTicketTypes(eventId, new AsyncCallback<List<TicketTypeV2>>() {
            @Override
            public void success(List<TicketTypeV2> ticketTypes) {
                swipeRefreshLayout.setRefreshing(false);
                upDateTicketType(ticketTypes);
            }

            @Override
            public void failure(Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                Timber.d("failure in till");
            }
        });
    }

    public void upDateTicketType(List<TicketTypeV2> ticketTypes){
        // An empty list still goes through the rest of the method: a toast warns, then the
        // singleton and views are refreshed.
        if (ticketTypes.size() == 0) {
            if (getActivity() != null)
                Utils.showToast(getActivity(), configRepo.getValue("orgScannerNoTicketsFoundHeader"), true);
        }

        // setup singleton
        TillManager singTon = TillManager.getInstance();
        // The type adapter does not read this list; refreshData re-reads ticket types from Realm.
        singTon.setTicketTypes(ticketTypes);

        updateBasket();
        adapter.refreshData();
    }

    public void updateBasket(){
        // ticketsBought and the basket adapter share one map, so a redraw is enough to show
        // changes.
        adapterBasket.notifyDataSetChanged();
    }

    /**
     * The dialog showing when user is about to confirm payment. For tablet layout.
     */
    private class tillEmailDialog extends Dialog {
        private EditText emailField;
        private Button later, now;
        private TextView info, switchInfo;
        private Switch aSwitch;

        tillEmailDialog(Activity a) {
            super(a);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The layout is set only on the first show; tillDialog calls initialize again each
            // time it opens this dialog.
            setContentView(R.layout.dialog_till_confirm);
            initialize();
        }

        /**
         * Rebinds views and listeners and resets the switch to unchecked each time it runs, so
         * each opening starts with the current switchString.
         */
        public void initialize(){
            emailField = findViewById(R.id.emailField);

            emailField.setHint(configRepo.getValue("utilEmailPlaceHolder"));
            emailField.setSelected(false);
            aSwitch = findViewById(R.id.switch1);
            aSwitch.setChecked(false);

            info = findViewById(R.id.textInfo);
            switchInfo = findViewById(R.id.textSwitch);

            now = findViewById(R.id.buttonNow);
            later = findViewById(R.id.buttonLater);

            now.setText(configRepo.getValue("orgTillEnterNow"));
            later.setText(configRepo.getValue("orgTillEnterLater"));

            info.setText(configRepo.getValue("orgTillPlaceOrderEntryAndEmailDescription"));

            switchInfo.setText(switchString);

            // Both order buttons follow the switch: enabled while it is checked, disabled when it
            // is not.
            aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    now.setEnabled(true);
                    later.setEnabled(true);
                } else {
                    now.setEnabled(false);
                    later.setEnabled(false);
                }
            });

            // Checks the entry with Utils.isValidEmail before ordering; an invalid entry shows an
            // error on the field and keeps the dialog open.
            now.setOnClickListener(arg0 -> {
                String input = emailField.getText().toString();

                if (Utils.isValidEmail(input)){
                    delivery = "now";
                    // delivery is set first because buyTickets reads it when building the order;
                    // the progress dialog stays up until an order callback dismisses it.
                    buyTickets();
                    dismiss();

                    pd.show();
                }
                else{
                    emailField.setError(configRepo.getValue("alertValidationNoValidEmailText"));
                }
            });

            later.setOnClickListener(arg0 -> {
                String input = emailField.getText().toString();

                if (Utils.isValidEmail(input)){
                    delivery = "later";
                    buyTickets();
                    dismiss();

                    pd.show();
                }
                else{
                    emailField.setError(configRepo.getValue("alertValidationNoValidEmailText"));
                }
            });

            ImageButton close;
            close = findViewById(R.id.closeButtonDialog);

            // Closing returns to the payment choice dialog instead of leaving the till.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    tDialog.show();
                }
            });
        }

        void buyTickets() {
            // An empty field falls back to a fixed placeholder address. The order items come from
            // TillManager using its stored payment type, the delivery choice, this event and the
            // terminal from organizerRepo.
            String email = emailField.getText().toString().isEmpty()?"noreceipt@doorsales.example":emailField.getText().toString();
            List<TicketTypeV2> mTicketTypeBoughtList = TillManager.getInstance().makeTicketsFromBasket(TillManager.getInstance().getPayment(), delivery, email, eventId, organizerRepo.getTerminalFromEmployeeOrUser());

            organizerRepo.buyTickets(mTicketTypeBoughtList, new AsyncCallback<BoxOfficeOrder>() {
                @Override
                public void success(BoxOfficeOrder order) {
                    // On success the singleton's ticket types and basket are cleared and reset,
                    // ticket types are reloaded, the basket view is redrawn and the total is
                    // zeroed before the success dialog opens.
                    Timber.d("Success buying ticket");
                    Utils.dismissProgressDialog(getActivity(), pd);
                    TillManager.getInstance().getTicketTypes().clear();
                    TillManager.getInstance().getBasketList().clear();
                    TillManager.getInstance().resetSingleTon();
                    getTicketTypes();

                    updateBasket();
                    totalAmountCents = 0;

                    // Stops before touching views once the fragment is no longer attached to an
                    // activity.
                    if (getActivity() == null) return;

                    TextView totalText;
                    totalText = (TextView) getActivity().findViewById(R.id.textTotal);
                    totalText.setText(getTotalString(totalAmountCents));

                    tillSuccessDialog.show();
                }

                @Override
                public void failure(Throwable t) {
                    // On failure only the progress dialog is dismissed; the basket and total stay
                    // as they were.
                    Utils.dismissProgressDialog(getActivity(), pd);
                }
            });
        }
    }

    /**
     * Tablet layout dialog for payment chosing.
     */
    private class tillDialog extends Dialog {
        private Button card;
        private Button cash;
        private TextView title;
        private TextView total;

        tillDialog(Activity a) {
            super(a);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_till);
            initialize();
        }

        /**
         * Binds texts and handlers. It runs on the first show through onCreate and again from the
         * buy button, so the total shown is the current totalAmountCents.
         */
        public void initialize(){
            title = findViewById(R.id.textPrice);
            total = findViewById(R.id.textTotal);

            card = findViewById(R.id.buttonCard);
            cash = findViewById(R.id.buttonCash);

            card.setText(configRepo.getValue("orgTillCreditcard"));
            cash.setText(configRepo.getValue("orgTillCash"));

            title.setText(configRepo.getValue("orgTillPrice"));
            total.setText(getTotalString(totalAmountCents));

            card.setOnClickListener(v -> {
                // Builds the email dialog's confirmation text by putting the localized card label
                // into the %{paymentType} placeholder, then records creditcard as the payment.
                switchString = configRepo.getValue("orgTillConfirmPayment");
                switchString = switchString.replace("%{paymentType}",
                        configRepo.getValue("orgTillCreditcard")
                );
                TillManager.getInstance().setPayment("creditcard");
                // show comes before initialize because the views exist only after the first show
                // has run onCreate; initialize then applies the new switchString.
                tillEmailDialog.show();
                tillEmailDialog.initialize();
                dismiss();
            });

            cash.setOnClickListener(v -> {
                // Same steps as the card button, using the cash label and recording cash as the
                // payment.
                switchString = configRepo.getValue("orgTillConfirmPayment");
                switchString = switchString.replace("%{paymentType}",
                        configRepo.getValue("orgTillCash")
                );
                TillManager.getInstance().setPayment("cash");

                tillEmailDialog.show();
                tillEmailDialog.initialize();
                dismiss();
            });

            ImageButton close;
            close = findViewById(R.id.closeButtonDialog);

            // Closing only dismisses; the basket and total are kept for another attempt.
            close.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Dialog showing success, tablet layout
     */
    private class tillSuccessDialog extends Dialog {

        private TextView success;
        private Button ok;

        tillSuccessDialog(Activity a) {
            super(a);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Built on the first show; both the OK and close buttons only dismiss it.
            setContentView(R.layout.dialog_till_succes);

            success = findViewById(R.id.textSuccess);
            success.setText(configRepo.getValue("orgTillOrderPlacedHeader"));

            ok = findViewById(R.id.buttonOk);
            ok.setText(configRepo.getValue("orgTillOrderPlacedOkBtn"));

            ok.setOnClickListener(view -> dismiss());

            ImageButton close;
            close = findViewById(R.id.closeButtonDialog);

            close.setOnClickListener(view -> dismiss());
        }
    }
}
