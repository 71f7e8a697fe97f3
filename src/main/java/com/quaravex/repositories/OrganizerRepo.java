/*
 * Connects the organizer-facing API client to the local Realm database. Event and ticket-type
 * fetches call ApiV2Manager and write the returned objects into Realm before handing them to the
 * caller's callback. Scanner methods read and update ScanTicket rows locally. Credentials come
 * from the Employee stored in Realm when there is one and otherwise from UserRepo, and
 * getBestAuthKey bundles the token and organizer key for most calls. A scan is recorded by
 * markAsScanned setting a dirty flag; uploadDirtyTickets later stamps up to 1000 dirty rows with a
 * new batch number, sends that batch, and clears the flag only after the server accepts it.
 */
package com.quaravex.repositories;

import androidx.core.util.Pair;

import com.quaravex.controllers.activities.ScannerActivity;
import com.quaravex.models.dataclasses.BTAuthKey;
import com.quaravex.models.dataclasses.BTAuthKeyType;
import com.quaravex.models.v1.Employee;
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.models.v2.BoxOfficeOrder;
import com.quaravex.models.v2.EmergencyScanTicket;
import com.quaravex.models.v2.EventStatsCellData;
import com.quaravex.models.v2.ScanEvent;
import com.quaravex.models.v2.ScanTicket;
import com.quaravex.models.v2.ScanTicketHolderTicketType;
import com.quaravex.models.v2.TicketTypeV2;
import com.quaravex.models.v2.TimeSlot;
import com.quaravex.network.ApiV2Manager;
import com.quaravex.network.MultiAsyncCallMerger;
import com.quaravex.repositories.interfaces.OrganizerRepoInterface;
import com.quaravex.tools.SuccessCallback;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class OrganizerRepo extends BaseRepository implements OrganizerRepoInterface {

	/**
	 * Fallback source of the auth token and terminal name when no Employee row is stored in Realm.
	 */
	protected UserRepo userRepo;
	protected Employee employee;

	public OrganizerRepo(ApiV2Manager apiV2Manager, UserRepo userRepo) {
		super(apiV2Manager);
		this.userRepo = userRepo;
	}

	/**
	 * Returns the first Employee row in Realm, or null when none is stored. The presence of that
	 * row is what marks an employee session, and it takes precedence over the user for tokens and
	 * the terminal name.
	 */
	public Employee getEmployee() {
		Realm realm = Realm.getDefaultInstance();
		RealmResults results = realm.allObjects(Employee.class);
		if (results.size() > 0) {
			return (Employee) results.get(0);
		}
		return null;
	}

	public boolean isEmployeeLoggedIn() {
		return getEmployee() != null;
	}

	@Override public void getYourEvents(String organizerKey, boolean includePixelList, final ConfigRepo configRepo, final AsyncCallback<List<OrgEvent>> callback) {
		// Authenticates with the organizer key rather than the session token. On success the
		// cached OrgEvent table is replaced wholesale in one transaction.
		apiV2Manager.getEventsUsingOrganizerKey(new BTAuthKey(organizerKey, BTAuthKeyType.OrganiserKey), includePixelList, configRepo, new AsyncCallback<List<OrgEvent>>() {
			@Override public void success(List<OrgEvent> result) {
				Realm realm = Realm.getDefaultInstance();
				RealmResults<OrgEvent> oldEvents = realm.allObjects(OrgEvent.class);
				realm.beginTransaction();
				// Clearing before the copy drops events the server no longer returns;
				// copyToRealmOrUpdate alone would keep them in the cache.
				oldEvents.clear();
				realm.copyToRealmOrUpdate(result);
				realm.commitTransaction();
				invokeSuccess(callback, result);
			}

			@Override public void failure(Throwable cause) {
				Timber.d("Failure getEvents: %s", cause.getMessage());
				invokeFailure(callback, cause);
			}
		});
	}

	/**
	 * Builds barcode == X AND (event_id == e0 OR e1 ...), with or() placed only between terms,
	 * never after the last one. For barcode B and ids [7, 9] the query reads barcode=B AND
	 * (event_id=7 OR event_id=9); the first match is returned, or null if there is none.
	 */
	@Override public ScanTicket locateScanTicket(String barcode, List<Long> eventIds) {
		Realm realm = Realm.getDefaultInstance();
		RealmQuery<ScanTicket> query = realm.where(ScanTicket.class).equalTo("barcode", barcode).beginGroup();
		for (int i = 0; i < eventIds.size(); i++) {
			query = query.equalTo("event_id", eventIds.get(i));
			if (i != eventIds.size() - 1) query = query.or();
		}
		ScanTicket ticket = query.endGroup().findFirst();
		return ticket;
	}

	/**
	 * Live results of tickets scanned locally but not yet confirmed as uploaded; undirtyTickets
	 * clears the flag after a successful batch upload.
	 */
	public RealmResults<ScanTicket> getDirtyTickets() {
		Realm realm = Realm.getDefaultInstance();
		RealmResults<ScanTicket> result = realm.where(ScanTicket.class).equalTo("isDirty", true).findAll();
		return result;
	}

	@Override public int[] getScannedTicketsCount(List<Long> eventIds) {
		// [0] = non-revoked tickets in entrance mode
		// [1] = non-revoked tickets in total
		// [2] = emergency entrance scans minus emergency exit scans
		int[] response = new int[]{0, 0, 0};

		Realm realm = Realm.getDefaultInstance();

		// No scanned filter is applied, so [1] counts every non-revoked ticket of the listed
		// events, scanned or not.
		RealmQuery<ScanTicket> countQuery = realm.where(ScanTicket.class).equalTo("revoked", false).beginGroup();
		for (int i = 0; i < eventIds.size(); i++) {
			countQuery = countQuery.equalTo("event_id", eventIds.get(i));
			if (i != eventIds.size() - 1) countQuery = countQuery.or();
		}
		response[1] = countQuery.endGroup().findAll().size();

		// The query is rebuilt because the first one was consumed by findAll. The mode filter is
		// then added after the event group, so 5 non-revoked tickets of which 3 are in entrance
		// mode give [3, 5, ...].
		countQuery = realm.where(ScanTicket.class).equalTo("revoked", false).beginGroup();
		for (int i = 0; i < eventIds.size(); i++) {
			countQuery = countQuery.equalTo("event_id", eventIds.get(i));
			if (i != eventIds.size() - 1) countQuery = countQuery.or();
		}
		response[0] = countQuery.endGroup().equalTo("mode", "entrance").findAll().size();

		// emergency scans are counted for the first event only
		if (eventIds.size() > 0) {
			RealmResults<EmergencyScanTicket> entermodescans = realm.where(EmergencyScanTicket.class).equalTo("event_id", eventIds.get(0)).equalTo("mode", "entrance").findAll();
			RealmResults<EmergencyScanTicket> exitmodescans = realm.where(EmergencyScanTicket.class).equalTo("event_id", eventIds.get(0)).equalTo("mode", "exit").findAll();
			// Can be negative when more exit than entrance emergency scans are stored; for
			// example, 2 entrances and 3 exits give -1.
			response[2] = entermodescans.size() - exitmodescans.size();
		}

		return response;
	}

	@Override public void getEvents(final ConfigRepo configRepo, final AsyncCallback<List<OrgEvent>> callback) {
		// Uses the session token (the employee's first, else the user's) and requests the pixel
		// list. Like getYourEvents, it replaces all cached OrgEvent rows with the response.
		apiV2Manager.getAllOrgEvents(new BTAuthKey(getTokenV2(), BTAuthKeyType.AuthToken), true, configRepo, new AsyncCallback<List<OrgEvent>>() {
			@Override public void success(List<OrgEvent> result) {
				Timber.d("Success getEvents");
				Realm realm = Realm.getDefaultInstance();
				RealmResults<OrgEvent> oldEvents = realm.allObjects(OrgEvent.class);
				realm.beginTransaction();
				oldEvents.clear();
				realm.copyToRealmOrUpdate(result);
				realm.commitTransaction();
				invokeSuccess(callback, result);
			}

			@Override public void failure(Throwable cause) {
				Timber.d("Failure getEvents: %s", cause.getMessage());
				invokeFailure(callback, cause);
			}
		});
	}

	@Override public void getTicketTypes(long eventId, final AsyncCallback<List<TicketTypeV2>> callback) {
		// Ticket types are upserted rather than cleared first, so types from other events or
		// earlier fetches stay in Realm.
		apiV2Manager.getTicketTypes(eventId, getBestAuthKey(), new AsyncCallback<List<TicketTypeV2>>() {
			@Override public void success(List<TicketTypeV2> result) {
				Timber.d("Success getTicketTypes");
				Realm realm = Realm.getDefaultInstance();
				realm.beginTransaction();
				realm.copyToRealmOrUpdate(result);
				realm.commitTransaction();
				invokeSuccess(callback, result);
			}

			@Override public void failure(Throwable cause) {
				Timber.d("Failure getTicketTypes");
				cause.printStackTrace();
				invokeFailure(callback, cause);
			}
		});
	}

	@Override public void buyTickets(List<TicketTypeV2> tickets, final AsyncCallback<BoxOfficeOrder> callback) {
		// The resulting order is only passed on to the caller and is not stored locally.
		apiV2Manager.buyTickets(tickets, getBestAuthKey(), new AsyncCallback<BoxOfficeOrder>() {
			@Override public void success(BoxOfficeOrder result) {
				Timber.d("Success buyTickets");
				invokeSuccess(callback, result);
			}

			@Override public void failure(Throwable cause) {
				Timber.d("Failure buyTickets");
				invokeFailure(callback, cause);
			}
		});
	}

	@Override
	public ScanTicket markAsScanned(ScanTicket ticket, String terminal, int mode) {
		// add to db
		Realm realm = Realm.getDefaultInstance();
		// Setting the flags, setting the scan details and upserting the holder ticket all happen
		// in one transaction, so they are committed together. The dirty flag is what queues the
		// ticket for uploadDirtyTickets.
		realm.beginTransaction();

		ticket.setDirty(true);
		ticket.setScanned(true);
		// SCAN_IN is the only value that gives entrance mode; every other value, including
		// unknown ones, records the scan as an exit.
		if (mode == ScannerActivity.SCAN_IN) {
			ticket.setMode("entrance");
		}
		else {
			ticket.setMode("exit");
		}
		ticket.setScanned_on_terminal(terminal);
		ticket.setScanned_at(new Date());

		realm.copyToRealmOrUpdate(ticket);

		// if holder-tickets have been downloaded
		ScanTicketHolderTicketType ht = realm.where(ScanTicketHolderTicketType.class).equalTo("id", ScanTicketHolderTicketType.getScanTicketHolderTicketTypeCompoundId(ticket)).findFirst();
		if (ht != null) {
			realm.copyToRealmOrUpdate(ht);
		}

		realm.commitTransaction();
		return ticket;
	}

	/**
	 * Prefers the employee's API v2 token. If there is no employee, or its token is null, it falls
	 * back to the user's token, which may itself be null.
	 */
	public String getTokenV2() {
		String tokenV2 = null;
		Employee employee = getEmployee();
		if (employee != null) {
			tokenV2 = employee.getAuthTokenForAPIv2();
		}

		if (tokenV2 == null) {
			tokenV2 = userRepo.getAuthTokenV2Token();
		}
		return tokenV2;
	}

	/**
	 * The terminal name comes from the employee when one is stored, otherwise from the logged-in
	 * user.
	 */
	public String getTerminalFromEmployeeOrUser() {
		if (isEmployeeLoggedIn()) {
			return getEmployee().getTerminalName();
		}
		else {
			return userRepo.getLoggedInUser().getTerminalName();
		}
	}

	// scan tickets

	public void getScanTicketsV2(long eventId, final AsyncCallback<ScanEvent> callback) {
		// The locally cached ScanEvent, which may be null, is handed to the API call along with
		// the event id. The result goes straight to the caller, and nothing is written to Realm
		// here.
		ScanEvent event = getScanEvent(eventId);
		apiV2Manager.getOrganizerBarcodesForEvent(getBestAuthKey(), eventId, event, new AsyncCallback<ScanEvent>() {
			@Override
			public void success(ScanEvent result) {
				Timber.d("Success fetching tickets");
				invokeSuccess(callback, result);
			}

			@Override
			public void failure(Throwable cause) {
				Timber.d("Failure getTicketStats");
				invokeFailure(callback, cause);
			}
		});
	}

	public BTAuthKey getBestAuthKey() {
		// Carries the session token and, only in an employee session, the employee's organizer
		// key; otherwise the second argument is null.
		return new BTAuthKey(getTokenV2(), getEmployee() == null ? null : getEmployee().getOrganizerKey());
	}

	public void uploadDirtyTickets(int scanMode, final AsyncCallback<Boolean> callback) {
		// The batch number is one more than the highest already stored, so this batch's tickets
		// can be told apart from earlier batches that are still dirty.
		final int batchNo = ScanTicket.getBiggestCurrentBatchNo() + 1;

		Realm realm = Realm.getDefaultInstance();
		RealmResults<ScanTicket> results = realm.where(ScanTicket.class).equalTo("isDirty", true).findAll();

		// assign at most 1000 dirty tickets, newest first, to this batch
		realm.beginTransaction();
		int index = results.size() - 1;
		int number = 0;
		// Walks the results from the last index downward, and the pre-increment stops the loop
		// after 1000 tickets. With 1500 dirty tickets, indexes 1499 down to 500 get the batch
		// number and the other 500 wait for a later call.
		while (index >= 0 && ++number <= 1000) {
			ScanTicket ticket = results.get(index);
			ticket.setSyncBatchNo(batchNo);
			realm.copyToRealmOrUpdate(ticket);
			index--;
		}
		realm.commitTransaction();

		try {
			// The upload body is built from the tickets stamped with batchNo. Tickets stay dirty
			// until the server reports success, so after a failed upload the next call stamps them
			// with a new batch number.
			JSONObject json = ScanEvent.getUploadJSONV2(batchNo, scanMode);
			apiV2Manager.patchOrganizerBarcodes(getBestAuthKey(), json, new AsyncCallback<Boolean>() {
				@Override
				public void success(Boolean result) {
					Timber.d("Success uploading scan-tickets");
					ScanTicket.undirtyTickets(batchNo);
					invokeSuccess(callback, result);
				}

				@Override
				public void failure(Throwable cause) {
					Timber.d("Failed uploading scan-tickets");
					invokeFailure(callback, cause);
				}
			});
		} catch (JSONException e) {
			// A JSON build error is reported through the same failure callback, and the batch
			// number already assigned stays on the tickets.
			invokeFailure(callback, new Throwable(e.getLocalizedMessage()));
		}
	}

	public ScanEvent getScanEvent(long eventId) {
		ScanEvent scanEvent = null;
		Realm realm = Realm.getDefaultInstance();
		// Returns the first ScanEvent cached for the event id, or null if none is stored.
		RealmResults<ScanEvent> results = realm.where(ScanEvent.class).equalTo("eventId", eventId).findAll();
		if (results.size() > 0) {
			scanEvent = results.first();
		}
		return scanEvent;
	}

	@Override public boolean isTerminalExitBlacklisted(ScanTicket ticket, String terminalName) {
		// The blacklist is a list of terminal names joined with "<;>", compared
		// case-insensitively. An empty or missing blacklist means no terminal is blacklisted.
		if (ticket.getExitBlacklist() != null && !ticket.getExitBlacklist().equals("")) {
			// The check splits the list on "<;>" and compares each entry case-insensitively. For
			// example, the list "Gate A<;>gate b" blocks a terminal named "GATE B" but not "Gate
			// C".
			String[] terminals = ticket.getExitBlacklist().split("<;>");
			for (int i = 0; i < terminals.length; i++) {
				String np = terminals[i];
				if (np.equalsIgnoreCase(terminalName)) return true;
			}
		}
		return false;
	}

	/**
	 * Applies the same rule as the exit check to the entrance blacklist.
	 */
	@Override public boolean isTerminalEntranceBlacklisted(ScanTicket ticket, String terminalName) {
		if (ticket.getEntranceBlacklist() != null && !ticket.getEntranceBlacklist().equals("")) {
			String[] terminals = ticket.getEntranceBlacklist().split("<;>");
			for (int i = 0; i < terminals.length; i++) {
				String np = terminals[i];
				if (np.equalsIgnoreCase(terminalName)) return true;
			}
		}
		return false;
	}

	@Override
	public void getBoxOfficeOrders(long eventId, final AsyncCallback<List<BoxOfficeOrder>> callback) {
		// Scopes the query to the current terminal name from the employee or user; the results are
		// passed through without being stored.
		apiV2Manager.getBoxOfficeOrders(eventId, getBestAuthKey(), getTerminalFromEmployeeOrUser(), new AsyncCallback<List<BoxOfficeOrder>>() {
			@Override
			public void success(List<BoxOfficeOrder> result) {
				Timber.d("Success getting BoxOfficeOrders");
				invokeSuccess(callback, result);
			}

			@Override
			public void failure(Throwable cause) {
				Timber.d("Failure getting BoxOfficeOrders: " + cause.getMessage());
				invokeFailure(callback, cause);
			}
		});
	}

	public void getStats(long eventId, boolean detailed, boolean withAdditional, final AsyncCallback<List<EventStatsCellData>> callback) {
		// Without additional data, the caller's callback receives the sales overview directly from
		// the API.
		if (!withAdditional) {
			apiV2Manager.getSalesOverview(eventId, detailed, getBestAuthKey(), callback);
		}
		else {
			apiV2Manager.getSalesOverview(eventId, detailed, getBestAuthKey(), new AsyncCallback<List<EventStatsCellData>>() {
				@Override
				public void success(final List<EventStatsCellData> stats) {
					List<MultiAsyncCallMerger.MergeableCall<EventStatsCellData.ReportingData>> chain = new ArrayList<>();
					// The four report calls run one after another through callSequentially, and
					// their order matters because the results are read by position below. The
					// casts pass the merger's callback as a raw AsyncCallback.
					chain.add(callback1 -> apiV2Manager.reportImpressions(eventId, getTokenV2(), (AsyncCallback) callback1));
					chain.add(callback1 -> apiV2Manager.reportBalance(eventId, getTokenV2(), (AsyncCallback) callback1));
					chain.add(callback1 -> apiV2Manager.reportOrders(eventId, getTokenV2(), (AsyncCallback) callback1));
					chain.add(callback1 -> apiV2Manager.reportRunningAverage(eventId, getBestAuthKey(), (AsyncCallback) callback1));

					MultiAsyncCallMerger.callSequentially(chain, new SuccessCallback<List<EventStatsCellData.ReportingData>>() {
						@Override
						public void success(List<EventStatsCellData.ReportingData> result) {
							// Results are matched by position in chain order (impressions,
							// balance, orders, running average); a shorter list leaves the later
							// fields null.
							final EventStatsCellData.ReportingData impressions = result.size() > 0 ? result.get(0) : null;
							final EventStatsCellData.ReportingData balance = result.size() > 1 ? result.get(1) : null;
							final EventStatsCellData.ReportingData orders = result.size() > 2 ? result.get(2) : null;
							final EventStatsCellData.ReportingData runningAverage = result.size() > 3 ? result.get(3) : null;

							apiV2Manager.stripeConnectCredentials(getTokenV2(), new SuccessCallback<JSONArray>() {
								@Override
								public void success(JSONArray result) {

									// The report data and connection flag are attached to the
									// total-stats cell only if getTotalCellIndex finds one. An
									// empty cell is then inserted right after that cell and
									// another appended at the end, so [A, Total, B] becomes [A,
									// Total, empty, B, empty].
									int cellIndex = EventStatsCellData.BTTotalStats.getTotalCellIndex(stats);
									if (cellIndex >= 0) {
										EventStatsCellData totalCell = stats.get(cellIndex);

										if (totalCell instanceof EventStatsCellData.BTTotalStats) {
											EventStatsCellData.BTTotalStats totalCellTypedView = (EventStatsCellData.BTTotalStats) totalCell;
											totalCellTypedView.balance = balance;
											totalCellTypedView.impressions = impressions;
											totalCellTypedView.orders = orders;
											totalCellTypedView.rollingAverage = runningAverage;
											// The cell counts as connected when the credentials
											// array is non-null and non-empty.
											totalCellTypedView.isStripeConnected = result != null && result.length() > 0;

											stats.set(cellIndex, totalCellTypedView);
										}
										stats.add(cellIndex + 1, EventStatsCellData.empty());
									}
									stats.add(stats.size(), EventStatsCellData.empty());

									callback.success(stats);
								}
							});

						}
					}, new ArrayList<EventStatsCellData.ReportingData>());

				}

				@Override
				public void failure(Throwable cause) {
					callback.failure(cause);
				}
			});
		}
	}

	@Override
	public void refundOrder(long orderId, final AsyncCallback<Boolean> callback) {
		apiV2Manager.refundOrder(orderId, getBestAuthKey(), new AsyncCallback<Boolean>() {
			@Override
			public void success(Boolean result) {
				Timber.d("Success refunding order");
				invokeSuccess(callback, result);
			}

			@Override
			public void failure(Throwable cause) {
				Timber.d("Failure refunding order: " + cause.getMessage());
				invokeFailure(callback, cause);
			}
		});
	}

	public void getSubEvents(final long parentEventId, final int page, boolean hidePast, final ConfigRepo configRepo, final AsyncCallback<List<TimeSlot>> callback) {
		// Starts at the given page with no accumulated slots and deep set to false, so only that
		// one page is fetched.
		getSubEvents(parentEventId, page, hidePast, configRepo, callback, new ArrayList<TimeSlot>(), false);
	}

	public void getSubEventsTicketBuyer(final long parentEventId, int page, Date startDate, String searchTerm, final AsyncCallback<Pair<List<TimeSlot>, Boolean>> callback) {
		// Uses a fixed page size of 100, and the Boolean in the Pair from the API reaches the
		// caller unchanged.
		apiV2Manager.getSubEventsWithRange(getTokenV2(), page, 100, parentEventId, startDate, searchTerm, callback);
	}

	public void getSubEvents(final long parentEventId, final int page, final boolean hidePast, final ConfigRepo configRepo, final AsyncCallback<List<TimeSlot>> callback, final List<TimeSlot> leftovers, final boolean deep) {
		// Fetches 100 slots per page; the Boolean in the result means more pages exist. When deep
		// is set, each page is merged with the slots gathered so far, and the next page is
		// requested recursively until that flag is false.
		apiV2Manager.getSubEvents(getBestAuthKey(), page, 100, parentEventId, hidePast, configRepo, new AsyncCallback<Pair<List<TimeSlot>, Boolean>>() {
			@Override public void success(Pair<List<TimeSlot>, Boolean> result) {
				Timber.d("Success getEvents");
				List<TimeSlot> onePage = result.first == null ? new ArrayList<TimeSlot>() : result.first;
				boolean endReached = !result.second;

				// Earlier pages' slots are appended after this page's, so deep paging yields page
				// blocks in reverse order. For example, pages p0, p1, p2 end up as p2 + p1 + p0.
				onePage.addAll(leftovers);

				if (deep && !endReached) {
					getSubEvents(parentEventId, page + 1, hidePast, configRepo, callback, onePage, deep);
				}
				else {
					invokeSuccess(callback, onePage);
				}
			}

			@Override public void failure(Throwable cause) {
				Timber.d("Failure getEvents: %s", cause.getMessage());
				invokeFailure(callback, cause);
			}
		});
	}

	public void patchBillettoAdvertisingState(final long eventId, final boolean opt, final AsyncCallback<Boolean> callback) {
		// These advertising calls authenticate with the session token only, without the organizer
		// key.
		apiV2Manager.patchBillettoAdvertisingState(getTokenV2(), eventId, opt, callback);
	}

	public void patchBillettoAdvertisingLimiter(final long eventId, final boolean softLimiter, final boolean hardLimiter, final Integer maxCount, final Double maxAmount, final AsyncCallback<Boolean> callback) {
		apiV2Manager.patchBillettoAdvertisingLimiter(getTokenV2(), eventId, softLimiter, hardLimiter, maxCount, maxAmount, callback);
	}

	public void getBillettoAdvertisingState(final long eventId, final AsyncCallback<JSONObject> callback) {
		apiV2Manager.getBillettoAdvertisingState(getTokenV2(), eventId, callback);
	}

	public void markAsOrganizer(final String token, final AsyncCallback<Void> callback) {
		// Uses the token passed in rather than the stored session token.
		apiV2Manager.markAsOrganizer(token, callback);
	}

}
