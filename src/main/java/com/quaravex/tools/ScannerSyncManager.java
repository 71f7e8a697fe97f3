/*
 * Runs a repeating sync loop for scan tickets on a Handler, with one process-wide instance.
 * initialize must run before startManager or any sync, because it creates the event list, the
 * observer list and the Handler they use. Each run of theSyncer checks for an OrganizerRepo,
 * connectivity and an outstanding request. It then either uploads dirty tickets or downloads
 * tickets for every registered event id, and the repo callbacks clear isCommunicating and post the
 * next run. Progress reaches registered Handlers as Messages whose what is a SyncEvents ordinal,
 * and stopManager clears the events and removes the pending run.
 */
package com.quaravex.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.quaravex.controllers.activities.ScannerActivity;
import com.quaravex.models.v2.ScanEvent;
import com.quaravex.models.v2.ScanTicket;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.OrganizerRepo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class ScannerSyncManager {
    ////////////////////////////////////////////
    // Singleton
    private static ScannerSyncManager scannerSyncManager;

    public static ScannerSyncManager getInstance() {
        if (scannerSyncManager == null) {
            scannerSyncManager = new ScannerSyncManager();
        }

        return scannerSyncManager;
    }

    private ScannerSyncManager() {
        Timber.d("SYNC: {constructor}");
    }
    ////////////////////////////////////////////


    ////////////////////////////////////////////
    // Properties
    private final long SYNC_DELAY = 10000;
    private Context applicationContext;
    private Handler localHandler;
    /**
     * Set while an upload or a batch of downloads is outstanding. theSyncer then only broadcasts
     * BUSY_COMMUNICATING and leaves the rescheduling to the pending callbacks.
     */
    private boolean isCommunicating;
    /**
     * Together with shouldDownloadAsap, this picks the branch in theSyncer: an upload is tried
     * when this is true or when no download is pending.
     */
    private boolean shouldUploadAsap = false;
    private boolean shouldDownloadAsap;
    private boolean isMultiScanner;
    /**
     * Counts the download callbacks received in the current batch; isLastDownloadInList compares
     * it with events.size().
     */
    private int downloadScanEventIndex = 0;
    private List<Handler> observers;
    private int mode = ScannerActivity.SCAN_IN;

    protected OrganizerRepo organizerRepo;
    protected List<Long> events;
    ////////////////////////////////////////////


    ////////////////////////////////////////////
    // The Broadcast Message Enum
    public enum SyncEvents {
        /**
         * Observers receive ordinal() as Message.what, so reordering these constants changes the
         * values they compare against.
         */
        UPLOAD_COMPLETED,
        UPLOAD_ERROR,
        DOWNLOAD_COMPLETED,
        DOWNLOAD_ERROR,
        OFFLINE_MODE,
        BUSY_COMMUNICATING,
        ORGANIZER_REPO_MISSING
    }


    ////////////////////////////////////////////
    // Initialization

    /**
     * Call only once
     */
    public void initialize(Context context) {
        Timber.d("SYNC: initialize");

        applicationContext = context;

        if (events == null) {
            events = new ArrayList<>();
        }
        if (observers == null) {
            observers = new ArrayList<>();
        }

        if (localHandler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so initialize must run
            // on a Looper thread, and theSyncer then always runs on that thread.
            localHandler = new Handler();
        }
    }

    public void setOrganizerRepo(OrganizerRepo organizerRepo) {
        Timber.d("SYNC: set organizer repo");

        this.organizerRepo = organizerRepo;
    }

    public OrganizerRepo getOrganizerRepo() {
        Timber.d("SYNC: get organizer repo");

        return organizerRepo;
    }

    public void setMode(int theScanMode) {
        mode = theScanMode;
    }

    public void startManager(List<Long> eventIds, String caller, boolean multiScanner) {
        Timber.d("SYNC: start manager - " + eventIds.toString() + " -> " + caller);

        isMultiScanner = multiScanner;

        // The first run, after the 1000 ms below, downloads before any upload, since theSyncer
        // tries an upload only when this flag is false or an upload was requested.
        shouldDownloadAsap = true;

        // Merges the ids into events without duplicates; ids already present keep their place.
        for (Long id : eventIds) {
            if (!events.contains(id)) {
                events.add(id);
            }
        }

        triggerSync(1000);
    }
    ////////////////////////////////////////////


    ////////////////////////////////////////////
    // Dynamic methods

    /**
     * START the sync `loop` with internal delay (between cycles).
     * DO NOT CALL within the sync`loop` -> use restartSyncTimer
     * to reset the sync process and await the internal delay.
     */
    private void triggerSync(long delay) {
        // A delay of zero or less replaces any queued run with one posted at once. Removing first
        // keeps at most one theSyncer queued.
        if (delay <= 0) {
            localHandler.removeCallbacks(theSyncer);
            localHandler.post(theSyncer);

        } else {
            restartSyncTimer(delay);
        }
    }

    private void restartSyncTimer(long delay) {
        localHandler.removeCallbacks(theSyncer);
        localHandler.postDelayed(theSyncer, delay);
    }

    private Runnable theSyncer = new Runnable() {
        @Override
        public void run() {
            Timber.d("Run theSyncer! " + (new Date()));

            // Only the first branch that applies runs, in this order: missing repo, offline, busy,
            // upload, download, then a plain SYNC_DELAY wait of 10000 ms. Example: right after
            // startManager, shouldDownloadAsap is true and shouldUploadAsap false, so the upload
            // is skipped and handleDownload runs. When handleUpload finds no dirty ticket it
            // returns false, and the download is tried next.
            if (organizerRepo == null) {
                Timber.d("SYNC: [!organizerRepo] will try again shortly");

                broadcastToObservers(SyncEvents.ORGANIZER_REPO_MISSING, 0);
                restartSyncTimer(SYNC_DELAY);

            } else if (Utils.isOnlineOrConnecting(applicationContext) == false) {
                Timber.d("SYNC: [!online] will try again shortly");

                broadcastToObservers(SyncEvents.OFFLINE_MODE, 0);
                restartSyncTimer(SYNC_DELAY);

            } else if (isCommunicating) {
                Timber.d("SYNC: [busy sync'ing] will try again shortly");

                broadcastToObservers(SyncEvents.BUSY_COMMUNICATING, 0);

                // Let the invokeDownload / invokeUpload routines handle the restartSyncTimer

            } else if ((shouldUploadAsap || shouldDownloadAsap == false) && handleUpload()) {
                // Ok, started upload

            } else if (handleDownload()) {
                // Ok, started download

            } else {
                // Reached only when events is empty, since handleDownload starts a request
                // whenever events has an id.
                restartSyncTimer(SYNC_DELAY);
            }
        }
    };

    /**
     * Runs theSyncer at once. If a request is in flight, that run only broadcasts
     * BUSY_COMMUNICATING, and a later run acts on the flag.
     */
    public void setShouldUploadAsap() {
        shouldUploadAsap = true;

        triggerSync(0);
    }

    public void setShouldDownloadAsap() {
        shouldDownloadAsap = true;

        triggerSync(0);
    }

    private boolean handleUpload() {
        boolean wasUploadStarted = false;

        if (events.size() > 0) {
            List<ScanTicket> dirtyTickets = organizerRepo.getDirtyTickets();

            if (dirtyTickets.size() > 0) {
                // Upload continues asynchronously
                invokeUpload();
                wasUploadStarted = true;

            } else {
                String declared = "";
                for (Long eventId : events) {
                    declared += eventId + ", ";
                }

                Timber.d("SYNC: [undirty]: event '" + declared + "' is now synced");
            }
        }

        return wasUploadStarted;
    }

    private void invokeUpload() {
        // Set before the request, so any run that fires meanwhile takes the busy branch.
        isCommunicating = true;

        organizerRepo.uploadDirtyTickets(mode, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean value) {
                Timber.d("SYNC: UPLOAD COMPLETED");
                broadcastToObservers(SyncEvents.UPLOAD_COMPLETED, 0);

                // After a successful upload, the next run comes SYNC_DELAY / 20 = 500 ms later and
                // downloads, because shouldDownloadAsap is now true.
                shouldUploadAsap = false;
                shouldDownloadAsap = true;
                isCommunicating = false;

                restartSyncTimer(SYNC_DELAY / 20);
            }

            @Override
            public void failure(Throwable caught) {
                Timber.d("SYNC: UPLOAD FAILED ");
                broadcastToObservers(SyncEvents.UPLOAD_ERROR, 0);

                // shouldUploadAsap is left as it was, so a requested upload is tried again on the
                // next run, 10 s later.
                isCommunicating = false;
                restartSyncTimer(SYNC_DELAY);
            }
        });

        Timber.d("SYNC: UPLOAD STARTED");
    }

    private boolean handleDownload() {
        boolean wasDownloadStarted = false;

        if (events.size() > 0) {
            String finalDownloadedEvents = "";

            for (Long event : events) {
                finalDownloadedEvents += event + ", ";
            }

            Timber.d("SYNC: DOWNLOAD STARTED - " + finalDownloadedEvents);

            // Starts one request per event id in a single pass. All callbacks share
            // downloadScanEventIndex, and only the last to arrive clears isCommunicating and
            // schedules the next run.
            for (long eventId : events) {
                wasDownloadStarted = true;

                // The invokeDownload works on a per event-basis
                isCommunicating = true;

                invokeDownload(eventId, finalDownloadedEvents);
            }
        }

        return wasDownloadStarted;
    }

    private void invokeDownload(long eventId, String finalDownloadedEvents) {
        organizerRepo.getScanTicketsV2(eventId, new AsyncCallback<ScanEvent>() {
            @Override
            public void success(ScanEvent scanEvent) {

                // For every downloaded event, determine, whether it's the LAST one in the loop:
                boolean isLastDownLoadInList = isLastDownloadInList(true);
                if (isLastDownLoadInList) {
                    Timber.d("SYNC: DOWNLOAD COMPLETED - " + finalDownloadedEvents);
                    isCommunicating = false; // syncEvent end

                    // Only the last callback's syncAgain flag counts, and shouldDownloadAsap is
                    // set from it for the whole batch.
                    boolean downloadAgain = scanEvent.isSyncAgain();

                    shouldDownloadAsap = downloadAgain;

                    if (downloadAgain) {

                        restartSyncTimer(500); // as fast as possible

                    } else {
                        // DOWNLOAD_COMPLETED is broadcast once per batch, carrying the id of
                        // whichever event answered last.
                        broadcastToObservers(SyncEvents.DOWNLOAD_COMPLETED, eventId);

                        restartSyncTimer((shouldUploadAsap ? 500 : SYNC_DELAY)); // Determine based on `shouldUploadAsap`

                    }
                }
            }

            @Override
            public void failure(Throwable caught) {
                Timber.d("SYNC: DOWNLOAD FAILED - " + eventId);

                Utils.showToast(applicationContext, caught.getLocalizedMessage(), false);

                broadcastToObservers(SyncEvents.DOWNLOAD_ERROR, eventId);

                // Failures advance the same counter as successes, so a batch with mixed outcomes
                // still ends exactly once.
                if (isLastDownloadInList(true)) {
                    isCommunicating = false;
                    restartSyncTimer(SYNC_DELAY);
                }
            }
        });
    }

    /**
     * Example: with 3 events the third callback, success or failure, raises the index to 3, which reports last and
     * resets it to 0.
     */
    private boolean isLastDownloadInList(boolean advanceIndex) {
        boolean result = true;

        if (advanceIndex) {
            downloadScanEventIndex++;
        }

        // Ok, we've run to the end:
        result = (downloadScanEventIndex >= events.size());

        // If stopManager cleared events while downloads were pending, a size of 0 makes the next
        // callback report last and reset the index.
        if (result) {
            // Reset the index-tracker
            downloadScanEventIndex = 0;
        }

        return result;
    }

    public void registerObserver(Handler handler, String caller) {
        Timber.d("SYNC: register handler -> " + caller);

        if (!observers.contains(handler)) {
            observers.add(handler);
        }
    }

    public void unregisterObserver(Handler handler, String caller) {
        Timber.d("SYNC: unregister handler -> " + caller);

        if (observers.contains(handler)) {
            observers.remove(handler);
        }
    }

    private void broadcastToObservers(SyncEvents event, long eventId) {
        Timber.d("SYNC: broadcast '" + event.name() + "' to " + observers.size() + " listeners");

        for (Handler observer : observers) {
            Message noti = null;

            ScanEvent scanEvent = null;

            // An eventId of 0 means no event, so the Message carries no object. Otherwise the
            // repo's ScanEvent is attached as obj when it is found.
            if (eventId > 0) {
                scanEvent = organizerRepo.getScanEvent(eventId);
            }

            if (scanEvent != null) {
                noti = Message.obtain(observer, event.ordinal(), scanEvent);
            } else {
                noti = Message.obtain(observer, event.ordinal());
            }

            observer.sendMessage(noti);
        }
    }

    /**
     * Returns true when the manager stopped. With force that is always so; otherwise it is so only
     * if the default Realm holds no ScanTicket with isDirty true. A false return leaves the events
     * and the loop running.
     */
    public boolean stopManager(boolean force) {
        boolean proceed = false;

        if (force) {
            // Clear the events & stop the cycle
            events.clear();
            stopTheSyncerCycle();

            Timber.d("SYNC: stop manager (forced)");

            proceed = true;

        } else {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<ScanTicket> dirtyTickets = realm.where(ScanTicket.class).equalTo("isDirty", true).findAll();

            if (dirtyTickets.size() == 0) {
                // Clear the events & stop the cycle
                events.clear();
                stopTheSyncerCycle();

                Timber.d("SYNC: stop manager (everything is clean :)");

                proceed = true;

            } else {
                Timber.d("SYNC: should NOT stop manager (" + force + ")");
            }
        }

        return proceed;
    }

    private void stopTheSyncerCycle() {
        Timber.d("SYNC: stop the sync cycle!");

        // Only the queued run is removed. A callback still in flight calls restartSyncTimer and
        // queues theSyncer again, and with events cleared those runs just wait SYNC_DELAY each
        // time.
        localHandler.removeCallbacks(theSyncer);
    }
}
