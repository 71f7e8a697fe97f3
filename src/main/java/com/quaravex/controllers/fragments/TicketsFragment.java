/*
 * Lists the user's bought tickets grouped by event, with a footer row that shows a notice carrying
 * the user's email and refreshes the list when tapped. Tapping an event row gathers the barcodes
 * of its tickets, and a background task saves images for at most ten of them that are not yet on
 * the device, then opens TicketActivity for that event. After a purchase, MemberActivity holds the
 * bought event id; onResume finds that row and simulates a tap on it, setting boughtNewTicket so
 * the task also passes the order id and clears it. updateTickets fetches through userRepo, or logs
 * the user out when neither a member nor an anonymous user is logged in.
 */
package com.quaravex.controllers.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.activities.MainActivity;
import com.quaravex.controllers.activities.MemberActivity;
import com.quaravex.controllers.activities.TicketActivity;
import com.quaravex.controllers.adapters.TicketsListAdapter;
import com.quaravex.models.v1.User;
import com.quaravex.models.v2.BoughtTicketEventV2;
import com.quaravex.models.v2.BoughtTicketV2;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.Utils;
import com.google.zxing.WriterException;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class TicketsFragment extends BaseFragment {

  /**
   * Code type values passed to Utils.generateCode.
   */
  public final static int QRCODE = 0;
  public final static int BARCODE = 1;

  private TicketsListAdapter adapter;
  private ListView listView;
  private SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Set only by openEventWithId and cleared by the task once it has added the order id, so the id
   * goes out with a single ticket screen.
   */
  private boolean boughtNewTicket = false;

  public static TicketsFragment newInstance() {
    return new TicketsFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstances) {
    View view = inflater.inflate(R.layout.fragment_tickets, container, false);

    LayoutInflater footerInflater =
            (LayoutInflater) getActivity().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
    View footer = footerInflater.inflate(R.layout.footer_next_ticket, null, false);

    TextView nextTicketText = (TextView) footer.findViewById(R.id.your_next_ticket_text);

    User user = userRepo.getLoggedInUser();
    // With no user or no email, the placeholder is replaced by an empty string.
    String email = "";
    if (user != null && user.getEmail() != null) {
      email = user.getEmail();
    }
    nextTicketText.setText(
      configRepo
        .getValue("noticeMyTicketsEmpty")
        .replace("%{email_address}", email)
    );

    ButterKnife.bind(this, view);
    adapter = new TicketsListAdapter(getActivity(), userRepo, configRepo, theme());
    listView = view.findViewById(R.id.listView_tickets);

    listView.addFooterView(footer);  // Add footer before setting adapter

    listView.setAdapter(adapter);
    swipeRefreshLayout = view.findViewById(R.id.tickets_container);
    swipeRefreshLayout.setOnRefreshListener(this::updateTickets);
    // The first load shows the spinner and fetches at once.
    updateTicketsRefreshing();
    listView.setOnItemClickListener(this::onItemClick);
    setTitleFromKey("uiTabTickets");


    return view;
  }

  /**
   * With N event rows, positions 0 to N-1 are events and position N is the footer; for 3 events, a
   * tap at position 3 refreshes.
   */
  private void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
    // The footer sits at position == count and triggers a refresh
    if (!(position != adapter.getCount())) {
      swipeRefreshLayout.post(() -> {
        swipeRefreshLayout.setRefreshing(true);
        updateTickets();
      });
      return;
    }
    // Indeterminate and handed to the task, which dismisses it once the images are saved; the
    // empty case below dismisses it here.
    ProgressDialog progressDialog = ProgressDialog.show(
      getActivity(),
      null,
      configRepo.getValue("utilLoading"),
      true
    );
    List<BoughtTicketV2> tickets = adapter.getTickets(position);
    // A row with no tickets dismisses the dialog and reloads instead of opening anything.
    if (tickets.size() == 0) {
      progressDialog.dismiss();
      updateTicketsRefreshing();
      return;
    }
    // The row's event id is read from its first ticket.
    Long eventId = tickets.get(0).getEventId();
    String[] barcodes = new String[tickets.size()];
    for (int i = 0; i < tickets.size(); i++) {
      barcodes[i] = tickets.get(i).getBarcode();
    }
    GenerateBarcodesTask.init(progressDialog, eventId, this).execute(barcodes);
  }

  private void updateTicketsRefreshing() {
    swipeRefreshLayout.post(() -> {
      swipeRefreshLayout.setRefreshing(true);
    });
    updateTickets();
  }

  /**
   * Static, so it keeps the fragment only through the explicit ticketsFragment field set by init.
   */
  private static class GenerateBarcodesTask extends AsyncTask<String, Void, String> {
    private ProgressDialog progressDialog;
    private long eventId;
    private TicketsFragment ticketsFragment;

    private static GenerateBarcodesTask init(ProgressDialog progressDialog, long eventId, TicketsFragment ticketsFragment) {
      GenerateBarcodesTask task = new GenerateBarcodesTask();
      task.progressDialog = progressDialog;
      task.eventId = eventId;
      task.ticketsFragment = ticketsFragment;
      return task;
    }

    /**
     * The counter is tested before it increments: elements 0 to 9 see values 0 to 9, and the
     * eleventh sees 10 and breaks, so ten barcodes are handled at most.
     */
    protected String doInBackground(String... barcodes) {

      // Pre-generate images for at most the first 10 tickets
      int i = 0;
      for (String str : barcodes) {
        if (i++ == 10) {
          break;
        }
        // Barcodes whose images are already saved are skipped, so reopening an event does no new
        // work for them.
        if (!Utils.existsBarcodeImages(getBtActivity(), str)) {
          try {
            // Both images come from the same barcode string with the fragment's theme and are
            // saved together.
            Bitmap qrCode = Utils.generateCode(str, BARCODE, ticketsFragment.theme());
            Bitmap barCode = Utils.generateCode(str, QRCODE, ticketsFragment.theme());
            Utils.saveBarcodeImagesOnDevice(getBtActivity(), str, qrCode, barCode);
          } catch (WriterException | IOException e) {
            // A failure for one barcode is printed and the loop moves on to the next.
            e.printStackTrace();
          }
        }
      }
      return null;
    }

    /**
     * Returns the activity only while it is attached and neither finishing nor destroyed, else
     * null.
     */
    private Activity getBtActivity() {
      Activity activity = ticketsFragment.getActivity();
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
        return activity;
      }
      return null;
    }

    /**
     * Runs on the main thread after doInBackground returns.
     */
    protected void onPostExecute(String result) {
      Utils.dismissProgressDialog(getBtActivity(), progressDialog);
      Intent i = Utils.getIntent(getBtActivity(), TicketActivity.class);
      // Only a non-null intent from Utils.getIntent opens the ticket screen.
      if (i != null) {
        i.putExtra("eventId", eventId);
        if (ticketsFragment.boughtNewTicket) {
          ticketsFragment.boughtNewTicket = false;
          i.putExtra("ticketBoughtOrderId", ((MemberActivity) getBtActivity()).getBoughtOrderId());
          ((MemberActivity) getBtActivity()).resetBoughtOrderId();
        }
        // The ticket screen is started from the activity with request code 2711.
        getBtActivity().startActivityForResult(i, 2711);
      }
    }
  }

  @Override
  protected void logOnResume() {
    // Logs the screen under the class's simple name.
    eventLogger.logScreenView(this.getClass().getSimpleName());
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads the adapter on every resume, before any pending purchase is looked up.
    adapter.updateData();
    if (getActivity() != null && getActivity() instanceof MemberActivity) {
      long boughtEventId = ((MemberActivity) getActivity()).getBoughtEventId();
      // -1 means no purchase is waiting to be shown.
      if (boughtEventId != -1) {
        openEventWithId(boughtEventId);
      }
    }
  }

  /**
   * Clears the bought event id before searching, so a purchase is handled once even when no row
   * matches. The first row whose event id is equal is clicked through performItemClick with a
   * newly built row view, which runs onItemClick as a user tap would.
   */
  public void openEventWithId(long eventId) {
    MemberActivity activity = (MemberActivity) getActivity();
    if (activity == null) return;
    activity.runOnUiThread(() -> {
      adapter.updateData();
      activity.resetBoughtEventId();
      List<BoughtTicketEventV2> items = adapter.getItems();
      int index = -1;
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).getEventId() == eventId) {
          index = i;
          break;
        }
      }
      if (index != -1) {
        boughtNewTicket = true;
        listView.performItemClick(adapter.getView(index, null, null), index, adapter.getItemId(index));
      }
    });
  }

  private void updateTickets() {
    // With no member or anonymous session the activity logs out instead of fetching.
    if (!userRepo.isMemberOrAnonLoggedIn()) {
      ((MainActivity) getActivity()).logoutUser();
    } else {
      userRepo.getTickets(new AsyncCallback<Boolean>() {
        @Override
        public void success(Boolean data) {
          Timber.d("fetchTickets success");
          // The callback can arrive after the fragment has left its activity; in that case nothing
          // is touched.
          if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() ) {
            Timber.d("getActivity null");
            return;
          }

          // View updates are moved onto the UI thread.
          getActivity().runOnUiThread(() -> {
            swipeRefreshLayout.setRefreshing(false);
            adapter.updateData();
          });
        }

        @Override
        public void failure(Throwable e) {
          Timber.d("fetchTickets failure");
          if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() ) {
            return;
          }
          getActivity().runOnUiThread(() -> {
            swipeRefreshLayout.setRefreshing(false);
          });
        }
      }, false);
    }
  }
}
