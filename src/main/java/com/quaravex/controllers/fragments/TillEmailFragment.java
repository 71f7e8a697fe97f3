/*
 * Collects an optional customer email at the box-office till and places the order held in the
 * shared TillManager basket. onCreateView requests fresh event stats, builds the failure dialog
 * and the delivery-choice dialog, and wires both the pay button and the keyboard action to
 * initiateBuy. A valid or empty address opens the delivery dialog, whose buttons set delivery to
 * now or later and then call buyTickets, which turns the basket into ticket objects and sends them
 * through organizerRepo. On success the purchase is logged, the basket cleared and the activity
 * restarted; on failure the choice dialog is shown with error set so its buttons know the cause.
 */
package com.quaravex.controllers.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quaravex.R;
import com.quaravex.models.dataclasses.BTAuthKey;
import com.quaravex.models.v2.BoxOfficeOrder;
import com.quaravex.models.v2.EventStatsCellData;
import com.quaravex.models.v2.TicketTypeV2;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.TillManager;
import com.quaravex.tools.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class TillEmailFragment extends BaseFragment {
    /**
     * Codes stored in error so the one shared choice dialog can tell which operation failed when
     * its buttons are pressed.
     */
    private final static int BUY_TICKET_FAIL = 1;
    private final static int REFRESH_FAIL = 2;

    /**
     * Latest stats per event id, replaced by the observer in onCreateView; only logPurchase reads
     * it, and it stays null until the first update arrives.
     */
    private ConcurrentHashMap<Long, EventStatsCellData.BTTotalStats> eventStats;
    private Long eventId;
    private AlertDialog.Builder choiceBuilder;
    private AlertDialog.Builder scanTicketsDialog;
    private ProgressDialog pd;
    private int error;
    private EditText emailEditText;
    private String delivery;
    private String payment;
    private String email;
    private int ticketCount = 0;
    private boolean succes = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_till_email, container, false);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // The event id comes from the launching intent's "eventIds" extra and is 0 when that extra
        // is absent; the intent must carry extras at all.
        eventId = getActivity().getIntent().getExtras().getLong("eventIds", 0);

        // Asks for stats on this one event so logPurchase has current numbers; the result arrives
        // through the observer on the next line.
        TillManager.UpdateTillManagerStats(organizerRepo, List.of(eventId));

        // The activity is the lifecycle owner here, so updates keep arriving for as long as the
        // activity lives, not just this fragment's view.
        TillManager.getInstance().getEventStats().observe(getBTActivity(), eventStats1 -> TillEmailFragment.this.eventStats = eventStats1);

        TextView t = getActivity().findViewById(R.id.toolbar_totalprice);
        t.setText("");
        t.setText(configRepo.getValue("utilEmail"));


        // Handles the dialog shown when placing the order fails
        choiceBuilder = new AlertDialog.Builder(getActivity());
        choiceBuilder.setPositiveButton(configRepo.getValue("utilYes"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (error == BUY_TICKET_FAIL) {

                } else if (error == REFRESH_FAIL) {
                    pd.show();
                }

            }
        });
        choiceBuilder.setNegativeButton(configRepo.getValue("utilNo"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Only a refresh failure leaves the screen; after a failed purchase the dialog
                // just closes so the user can try again.
                if (error == REFRESH_FAIL) {
                    exit();
                }

            }
        });

        // Handles the dialog for scanning tickets
        scanTicketsDialog = new AlertDialog.Builder(getActivity());
        scanTicketsDialog.setPositiveButton(configRepo.getValue("orgTillEnterNow"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The progress dialog is shown before the request starts and stays up, being
                // non-cancelable, until the success or failure callback dismisses it.
                pd.show();
                delivery = "now";
                buyTickets();

            }
        });
        scanTicketsDialog.setNegativeButton(configRepo.getValue("orgTillEnterLater"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pd.show();
                delivery = "later";
                buyTickets();

            }
        });


        Button accept_order = rootView.findViewById(R.id.buttonAcceptOrder);
        accept_order.setText(configRepo.getValue("orgTillPay"));
        emailEditText = rootView.findViewById(R.id.emailEditText);
        // Any editor action, such as Done on the keyboard, runs the same check as the pay button;
        // returning false leaves the default handling in place.
        emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                initiateBuy();
                return  false;
            }
        });
        accept_order.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initiateBuy();
            }
        });

        // The dialog listeners above use pd only when clicked, which is after onCreateView has
        // returned and pd exists.
        pd = new ProgressDialog(getActivity());
        pd.setTitle(configRepo.getValue("utilLoading"));
        pd.setMessage(configRepo.getValue("orgTillPlacingOrderHeader"));
        pd.setCancelable(false);
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }

        });


        return rootView;
    }



    private void initiateBuy(){
        if(isValidEmail(emailEditText.getText().toString())){
            scanTicketsDialog.setTitle(configRepo.getValue("orgTillEnterNow"));
            scanTicketsDialog.show();
        }else {
            emailEditText.setError(configRepo.getValue("alertValidationNoValidEmailText"));
        }
    }

    private boolean isValidEmail(String email) {
        // An empty string counts as valid so the customer may skip the email; buyTickets then
        // sends a fixed address instead.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches() || email.isEmpty();
    }

    @Override
    public void onDestroy() {
        // pd may still be on screen if the fragment is destroyed while a request is running.
        if(pd != null)
            Utils.dismissProgressDialog(getActivity(), pd);
        super.onDestroy();
    }

    private void exit() {
        // Clears the basket and price only when the list exists, so the till starts again empty.
        if ((TillManager.getInstance().getBasketList() != null)) {
            TillManager.getInstance().getBasketList().clear();
            TillManager.getInstance().setPrice(0);
        }

        //Pops the fragment in the stack
        FragmentManager fm1 = getActivity().getSupportFragmentManager();
        // popBackStack only queues a pop, so the count read here stays the same during the loop
        // and one pop is queued per entry that existed.
        for (int i = 0; i < fm1.getBackStackEntryCount(); ++i) {
            fm1.popBackStack();
        }


        // A new TillFragment replaces the content and is pushed on the back stack under the name
        // TillFragment.
        fm1.beginTransaction().replace(R.id.fragmentcontent, new TillFragment()).addToBackStack("TillFragment").commit();
    }

    public void buyTickets() {
        String customerEmail;
        // The backend gets an address in every case; with an empty field a fixed one is used.
        if (emailEditText.getText().toString().isEmpty()) {
            customerEmail = "thisdoorcustomerwillgetnoreceipt@boxoffice.example";
        } else {
            customerEmail = emailEditText.getText().toString();
        }

        // Payment is read from TillManager, not from this fragment's payment field, and delivery
        // must already be set by a dialog button.
        List<TicketTypeV2> ticketsForBackend = TillManager.getInstance().makeTicketsFromBasket(TillManager.getInstance().getPayment(), delivery, customerEmail, eventId, organizerRepo.getTerminalFromEmployeeOrUser());


        organizerRepo.buyTickets(ticketsForBackend, new AsyncCallback<BoxOfficeOrder>() {
            @Override
            public void success(BoxOfficeOrder orderResponse) {
                // Logging runs before the basket is cleared because logPurchase reads the price
                // from TillManager.
                logPurchase(orderResponse);

                Timber.d("Success buying ticket");
                Utils.dismissProgressDialog(getActivity(), pd);
                // Clearing ticket types and basket and then finishing and restarting with the same
                // intent reloads the till from scratch; the no-animation flag hides the restart.
                TillManager.getInstance().getTicketTypes().clear();
                TillManager.getInstance().getBasketList().clear();
                Intent i = getActivity().getIntent();
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                getActivity().finish();
                startActivity(i);
            }

            @Override
            public void failure(Throwable error) {
                Utils.dismissProgressDialog(getActivity(), pd);
                choiceBuilder.setTitle(configRepo.getValue("orgTillPlaceOrderFailedHeader"));
                choiceBuilder.setMessage(configRepo.getValue("alertInitCallFailedText"));
                // Set before showing the dialog so its negative button treats this as a purchase
                // failure and stays on the screen.
                TillEmailFragment.this.error = BUY_TICKET_FAIL;
                choiceBuilder.show();
            }
        });


    }

    private void logPurchase(BoxOfficeOrder orderResponse) {
        Long loggedInID = userRepo.getLoggedInId();
        String terminal = orderResponse.getTerminal();
        BTAuthKey bestAuthKey = organizerRepo.getBestAuthKey();
        // Integer division drops the remainder, so a price of 1250 gives 12.
        int totalPrice = TillManager.getInstance().getPrice() / 100;
        String currency = configRepo.getCurrentOrganization().getCurrency();

        // These -1 values are what gets logged when no stats for this event have arrived.
        double avg_price = -1;
        int available_tickets = -1;
        int sold_tickets = -1;
        if (eventStats != null && eventStats.containsKey(eventId)) {
            EventStatsCellData.BTTotalStats eventStatsCellData = eventStats.get(eventId);

            sold_tickets = eventStatsCellData.total_tickets_count;
            available_tickets = eventStatsCellData.total_tickets_delivered;

            // The logged figure is the average ticket price times the sold count, so 150.0 and 4
            // tickets give 600.0.
            avg_price = eventStatsCellData.average_ticket_price * sold_tickets;
        }

        AnalyticsLog.logBoxOfficePurchase(
                getContext(),
                eventId,
                String.valueOf(loggedInID),
                terminal,
                bestAuthKey.getType(),
                bestAuthKey.getKey(),
                sold_tickets,
                available_tickets,
                avg_price,
                totalPrice,
                currency);
    }


}
