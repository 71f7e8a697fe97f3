/*
 * Lists ticket holders for a set of events as expandable groups, with each holder's non-revoked
 * tickets from the default Realm as the children. refresh picks the holders whose event id is in
 * the list and narrows them by every space-separated search term. A numeric search also narrows
 * children by barcode and auto-expands matching groups. Each child row has a switch. Releasing a
 * touch on it opens a confirmation dialog, or a denial if the terminal is blacklisted for that
 * direction. Confirming marks the ticket scanned, asks for an early upload, logs analytics and
 * redraws. scanTicketHolders is null until refresh runs, directly or through setMode.
 */
package com.quaravex.controllers.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.quaravex.R;
import com.quaravex.controllers.activities.ScannerActivity;
import com.quaravex.logging.EventLogger;
import com.quaravex.models.dataclasses.BTAuthKeyType;
import com.quaravex.models.v2.EventStatsCellData;
import com.quaravex.models.v2.ScanTicket;
import com.quaravex.models.v2.ScanTicketHolder;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.ScannerSyncManager;
import com.quaravex.tools.TillManager;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

import org.jsoup.helper.StringUtil;

import timber.log.Timber;

public class SearchAttendeeExpandableListAdapter extends BaseExpandableListAdapter {

	// scanner modes
	private static final int SCAN_IN = 6;
	private static final int SCAN_OUT = 7;

	private Activity context;
	private OrganizerRepo organizerRepo;
	private ConfigRepo configRepo;

	private Boolean numericSearched = false;

	protected List<Long> eventIds;
	protected String terminal;
	protected EventLogger eventLogger;
	private final ScannerActivity.ScanChannel SCAN_CHANNEL = ScannerActivity.ScanChannel.guestlist;

	private int mode;
	private String searchString = "";

	/**
	 * Filtered child results keyed by ticket holder id, filled lazily by getChild and emptied by
	 * refresh so a new search string never reuses results filtered by the old one;
	 * getChildrenCount does not read it.
	 */
	private final HashMap<String, RealmResults<ScanTicket>> allGroupTickets = new HashMap<>();
	/**
	 * Keyed by group position, not holder id: true means a numeric search expanded that group, so
	 * clearing the search collapses only groups this adapter opened itself.
	 */
	private final HashMap<Integer, Boolean> ExpandedGroupsWhenNumericSearchPerfomed = new HashMap<>();

	/**
	 * Read once in the constructor; the switch listener in getChildView reads the same config keys
	 * again on every toggle.
	 */
	private final String ticketCheckedInText;
	private final String ticketCheckedOutText;

	private RealmResults<ScanTicketHolder> scanTicketHolders;
	private class Holder {
		public TextView item;
		public TextView ticketCounter;
		public ImageView iv;
	}

	public SearchAttendeeExpandableListAdapter(Activity context,
											   List<Long> _eventIds,
											   String terminal,
											   OrganizerRepo organizerRepo,
											   ConfigRepo configRepo,
											   EventLogger _eventLogger) {

		this.context = context;
		this.organizerRepo = organizerRepo;
		this.configRepo = configRepo;
		eventIds = _eventIds;
		this.terminal = terminal;
		this.eventLogger = _eventLogger;

		ticketCheckedInText = this.configRepo.getValue("checkedIn");
		ticketCheckedOutText = this.configRepo.getValue("checkedOut");
	}


	/**
	 * Rejects anything other than the two scanner modes, then rebuilds the holder list with the
	 * current search string; child rows pick their scan direction from the switch state, not from
	 * this field.
	 */
	public void setMode(int mode) {
		if (!(mode == SCAN_IN || mode == SCAN_OUT)) {
			throw new IllegalArgumentException("Scanner mode has to be either SCAN_IN or SCAN_OUT");
		}
		this.mode = mode;
		refresh(this.searchString);
	}

	/**
	 * Empty results are not cached, so a holder with no matching tickets is queried again on each
	 * getChild call.
	 */
	private Boolean populateTicketsForGroup(String ticketHolderId) {
		RealmResults<ScanTicket> tempTickets = filterTickets(queryTickets(ticketHolderId));
		if (tempTickets.size() > 0) {
			allGroupTickets.put(ticketHolderId, tempTickets);
			return true;
		}
		return false;
	}

	public ScanTicket getChild(int groupPosition, int childPosition) {
		String ticketHolderId = getGroup(groupPosition).getTicketHolderId();
		if (!allGroupTickets.containsKey(ticketHolderId))
			populateTicketsForGroup(ticketHolderId);
		// The position is valid only because getChildrenCount applies the same filterTickets rule
		// to the same query.
		return allGroupTickets.get(ticketHolderId).get(childPosition);
	}


	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		LayoutInflater infalInflater = this.context.getLayoutInflater();
		final ScanTicketHolder ticketHolder = getGroup(groupPosition);
		final ScanTicket ticket
				= getChild(groupPosition, childPosition);

		// A fresh row is inflated on every call; convertView is not reused.
		View row = infalInflater.inflate(R.layout.listchilditem_search_customer, parent, false);
		TextView childCustomerOrderID = (TextView)row.findViewById(R.id.childCustomerOrderID);

		childCustomerOrderID.setText(ticket.getTicket_type_name());

		final TextView txtTicketId = (TextView)row.findViewById(R.id.txt_TicketId);
		final TextView txtTicketMode = (TextView)row.findViewById(R.id.txt_TicketMode);
		final SwitchCompat manualScanBtn = (SwitchCompat)row.findViewById(R.id.swtch_TicketScan);

		txtTicketId.setText(ticket.getBarcode());
		String ticketMode = ticket.getMode();
		// A ticket with no recorded mode counts as checked out, so a never-scanned ticket shows
		// the switch off.
		if (ticketMode == null)
			ticketMode = "exit";
		// Any mode other than entrance or exit leaves the switch at its layout default and the
		// mode label empty.
		if (ticketMode.equals("entrance")) {
			manualScanBtn.setChecked(true);
			txtTicketMode.setText(ticketCheckedInText);
		} else if (ticketMode.equals("exit")){
			manualScanBtn.setChecked(false);
			txtTicketMode.setText(ticketCheckedOutText);
		}

		// Only the finger-up event is acted on, and returning true consumes it so the switch does
		// not flip itself; it flips only through performClick after the user confirms. A checked
		// switch requests SCAN_OUT, an unchecked one SCAN_IN.
		manualScanBtn.setOnTouchListener((v, event) -> {
			if (event.getAction() != MotionEvent.ACTION_UP){
				return false;
			}

			if (manualScanBtn.isChecked())
				handleScanRequest(ticketHolder, ticket, SCAN_OUT, manualScanBtn);
			else
				handleScanRequest(ticketHolder, ticket, SCAN_IN, manualScanBtn);
			return true;
		});
		// Keeps the mode label in step when performClick flips the switch after a confirmed scan.
		manualScanBtn.setOnCheckedChangeListener((compoundButton, b) -> {
			if (b) {
				txtTicketMode.setText(configRepo.getValue("checkedIn"));
			} else {
				txtTicketMode.setText(configRepo.getValue("checkedOut"));
			}
		});

		return row;
	}

	/**
	 * A null event list becomes empty, so the loop in refresh adds no eventId condition and the
	 * holder query is left with no filter.
	 */
	private @Nonnull List<Long> getEvents() {
		if (eventIds == null) {
			return new ArrayList<>();
		}
		return eventIds;
	}

	/**
	 * Runs the query and filter afresh on every call rather than reading the allGroupTickets
	 * cache.
	 */
	public int getChildrenCount(int groupPosition) {
		String ticketHolderId = getGroup(groupPosition).getTicketHolderId();
		return filterTickets(queryTickets(ticketHolderId)).size();
	}

	/**
	 * Called from getGroupView on each redraw. Example: with search "123", a group whose
	 * searchString contains "123" is expanded and marked true; when the search later becomes "",
	 * that group is collapsed and marked false again.
	 */
	private void performNumericBarcodeTicketFiltering(ExpandableListView stickyListHeadersListView,
													  int groupPosition) {
		String groupSearchString = getGroup(groupPosition).getSearchString();
		if (!ExpandedGroupsWhenNumericSearchPerfomed.containsKey(groupPosition))
			ExpandedGroupsWhenNumericSearchPerfomed.put(groupPosition, false);
		// Read before the numeric branch may update the map, so the collapse test below uses the
		// state from the previous pass.
		Boolean  groupExpandedWhenNumericSearch = ExpandedGroupsWhenNumericSearchPerfomed.get(groupPosition);
		if (StringUtil.isNumeric(searchString)) {
			if (groupSearchString.contains(searchString)) {
				stickyListHeadersListView.expandGroup(groupPosition);
				ExpandedGroupsWhenNumericSearchPerfomed.put(groupPosition, true);
			}
		}
		// Collapses only on an empty string; a null search string leaves auto-expanded groups
		// open.
		if (searchString != null && searchString.isEmpty() && groupExpandedWhenNumericSearch != null && groupExpandedWhenNumericSearch == true){
			stickyListHeadersListView.collapseGroup(groupPosition);
			ExpandedGroupsWhenNumericSearchPerfomed.put(groupPosition, false);
		}
	}

	@Override
	public ScanTicketHolder getGroup(int groupPosition) {
		return scanTicketHolders.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return scanTicketHolders.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * The counter uses all non-revoked tickets, not the search-filtered children. Example: 3
	 * tickets with 2 in entrance mode shows "2/3" and hides the check icon, which appears only
	 * when both numbers are equal.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		ScanTicketHolder ticketHolder = getGroup(groupPosition);
		String ticketHolderId = ticketHolder.getTicketHolderId();
		View rowView;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int ticketsTotal = queryTickets(ticketHolderId).size();
		if (ticketsTotal != 0) {
			int scannedIn = queryScannedInTickets(ticketHolderId).size();
			// parent is cast directly, so this adapter works only inside an ExpandableListView.
			ExpandableListView expandableListView = (ExpandableListView) parent;
			performNumericBarcodeTicketFiltering(expandableListView, groupPosition);
			Holder holder = new Holder();
			rowView = inflater.inflate(
					R.layout.listgroupitem_search_customer, parent, false);
			holder.item = (TextView) rowView
					.findViewById(R.id.groupCustmer);
			holder.ticketCounter = (TextView) rowView
					.findViewById(R.id.tickercounter);

			holder.iv = (ImageView) rowView
					.findViewById(R.id.checkImage);

			rowView.setTag(holder);
			// The stored name orgAttendanceNoName is a marker replaced by its configured display
			// text, as in getAlertBuilderMessage.
			if (ticketHolder.getTicketHolder().equals("orgAttendanceNoName"))
				holder.item.setText(configRepo.getValue("orgAttendanceNoName"));
			else
				holder.item.setText(ticketHolder.getTicketHolder());

			holder.iv.setVisibility((scannedIn == ticketsTotal) ? View.VISIBLE : View.INVISIBLE);
			holder.item.setTypeface(null, Typeface.BOLD);
			holder.ticketCounter.setText(scannedIn + "/" + ticketsTotal);
			// An expanded group shows up to 20 lines of the holder name; a collapsed one is cut to
			// a single line.
			if (isExpanded) {
				holder.item.setMaxLines(20);
			} else {
				holder.item.setMaxLines(1);
			}

		} else {
			rowView = inflater.inflate(
					R.layout.listchilditem_search_customer_empty, parent, false);
			// holders without tickets are hidden
			rowView.setVisibility(View.GONE);

		}

		return rowView;
	}


	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Shows a denial dialog when the terminal may not scan the ticket in the requested direction;
	 * otherwise shows a confirm dialog whose positive button performs the scan.
	 */
	private void handleScanRequest(final ScanTicketHolder ticketHolder, final ScanTicket ticket, final int mode, final SwitchCompat btnManualScan) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		if (checkIfTerminalBlacklisted(ticket, terminal, mode)) {
			setTerminalBlacklistedAlertDialog(builder, ticket);
			//do not change the toggle state if the scan mode not accepted by the ticket
			btnManualScan.setChecked(btnManualScan.isChecked());
		} else {
			Pair<String, String> message = getAlertBuilderMessage(ticketHolder, ticket, mode);

			builder.setMessage(message.first);
			builder.setPositiveButton(message.second, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ticketManualScan(ticket, mode);
					btnManualScan.performClick(); //toggle the switch to the new scan state
				}
			});
			builder.setNegativeButton(configRepo.getValue("utilCancel"), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					// Cancelling leaves the switch as it was, because the touch listener consumed
					// the release before any toggle.
					btnManualScan.setChecked(btnManualScan.isChecked());
				}
			});
		}
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Order matters: the ticket is marked in the repository before the sync manager is told to
	 * upload soon, and the analytics log reads the updated record before the list redraws.
	 */
	private void ticketManualScan(ScanTicket ticket, int mode) {

		if (!(mode == SCAN_IN || mode == SCAN_OUT)) {
			throw new IllegalArgumentException("Ticket scan in mode has to be SCAN_IN or SCAN_OUT");
		}

		Timber.d("SYNC: [hard-scan] "+ ticket.getBarcode() +" | "+ticket.getTicket_holder()+" | "+ticket.getOrder_id());
		organizerRepo.markAsScanned(ticket, terminal, mode);
		ScannerSyncManager.getInstance().setShouldUploadAsap();

		logCheckIn(ticket, mode);

		notifyDataSetChanged();
	}

	private void logCheckIn(ScanTicket ticket, int mode) {
		// Looks the ticket up again by barcode within this adapter's events, so the event id and
		// barcode logged come from the stored record.
		ScanTicket scanTicket = organizerRepo.locateScanTicket(ticket.getBarcode(), eventIds);
		long eventId = scanTicket.getEvent_id();
		String barcode = scanTicket.getBarcode();
		String terminal = this.terminal;
		BTAuthKeyType authKeyType = organizerRepo.getBestAuthKey().getType();
		String authKeyName = organizerRepo.getBestAuthKey().getKey();
		String currency = configRepo.getCurrentOrganization().getCurrency();
		// Stats for the event may be absent; then null is passed to the analytics call.
		ConcurrentHashMap<Long, EventStatsCellData.BTTotalStats> eventStatsMap = TillManager.getInstance().getEventStats().getValue();
		EventStatsCellData.BTTotalStats eventStats = null;
		if (eventStatsMap != null && eventStatsMap.containsKey(eventId)) {
			eventStats = eventStatsMap.get(eventId);
		}
		String eventMessage =  mode == SCAN_OUT ? "Barcode scan-out complete" : "Barcode scan-in complete";
		if (context != null) {
			AnalyticsLog.logTicketScan(context, eventId, barcode, terminal, authKeyType, authKeyName, currency, eventStats, SCAN_CHANNEL, eventMessage);
		}
	}

	/**
	 * A blacklist entry blocks only its own direction: an entrance blacklist denies SCAN_IN, an
	 * exit blacklist denies SCAN_OUT.
	 */
	private boolean checkIfTerminalBlacklisted(ScanTicket ticket, String terminal, int mode) {
		if (organizerRepo.isTerminalEntranceBlacklisted(ticket, terminal) && mode == SCAN_IN) {
			return true;
		} else return organizerRepo.isTerminalExitBlacklisted(ticket, terminal) && mode == SCAN_OUT;
	}

	private void setTerminalBlacklistedAlertDialog(AlertDialog.Builder builder, ScanTicket ticket) {
		builder.setTitle(configRepo.getValue("orgScannerAlertAccessDeniedHeader"));
		// Fills the terminal name and ticket type into the configured denial template.
		builder.setMessage(configRepo.getValue("orgScannerAlertTerminalNotAllowed")
				.replace("%{terminal}", terminal)
				.replace("%{ticket_type}", ticket.getTicket_type_name()));
		builder.setPositiveButton(configRepo.getValue("utilOk"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

	private Pair<String,String> getAlertBuilderMessage(ScanTicketHolder ticketHolder, ScanTicket ticket, int mode) {
		String ticketHolderName = ticketHolder.getTicketHolder();
		if (ticketHolder.getTicketHolder().equals("orgAttendanceNoName")) {
			ticketHolderName = configRepo.getValue("orgAttendanceNoName");
		}
		String alertMessage;
		String acceptButtonText;
		if (mode == SCAN_IN) {
			alertMessage = configRepo.getValue("orgScanInAlertMessage");
			acceptButtonText = configRepo.getValue("orgScanInAcceptButtonText");
		} else if (mode == SCAN_OUT) {
			alertMessage = configRepo.getValue("orgScanOutAlertMessage");
			acceptButtonText = configRepo.getValue("orgScanOutAcceptButtonText");
		} else {
			throw new IllegalArgumentException("Mode argument must be either SCAN_IN or SCAN_OUT");
		}
		// The ticket type is inserted wrapped in parentheses, e.g. "(VIP)"; any mode other than
		// the two scanner modes already threw above.
		alertMessage = alertMessage
				.replace("%{ticket_holder}", ticketHolderName)
				.replace("%{ticket_type}", "(" + ticket.getTicket_type_name() + ")");
		return new Pair<>(alertMessage, acceptButtonText);
	}

	/**
	 * Every non-revoked ticket of one holder, with no search filtering.
	 */
	private RealmResults<ScanTicket> queryTickets(String ticketHolderId) {
		return Realm.getDefaultInstance().where(ScanTicket.class)
				.equalTo("ticketHolderId", ticketHolderId)
				.equalTo("revoked", false)
				.findAll();
	}

	/**
	 * A numeric search narrows the tickets to barcodes containing it as a substring; any other
	 * search returns them unchanged.
	 */
	private RealmResults<ScanTicket> filterTickets(RealmResults<ScanTicket> tempTickets) {
		if (StringUtil.isNumeric(searchString)) {
			return tempTickets.where().contains("barcode", searchString).findAll();
		}
		return tempTickets;
	}

	/**
	 * Tickets whose last mode is entrance count as scanned in for the group counter.
	 */
	private RealmResults<ScanTicket> queryScannedInTickets(String ticketHolderId) {
		return Realm.getDefaultInstance().where(ScanTicket.class)
				.equalTo("ticketHolderId", ticketHolderId)
				.equalTo("revoked", false)
				.equalTo("mode", "entrance")
				.findAll();
	}


	public void refresh(String searchString) {
		this.searchString = searchString;

		Realm realm = Realm.getDefaultInstance();
		RealmQuery<ScanTicketHolder> holderQuery = realm.where(ScanTicketHolder.class);
		// Builds an OR of event ids. Example: events [5, 9] gives eventId == 5 OR eventId == 9; no
		// or() follows the last id.
		for (int i = 0; i < getEvents().size(); i++) {
			holderQuery = holderQuery.equalTo("eventId", getEvents().get(i));
			if (i != getEvents().size() - 1) {
				holderQuery = holderQuery.or();
			}
		}
		RealmResults<ScanTicketHolder> tempHolders = holderQuery.findAll();

		Timber.d("tempholders size %s", tempHolders.size());

		// The search is lowercased and split on spaces, and each term narrows the previous result,
		// so "ann smith" keeps only holders whose searchString contains both "ann" and "smith".
		if (searchString != null) {
			String searches[] = searchString.toLowerCase().split(" ");
			for (String search : searches) {
				tempHolders = tempHolders.where().beginGroup().contains("searchString", search).endGroup().findAll();
			}
		}
		Timber.d("holders size %s", tempHolders.size());
		scanTicketHolders = tempHolders;

		scanTicketHolders.sort("ticketHolder", Sort.ASCENDING);

		// Cleared after the new holders are set so getChild re-queries children under the new
		// search filter.
		allGroupTickets.clear();
		Timber.d("SYNC: [search] "+ searchString + "; " + scanTicketHolders.size());
		notifyDataSetChanged();
	}
}
