/*
 * Shows the box office orders sold at this terminal for one event, newest first, and lets the user
 * refund an order the model marks refundable. onCreateView reads the event id from the activity
 * intent, builds a header row from the list-item layout with configured labels, and picks a number
 * format from the organisation's country. The adapter always reads orders and ticket prices from
 * the default Realm. A swipe or the initial load asks organizerRepo for fresh orders, and the list
 * is then reloaded from Realm. A tap walks through up to four dialogs: offer, confirmation,
 * progress and result.
 */
package com.quaravex.controllers.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.models.v2.BoxOfficeOrder;
import com.quaravex.models.v2.BoxOfficeTicket;
import com.quaravex.models.v2.Organisation;
import com.quaravex.models.v2.TicketTypeV2;
import com.quaravex.persistence.Settings;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class TillOrdersFragment extends BaseFragment {

    /**
     * Package-private so the binder class in this package can assign it; set in onCreateView by
     * ButterKnife.bind and cleared on unbind.
     */
    SwipeRefreshLayout swipeRefreshLayout;

    ListView ordersListView;

    /**
     * Taken from the intent extra "eventIds", with 0 when the extra is absent; it filters both the
     * Realm query and the repository request.
     */
    private long eventId;
    private ListAdapterOrders listAdapterOrders;

    /**
     * Shared by the row amounts and the refund dialog; it is set before the first data load, so
     * getView can use it.
     */
    private NumberFormat numberFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_till_orders, container, false);
        // Must come before any use of ordersListView or swipeRefreshLayout, which stay null until
        // the binder fills them.
        ButterKnife.bind(this, rootView);

        eventId = getActivity().getIntent().getExtras().getLong("eventIds", 0);

        listAdapterOrders = new ListAdapterOrders();
        ordersListView.setAdapter(listAdapterOrders);

        // The header reuses the row layout, so its columns line up with the order rows; only its
        // texts, colours and background differ.
        View header = inflater.inflate(R.layout.listitem_box_office_order, null, false);
        TextView terminalHead = header.findViewById(R.id.terminal_name);
        TextView orderIdHead = header.findViewById(R.id.order_id);
        TextView dateHead = header.findViewById(R.id.date);
        TextView amountHead = header.findViewById(R.id.amount);
        TextView paymentHead = header.findViewById(R.id.payment);
        TextView refundableHead = header.findViewById(R.id.refundable);
        TextView emailHead = header.findViewById(R.id.email);

        terminalHead.setText(configRepo.getValue("orgTerminal"));
        orderIdHead.setText(configRepo.getValue("orgUtilOrderId"));
        dateHead.setText(configRepo.getValue("uiTicketDate"));
        // When the config lookup returns its not-found text for "orgAmount", the header falls back
        // to the literal "Amount"; any other value, including a real label, is shown as returned.
        if (configRepo.getValue("orgAmount").equals("{'orgAmount' not found}")) {
            amountHead.setText("Amount");
        } else {
            amountHead.setText(configRepo.getValue("orgAmount"));
        }
        paymentHead.setText(configRepo.getValue("orgPayment"));
        refundableHead.setText(configRepo.getValue("orgRefundable"));
        emailHead.setText(configRepo.getValue("utilEmail"));
        int textColor = ContextCompat.getColor(getContext(), R.color.veryLightGray);
        terminalHead.setTextColor(textColor);
        orderIdHead.setTextColor(textColor);
        dateHead.setTextColor(textColor);
        amountHead.setTextColor(textColor);
        paymentHead.setTextColor(textColor);
        refundableHead.setTextColor(textColor);
        emailHead.setTextColor(textColor);
        Drawable borderTillOrdersHeader = ContextCompat.getDrawable(getContext(), R.drawable.border_till_orders_header);
        header.setBackground(borderTillOrdersHeader);
        header.setOnClickListener(null);

        ordersListView.addHeaderView(header);

        // The default locale is kept unless a match is found below; for example, no organisation
        // with the current id leaves country empty, and no locale then matches.
        Locale locale = Locale.getDefault();
        int organizationId = Settings.getInstance().getOrganizationId();
        String country = "";
        for (Organisation organization : configRepo.getConfiguration().getOrganisations()) {
            if (organization.getOrganisationId() == organizationId) {
                country = organization.getCountry();
                break;
            }
        }
        // Matches the organisation's country text against each locale's country name as shown in
        // the default locale, so the text must use the same language and spelling for a match.
        for (Locale l : Locale.getAvailableLocales()) {
            if (l.getDisplayCountry().equals(country)) {
                locale = l;
                break;
            }
        }
        numberFormat = NumberFormat.getNumberInstance(locale);
        // Forces two decimals, so a sum of 12.5 shows as "12.50" in an English locale or "12,50"
        // in a German one.
        numberFormat.setMinimumFractionDigits(2);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateBoxOfficeOrders();
            }
        });

        // Shows the orders already in Realm at once, before the network request below returns.
        listAdapterOrders.refreshData();
        // post queues the call on the view's message queue, so the spinner is switched on after
        // this method returns; updateBoxOfficeOrders switches it off in both callbacks.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        updateBoxOfficeOrders();

        ordersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Subtracts the header; a tap on the header itself is ignored.
                if (i < ordersListView.getHeaderViewsCount()) {
                    return;
                }
                final BoxOfficeOrder boxOffice = listAdapterOrders.getItem(i - 1); // 1 is header.

                // Non-refundable orders and taps after the fragment has lost its activity do
                // nothing.
                if (getActivity() != null && boxOffice.isRefundable()) {
                    String amount = "-";
                    Realm realm = Realm.getDefaultInstance();
                    RealmResults<BoxOfficeTicket> boxOfficeTicketRealmResults = realm.where(BoxOfficeTicket.class).equalTo("orderId", boxOffice.getOrderId()).findAll();

                    // Sums the price of every ticket stored for this order. The currency comes
                    // from the first ticket's type when that type is in Realm. For example,
                    // tickets of 10 and 5.5 with currency "EUR" give "EUR 15.50". With no tickets
                    // the amount stays "-".
                    if (boxOfficeTicketRealmResults.size() > 0) {
                        double price = 0;
                        for(BoxOfficeTicket boxOfficeTicket : boxOfficeTicketRealmResults) {
                            price += boxOfficeTicket.getPrice();
                        }

                        RealmResults<TicketTypeV2> ticketTypes = realm
                                .where(TicketTypeV2.class)
                                .equalTo("id", boxOfficeTicketRealmResults.first().getTicketTypeId())
                                .findAll();

                        if(ticketTypes.size()>0) {
                            TicketTypeV2 ticketType = ticketTypes.first();
                            amount = ticketType.getCurrency()+" "+numberFormat.format(price);
                        } else {
                            amount = numberFormat.format(price);
                        }
                    }
                    // Drops the last character of the configured text and appends ": " and the
                    // amount, so "Refund amount:" becomes "Refund amount: EUR 15.50".
                    String metaStringWithoutColon = configRepo.getValue("orgRefundOrderNonIzettleMetaString").substring(0, configRepo.getValue("orgRefundOrderNonIzettleMetaString").length() - 1);
                    final String metaString = metaStringWithoutColon + ": " + amount;

                    // The dialogs are built in reverse order of display, because each listener
                    // refers to a builder that must already exist. The result dialog's OK button
                    // reloads the orders after a refund attempt.
                    final AlertDialog.Builder refundResult = new AlertDialog.Builder(TillOrdersFragment.this.getActivity())
                            .setPositiveButton(configRepo.getValue("utilOk"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    updateBoxOfficeOrders();
                                }
                            });

                    final AlertDialog.Builder refundOrderQuestion = new AlertDialog.Builder(TillOrdersFragment.this.getActivity())
                            .setPositiveButton(configRepo.getValue("utilOk"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int i) {
                                    // The progress dialog is indeterminate and stays up until one
                                    // of the callbacks below dismisses it.
                                    final ProgressDialog progressDialog = ProgressDialog.show(TillOrdersFragment.this.getActivity(), null, configRepo.getValue("loadingScreen_fallback_1"), true);
                                    organizerRepo.refundOrder(boxOffice.getOrderId(), new AsyncCallback<Boolean>() {
                                        @Override
                                        public void success(Boolean data) {
                                            Utils.dismissProgressDialog(getActivity(), progressDialog);
                                            dialog.dismiss();
                                            refundResult.setTitle(configRepo.getValue("orgRefundCompletedTitle"));
                                            refundResult.show();
                                        }

                                        @Override
                                        public void failure(Throwable error) {
                                            Utils.dismissProgressDialog(getActivity(), progressDialog);
                                            dialog.dismiss();
                                            refundResult.setTitle(configRepo.getValue("uiErrorHeader"));
                                            // refundResult is the same builder on every attempt,
                                            // so its message stays set once a failure has put it
                                            // there.
                                            refundResult.setMessage(configRepo.getValue("uiErrorText")+". "+configRepo.getValue("alertTapRequestURLFailedText"));
                                            refundResult.show();
                                        }
                                    });
                                }
                            })
                            .setNegativeButton(configRepo.getValue("utilCancel"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .setMessage(
                                    configRepo.getValue("orgRefundOrderQuestionMessage")
                                            .replace("%{order_id}", String.valueOf(boxOffice.getOrderId()))
                                            .replace("%{meta_string}", metaString));

                    // First dialog of the flow. Its refund button only opens the confirmation
                    // dialog, and no request is sent until that dialog's OK is tapped.
                    AlertDialog.Builder refundOrder = new AlertDialog.Builder(TillOrdersFragment.this.getActivity())
                            .setPositiveButton(configRepo.getValue("orgRefundOrder"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    refundOrderQuestion.show();
                                }
                            })
                            .setNegativeButton(configRepo.getValue("uiAlertDoNothing"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .setTitle(configRepo.getValue("orgBoxOfficeOrderAlertTitle"));

                    refundOrder.show();
                }
            }
        });

        return rootView;
    }

    /**
     * The list returned by the repository is not used. Success reloads the adapter from Realm,
     * while failure only stops the spinner and keeps the rows already shown.
     */
    private void updateBoxOfficeOrders() {
        organizerRepo.getBoxOfficeOrders(eventId, new AsyncCallback<List<BoxOfficeOrder>>() {
            @Override
            public void success(List<BoxOfficeOrder> data) {
                swipeRefreshLayout.setRefreshing(false);
                listAdapterOrders.refreshData();
            }

            @Override
            public void failure(Throwable error) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Backed by a live RealmResults query. Positions here exclude the list header, so callers of
     * getItem must subtract the header count from a ListView position.
     */
    public class ListAdapterOrders extends BaseAdapter {
        private RealmResults<BoxOfficeOrder> boxOfficeOrders;

        ListAdapterOrders() {
            refreshData();
        }

        /**
         * Called once from the constructor and again after each successful fetch. Each call
         * replaces the results with a new query filtered by eventId and by the terminal the
         * repository reports for the current employee or user.
         */
        public void refreshData() {
            Realm realm = Realm.getDefaultInstance();
            boxOfficeOrders = realm
                    .where(BoxOfficeOrder.class)
                    .equalTo("eventId", eventId)
                    .equalTo("terminal", organizerRepo.getTerminalFromEmployeeOrUser())
                    .findAll();

            // sort orders these results in place, newest first.
            boxOfficeOrders.sort("boughtAt", Sort.DESCENDING);

            // Without this call the ListView keeps its old count and rows after a reload.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return boxOfficeOrders.size();
        }

        @Override
        public BoxOfficeOrder getItem(int i) {
            return boxOfficeOrders.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id, so ids are not stable across reloads.
            return i;
        }

        @Override
        public View getView(int i, View rowView, ViewGroup parent) {
            final BoxOfficeOrder boxOfficeOrder = getItem(i);
            ViewHolder viewHolder;
            // A recycled row already carries its ViewHolder in its tag. A new row is inflated,
            // bound and tagged once, so findViewById-style lookups happen only for new rows.
            if (rowView != null) {
                viewHolder = (ViewHolder) rowView.getTag();
            } else {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                rowView = inflater.inflate(R.layout.listitem_box_office_order, parent, false);
                viewHolder = new ViewHolder(rowView);
                rowView.setTag(viewHolder);
            }

            viewHolder.terminal.setText(boxOfficeOrder.getTerminal());
            viewHolder.orderId.setText(String.valueOf(boxOfficeOrder.getOrderId()));
            viewHolder.date.setText(Formatter.dateToLongDate(boxOfficeOrder.getBoughtAt(), -1));

            String amount = "-";

            // Same per-order price sum as the refund dialog, but without the currency prefix; an
            // order with no stored tickets shows "-".
            Realm realm = Realm.getDefaultInstance();
            RealmResults<BoxOfficeTicket> boxOfficeTicketRealmResults = realm.where(BoxOfficeTicket.class).equalTo("orderId", boxOfficeOrder.getOrderId()).findAll();

            if (boxOfficeTicketRealmResults.size() > 0) {
                double price = 0;
                for(BoxOfficeTicket boxOfficeTicket : boxOfficeTicketRealmResults) {
                    price += boxOfficeTicket.getPrice();
                }
                amount = numberFormat.format(price);
            }

            viewHolder.amount.setText(amount);
            // The label key is "orgTill" followed by the payment value passed through
            // Utils.capitalize, so each payment method needs its own config entry.
            viewHolder.payment.setText(configRepo.getValue("orgTill" + Utils.capitalize(boxOfficeOrder.getPayment())));

            if (boxOfficeOrder.isRefundable()) {
                viewHolder.refundable.setText(configRepo.getValue("utilYes"));
            }
            else {
                viewHolder.refundable.setText(configRepo.getValue("utilNo"));
            }

            // Orders carrying this fixed placeholder buyer address show the configured no-email
            // text instead of the address.
            if(boxOfficeOrder.getBuyerEmail().equals("walkin-no-receipt@boxoffice.example"))  {
                viewHolder.email.setText(configRepo.getValue("alertValidationNoEmailHeader"));
            } else {
                viewHolder.email.setText(boxOfficeOrder.getBuyerEmail());
            }

            return rowView;
        }

        /**
         * Holds one row's seven column views. It is stored in the row's tag and refilled on each
         * getView call.
         */
        class ViewHolder {
            TextView terminal;
            TextView orderId;
            TextView date;
            TextView amount;
            TextView payment;
            TextView refundable;
            TextView email;

            /**
             * Fills the fields through the matching ViewHolder binder, which fails if the row
             * layout lacks any of the seven ids.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }
}
