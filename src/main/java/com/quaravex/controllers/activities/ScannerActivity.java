/*
 * Runs the ticket scanning screen. Barcodes come from the camera view's continuous decode
 * callback, from a broadcast receiver, or, on emulators, from a typed dialog. All of them end in
 * checkScan, which looks the code up through organizerRepo, records accepted scans and shows a
 * colored SlideDownBox result. The mode field (SCAN_IN or SCAN_OUT), chosen from a dropdown,
 * drives both the ticket checks and the UI colors, and is pushed to ScannerSyncManager. Between
 * onStart and onStop the activity observes ScannerSyncManager through a main-thread Handler,
 * refreshing the offline icon, last-sync label and ticket counts as sync events arrive. An upward
 * swipe opens a dialog that turns emergency mode on or off for the first event; in that mode scans
 * are saved as EmergencyScanTicket records without any lookup.
 */
package com.quaravex.controllers.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaravex.R;
import com.quaravex.controllers.adapters.SearchAttendeeExpandableListAdapter;
import com.quaravex.controllers.custom.ScannerButton;
import com.quaravex.controllers.custom.SlideDownBox;
import com.quaravex.controllers.custom.SlideDownBox.OverlayColor;
import com.quaravex.models.v2.EmergencyScanTicket;
import com.quaravex.models.v2.EventStatsCellData.BTTotalStats;
import com.quaravex.models.v2.ScanEvent;
import com.quaravex.models.v2.ScanTicket;
import com.quaravex.persistence.Settings;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.NewlandBroadcastReceiver;
import com.quaravex.tools.ScannerSyncManager;
import com.quaravex.tools.TillManager;
import com.quaravex.tools.Utils;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * Implements the SearchView listeners so a query filters the attendee list in the tablet layout.
 * Elsewhere those callbacks only store the query.
 */
public class ScannerActivity extends BaseActivity
        implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * Intent extra keys. handleExtras reads EVENT_NAME, EVENT_IDS, TERMINAL and IS_MULTISCANNER,
     * and search passes EVENT_NAME, EVENT_IDS, TERMINAL and MODE on to the next screen.
     */
    public static final String IS_EMERGENCY = "isEmergency";
    public static final String MODE = "mode";
    public static final String EVENT_NAME = "eventName";
    public static final String EVENT_IDS = "eventIds";
    public static final String TERMINAL = "terminal";
    public static final String IS_MULTISCANNER = "isMultiScanner";
    public static final String RECURRING_EVENT = "recurringEvent";
    public static final String SHARING_URL = "sharingURL";
    public static final String EVENT_DATE = "event_date";
    public static final String KEY_TICKETS_SOLD = "ticksSold";
    public static final String KEY_TICKETS_TOTAL = "ticksTotal";
    public static final String KEY_MAX_REV = "maxRevenue";
    /**
     * Status codes passed to startAnimation, which picks the message and overlay color from them.
     */
    private static final int TICKET_FOUND = 0;
    private static final int TICKET_ALREADY_SCANNED = 1;
    private static final int TICKET_NOT_FOUND = 2;
    private static final int NETWORK_ERROR = 3;
    private static final int TICKET_IS_REVOKED = 4;
    private static final int TERMINAL_CONSTRAINT = 5;
    /**
     * Scan modes, held in the mode field and passed on as the MODE extra.
     */
    public static final int SCAN_IN = 6;
    public static final int SCAN_OUT = 7;
    /**
     * Used only as a startAnimation status, for a scan-out of a ticket that has not been scanned
     * in; it is never stored in mode.
     */
    private static final int TICKET_NOT_SCANNED_IN = 6;
    /**
     * Minimum upward finger travel between press and release that dispatchTouchEvent treats as the
     * emergency swipe. For example, down at y=800 and up at y=600 is 200, which is more than 150
     * and opens the dialog.
     */
    private static final int MIN_SWIPE_DISTANCE = 150;
    /**
     * Per-event totals keyed by event id. Each TillManager emission replaces the whole map, and
     * checkScan passes the entry for the scanned ticket's event to analytics.
     */
    private ConcurrentHashMap<Long, BTTotalStats> allEventStats;

    ScannerButton stopScanner;

    TextView scannedTickets;

    TextView lastSyncLabel;

    ScannerButton flashLight;

    TextView textName;

    RelativeLayout scanParent;

    SlideDownBox slideDownBox;

    ScannerButton searchPeople;

    CompoundBarcodeView barcodeView;

    ImageView offlineIcon;

    TextView scanSettings;

    LinearLayout custom_dropdown;

    RelativeLayout scanIn;

    RelativeLayout scanOut;

    ImageView scanInCheck;

    ImageView scanOutCheck;

    TextView scanInTextView;

    TextView scanOutTextView;

    TextView terminalName;

    ImageButton backButton;

    RelativeLayout interceptLayout;

    SwipeRefreshLayout swipeRefresh;

    ExpandableListView expListView;

    TextView emergencyModeText;

    private SearchAttendeeExpandableListAdapter expListAdapter;

    private String searchString;
    /**
     * Index of the expanded group in the tablet list. It starts at -1 before any group has been
     * expanded.
     */
    private int previousItem = -1;
    /**
     * Makes only the first onResume of this instance request an immediate download.
     */
    protected boolean hasTriggeredSync;
    private boolean isFlashOn;
    private boolean isTablet;
    /**
     * True while the scanner is treated as open. It gates the flashlight toggle and closeScanner,
     * and switchMode uses it to pick the pressed or not-pressed stop-button color.
     */
    private boolean scannerOpen;
    /**
     * True while a result box is showing, so the next startAnimation slides the old box up first.
     */
    private boolean animationShown;
    private List<Long> eventIds;
    private String eventName;
    private String terminal;
    /**
     * Touch-down position recorded by dispatchTouchEvent. pressDownY is set to -1 for touches over
     * the tablet list, so a release that follows cannot start the swipe gesture.
     */
    private float pressDownY;
    private float pressDownX;
    protected DisplayMetrics displayMetrics;
    /**
     * Ticket found for the latest checked code, or null when the lookup failed.
     */
    private ScanTicket ticketFromScan;
    private Animation animationSlideInLeft;
    private Animation animationSlideOutRight;
    private Animation animationZoomIn;
    private Animation animationSlideDown;
    private Animation animationSlideUp;
    private Animation animationZoomOut;
    private Drawable searchInIcon, flashInIcon;
    private Drawable searchOutIcon, flashOutIcon;
    /**
     * Starts true, so the first updateTicketStats call that finds loaded data opens the scanner;
     * after that it stays false.
     */
    private boolean firstSync = true;
    private boolean isMultiScanner = false;
    private boolean isEmployee;

    /**
     * Current scan direction, SCAN_IN or SCAN_OUT. initLayout and the dropdown change it through
     * switchMode, which also updates the sync manager and the tablet adapter.
     */
    private int mode = SCAN_IN;
    private NewlandBroadcastReceiver newlandBroadcastReceiver;
    /**
     * Last value accepted by onScannerBarcodeReceived, used to drop repeats of the same barcode on
     * camera devices. It starts empty and switchMode clears it, so the same code can be scanned
     * again after a mode change.
     */
    private String lastScanned = "";
    /**
     * Running pause task, kept so that closing the scanner or onPause can cancel it before it
     * resumes the camera.
     */
    private PauseScan pauseScan;

    /**
     * Source label sent to analytics with each scan; checkScan uses scanner or multiscanner.
     */
    public enum ScanChannel {
        scanner, multiscanner, guestlist
    }

    /**
     * Registers a receiver for scanner result broadcasts and sends each value to the same handler
     * camera scans use. onDestroy unregisters it, so onCreate calls this once per instance.
     */
    void initNewlandScannerBroadcast() {
        newlandBroadcastReceiver = new NewlandBroadcastReceiver();
        newlandBroadcastReceiver.onScannedBarcode = this::onScannerBarcodeReceived;
        IntentFilter filter = new IntentFilter("nlscan.action.SCANNER_RESULT");
        registerReceiver(newlandBroadcastReceiver, filter);
    }


    /**
     * Wraps the activity in a Handler on the main looper, so sync events reach the UI thread. Each
     * call builds a new Handler.
     */
    private static Handler getScannerSyncHandler(ScannerActivity activity) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                activity.handleMessage(msg);
            }
        };
    }

    /**
     * Handles one sync event, whose what is a ScannerSyncManager.SyncEvents ordinal. The last-sync
     * label is first updated from any ScanEvent in msg.obj, and the ticket counts are refreshed
     * after every event, whichever branch ran.
     */
    private void handleMessage(Message msg) {
        updateLastSyncTimeMsg(msg, lastSyncLabel, configRepo);
        if (msg.what == ScannerSyncManager.SyncEvents.DOWNLOAD_COMPLETED.ordinal()) {
            // Stops the pull-to-refresh spinner that refreshList started; it exists only in the
            // tablet layout.
            if (isTablet && swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            Timber.d("SYNC: [Scanner] download completed :)");
            offlineIcon.setVisibility(View.INVISIBLE);
        } else if (msg.what == ScannerSyncManager.SyncEvents.DOWNLOAD_ERROR.ordinal()) {
            Timber.d("SYNC: [Scanner] Download error :(");
        } else if (msg.what == ScannerSyncManager.SyncEvents.UPLOAD_COMPLETED.ordinal()) {
            Timber.d("SYNC: [Scanner] Upload completed :)");
            offlineIcon.setVisibility(View.INVISIBLE);
        } else if (msg.what == ScannerSyncManager.SyncEvents.UPLOAD_ERROR.ordinal()) {
            Timber.d("SYNC: [Scanner] Upload error :(");
        } else if (msg.what == ScannerSyncManager.SyncEvents.OFFLINE_MODE.ordinal()) {
            Timber.d("SYNC: [Scanner] Offline mode :-/");
            // Offline mode recomputes the label from local data to show pending unsynced scans,
            // overwriting whatever the first line of this method set.
            offlineLastSyncTime(lastSyncLabel, configRepo);
            offlineIcon.setVisibility(View.VISIBLE);
        } else if (msg.what == ScannerSyncManager.SyncEvents.ORGANIZER_REPO_MISSING.ordinal()) {
            Timber.d("SYNC: [Event] organizerRepo missing");
            // The sync manager reported it has no repository, so the activity hands over its own.
            ScannerSyncManager.getInstance().setOrganizerRepo(organizerRepo);
        }
        updateTicketStats();
    }

    /**
     * Only messages that carry a ScanEvent change the label; any other message leaves it as it is.
     */
    public static void updateLastSyncTimeMsg(Message msg, TextView label, ConfigRepo configRepo) {
        if (msg.obj instanceof ScanEvent) {
            Date lastSyncDate = ((ScanEvent) msg.obj).getLastSyncDate();
            updateLastSyncTime(lastSyncDate, label, configRepo);
        }
    }


    /**
     * Common entry point for every camera and broadcast scan. If
     * NewlandBroadcastReceiver.isNewlandDevice() is true, every non-null value is processed;
     * otherwise a value equal to lastScanned is ignored, because the continuous camera decode can
     * deliver the same code more than once. An accepted value vibrates for 100 ms, pauses the
     * camera for 1000 ms through PauseScan, runs checkScan and then shows the result box root.
     */
    private void onScannerBarcodeReceived(String newlandScannedValue) {
        RelativeLayout slideDownBoxRoot = (RelativeLayout) findViewById(R.id.slideDownBoxRoot);
        boolean isNewland = NewlandBroadcastReceiver.isNewlandDevice();
        // equals is called on lastScanned, which only ever holds "" or an accepted non-null value,
        // so a null input reaches the null check below without throwing.
        boolean lastScannedSame = lastScanned.equals(newlandScannedValue);

        if (newlandScannedValue != null && (isNewland || !lastScannedSame)) {
            ((Vibrator) this.getSystemService(VIBRATOR_SERVICE)).vibrate(100);
            Timber.d("## pause scanner - callback");
            // PauseScan pauses the camera right away and resumes it 1000 ms later, so the same
            // code is not decoded again while the result is shown.
            pauseScan = new PauseScan(barcodeView, 1000);
            pauseScan.execute(true);
            checkScan(newlandScannedValue);
            slideDownBoxRoot.setVisibility(View.VISIBLE);
            // Recorded after checkScan, so a repeat of this code is dropped until a different code
            // or a mode switch replaces it.
            lastScanned = newlandScannedValue;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        if (ScannerSyncManager.getInstance().getOrganizerRepo() == null) {
            ScannerSyncManager.getInstance().setOrganizerRepo(organizerRepo);
        }

        if (Utils.isTablet()) {
            isTablet = true;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isTablet = false;
        }

        initNewlandScannerBroadcast();
    }

    /**
     * Toggles the torch, but only while scannerOpen is true; when closed, only the no-flash toast
     * check can act. isFlashOn mirrors the torch, and the button text and color follow it.
     */
    public void switchFlashlight(View view) {
        if (!hasFlash()) {
            Utils.showToast(this, configRepo.getValue("orgScannerNoFlashMessage"), false);
            return;
        }

        if (scannerOpen && !isFlashOn) {
            flashLight.setBackgroundColor(ContextCompat.getColor(this, R.color.scannerButtonPressed));
            flashLight.setText(configRepo.getValue("orgScannerTurnFlashOff"));
            barcodeView.setTorchOn();
            isFlashOn = true;

        } else if (scannerOpen && isFlashOn) {
            flashLight.setText(configRepo.getValue("orgScannerTurnFlashOn"));
            flashLight.setBackgroundColor(ContextCompat.getColor(this, R.color.scannerButtonNotPressed));
            flashLight.setPressed(false);
            barcodeView.setTorchOff();
            isFlashOn = false;
        }
    }

    /**
     * Toggles the scanner. When closed, it resumes the camera and hides the overlay with a
     * zoom-out. When open, it turns the torch off, cancels any pending PauseScan, pauses the
     * camera and shows the overlay with a zoom-in.
     */
    public void onClickCloseScanner(View view) {
        if (!scannerOpen) {
            stopScanner.setText(configRepo.getValue("orgScannerStopScanning"));

            if (mode == SCAN_IN) {
                stopScanner.setBackgroundColor(ContextCompat.getColor(this, R.color.scannerStopButtonPressedIn));
            } else {
                stopScanner.setBackgroundColor(ContextCompat.getColor(this, R.color.scannerStopButtonPressedOut));
            }

            Timber.d("## resume scanner - scanner open");
            barcodeViewResume();
            stopScanner.setPressed(false);
            zoomOut(view);
            scanParent.setVisibility(View.INVISIBLE);
            scannerOpen = true;
        } else {

            if (mode == SCAN_IN) {
                stopScanner.setBackgroundColor(ContextCompat.getColor(this, R.color.scannerStopButtonNotPressedIn));

            } else {
                stopScanner.setBackgroundColor(ContextCompat.getColor(this, R.color.scannerStopButtonNotPressedOut));
            }

            stopScanner.setText(configRepo.getValue("orgScannerStartScanning"));
            // The torch goes off before scannerOpen becomes false, because switchFlashlight does
            // nothing while the scanner is closed.
            if (isFlashOn) {
                switchFlashlight(view);
            }
            Timber.d("## pause scanner - scanner close");
            // Cancelling keeps a pending PauseScan from resuming the camera after the scanner has
            // been closed, since a cancelled AsyncTask skips onPostExecute.
            if (pauseScan != null) {
                pauseScan.cancel(true);
            }
            barcodeView.pause();
            zoomIn(view);
            scanParent.setVisibility(View.VISIBLE);
            scannerOpen = false;

        }
    }

    @Override
    protected void onResume() {
        // On every resume, the camera resumes (except on isNewlandDevice devices) and the counts
        // refresh; the download request is made only once.
        super.onResume();
        Timber.d("## resume - onResume");
        barcodeViewResume();
        updateTicketStats();
        if (!hasTriggeredSync) {
            hasTriggeredSync = true;
            ScannerSyncManager.getInstance().setShouldDownloadAsap();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sync events are received only while the activity is started.
        ScannerSyncManager.getInstance().registerObserver(getScannerSyncHandler(this), "scanner");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ScannerSyncManager.getInstance().unregisterObserver(getScannerSyncHandler(this), "scanner");
    }

    /**
     * Reads the launch extras. The EVENT_IDS extra must be present and hold decimal strings, each
     * parsed with Long.parseLong into eventIds. For each id, TillManager stats are updated for
     * that one event and an observer is added to the shared stats LiveData; every emission
     * replaces allEventStats as a whole.
     */
    protected void handleExtras() {
        Intent i = getIntent();
        eventName = i.getStringExtra(EVENT_NAME);
        List<String> eventIdsString = getIntent().getStringArrayListExtra(EVENT_IDS);

        allEventStats = new ConcurrentHashMap<>();
        eventIds = new ArrayList<>();
        for (String idString : eventIdsString) {
            Long id = Long.parseLong(idString);
            eventIds.add(id);
            // UnmodifiableListHelper.ofOne wraps the id in a one-element list and rejects null,
            // which parseLong never returns.
            TillManager.UpdateTillManagerStats(organizerRepo, UnmodifiableListHelper.ofOne(Long.parseLong(idString)));
            TillManager.getInstance().getEventStats().observe(this, allEventStats -> {
                this.allEventStats = allEventStats;
            });
        }

        terminal = getIntent().getStringExtra(TERMINAL);
        // getExtras() is non-null here, because EVENT_IDS was read from the same extras above.
        isMultiScanner = getIntent().getExtras().getBoolean(IS_MULTISCANNER);
        isEmployee = getIntent().getExtras().getBoolean("isEmployee");

    }

    /**
     * Devices where isNewlandDevice() is true deliver scans by broadcast, so the camera preview is
     * never resumed on them.
     */
    private void barcodeViewResume() {
        if (!NewlandBroadcastReceiver.isNewlandDevice()) {
            barcodeView.resume();
        }
    }

    @Override
    protected void initLayout() {
        handleExtras();

        stopScanner.setText(configRepo.getValue("orgScannerStartScanning"));
        Timber.d("## pause scanner - scanner close");
        barcodeView.pause();
        scanParent.setVisibility(View.VISIBLE);
        searchInIcon = ContextCompat.getDrawable(this, R.drawable.ic_scan_search);
        flashInIcon = ContextCompat.getDrawable(this, R.drawable.ic_scanner_flash);
        searchOutIcon = ContextCompat.getDrawable(this, R.drawable.ic_scan_search_purple);
        flashOutIcon = ContextCompat.getDrawable(this, R.drawable.ic_scan_flash_purple);

        scannerOpen = false;


        // The search list exists only in the tablet layout. The adapter starts with an unfiltered
        // refresh (null), and a pull-to-refresh triggers a download.
        if (isTablet && expListView != null && swipeRefresh != null) {
            searchString = "";
            expListAdapter = new SearchAttendeeExpandableListAdapter(this,
                    eventIds, terminal, organizerRepo, configRepo, eventLogger);
            expListAdapter.refresh(null);
            expListView.setAdapter(expListAdapter);
            // Keeps at most one group open: expanding a different group collapses the one recorded
            // before.
            expListView.setOnGroupExpandListener(groupPosition -> {
                if (groupPosition != previousItem) {
                    expListView.collapseGroup(previousItem);
                    previousItem = groupPosition;
                }
            });
            swipeRefresh.setOnRefreshListener(this::refreshList);
        }
        searchPeople.setVisibility(isTablet ? View.GONE : View.VISIBLE);
        flashLight.setText(configRepo.getValue("orgScannerTurnFlashOn"));

        if (isMultiScanner) {
            // only change UI if device is multiscanner
            textName.setText(configRepo.getValue("uiMultiscanner"));
        } else {
            textName.setText(eventName);
        }

        // The settings label shows or hides the mode dropdown together with the intercept layer,
        // whose own click listener below closes both.
        scanSettings.setOnClickListener(view -> {
            if (custom_dropdown.getVisibility() == View.VISIBLE) {
                custom_dropdown.setVisibility(View.GONE);
                interceptLayout.setVisibility(View.GONE);
            } else {
                custom_dropdown.setVisibility(View.VISIBLE);
                interceptLayout.setVisibility(View.VISIBLE);
            }
        });

        scannerOpen = true;
        stopScanner.setText(configRepo.getValue("orgScannerStopScanning"));
        searchPeople.setText(configRepo.getValue("orgScannerShowGuestlist"));

        updateTicketStats();

        barcodeView.setHapticFeedbackEnabled(true);

        // Every camera decode goes through callback, which forwards it to
        // onScannerBarcodeReceived.
        barcodeView.decodeContinuous(callback);

        barcodeView.setStatusText("");

        animationSlideInLeft = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        animationSlideOutRight = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        animationSlideUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        animationSlideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        animationZoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        animationZoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        // Slide-up and slide-down take 500 ms and the side slides 1000 ms; the zoom animations
        // keep the durations from their resources.
        animationSlideDown.setDuration(500);
        animationSlideUp.setDuration(500);
        animationSlideInLeft.setDuration(1000);
        animationSlideOutRight.setDuration(1000);

        // Shows -- until a sync event supplies a date.
        updateLastSyncTime(null, lastSyncLabel, configRepo);

        scanSettings.setText(configRepo.getValue("scanModeTitle").toUpperCase());
        // On emulators the event name becomes a button that opens a dialog for typing a barcode.
        // The typed code goes straight to checkScan, without the duplicate filter or camera pause
        // of onScannerBarcodeReceived.
        if(Utils.isEmulator()) {
            textName.setTextColor(ContextCompat.getColor(this, R.color.blueButtonText));
            textName.setOnClickListener(v -> {
                final EditText input = new EditText(this);

                new AlertDialog.Builder(this)
                        .setTitle("Insert a barcode")
                        .setMessage("You can find a list of available barcodes in the log.")
                        .setView(input)
                        .setPositiveButton("Scan", (dialog, whichButton) -> {
                            // Empty input is ignored.
                            if (input.getText().toString().length() > 0) {
                                RelativeLayout slideDownBoxRoot = (RelativeLayout) findViewById(R.id.slideDownBoxRoot);
                                slideDownBoxRoot.setVisibility(View.VISIBLE);
                                checkScan(input.getText().toString());
                            }
                        }).setNegativeButton("Cancel", (dialog, whichButton) -> dialog.dismiss()).show();
            });
        }
        scanIn.setOnClickListener(v -> {
            interceptLayout.setVisibility(View.GONE);
            switchMode(SCAN_IN);
        });

        scanOut.setOnClickListener(v -> {
            interceptLayout.setVisibility(View.GONE);
            switchMode(SCAN_OUT);
        });

        interceptLayout.setOnClickListener(v -> {
            custom_dropdown.setVisibility(View.GONE);
            interceptLayout.setVisibility(View.GONE);
        });

        scanInTextView.setText(configRepo.getValue("orgScanInAcceptButtonText"));
        scanOutTextView.setText(configRepo.getValue("orgScanOutAcceptButtonText"));

        terminalName.setText(terminal);
        emergencyModeText.setText(configRepo.getValue("orgEmergencyMode"));

        // With no event ids the screen is left at once, since the code that follows reads
        // eventIds.get(0).
        if(eventIds.size() == 0) {
            onBackPressed();
            return;
        }
        // The emergency banner shows the saved state of the first event, and multi-scanner screens
        // never show it.
        if (!isMultiScanner && Settings.getInstance().isEventEmergency(eventIds.get(0))) {
            emergencyModeText.setVisibility(View.VISIBLE);
        } else {
            emergencyModeText.setVisibility(View.GONE);
        }

        // Applied last so colors, icons and check marks are set once all views and icons are
        // ready.
        switchMode(SCAN_IN);
    }

    /**
     * Stores the mode and pushes it to the sync manager and the tablet adapter, then recolors.
     * SCAN_IN uses the azure accent and blue back icon; SCAN_OUT uses the organizer primary color
     * and purple icons. Any other value keeps the white accent and leaves the check marks and
     * icons unchanged.
     */
    private void switchMode(int newMode) {
        mode = newMode;
        ScannerSyncManager.getInstance().setMode(mode);
        custom_dropdown.setVisibility(View.GONE);

        if (isTablet && expListAdapter != null) {
            expListAdapter.setMode(mode);
        }

        int accentColor = Color.WHITE;

        if (mode == SCAN_IN) {
            accentColor = getResources().getColor(R.color.faded_azure);
            scanInCheck.setVisibility(View.VISIBLE);
            scanOutCheck.setVisibility(View.INVISIBLE);

            searchPeople.setImg(searchInIcon);
            flashLight.setImg(flashInIcon);
            if (scannerOpen) {
                stopScanner.setBackgroundColor(ContextCompat.getColor(this, R.color.scannerStopButtonPressedIn));
            } else {
                stopScanner.setBackgroundColor(ContextCompat.getColor(this, R.color.scannerStopButtonNotPressedIn));
            }
            backButton.setImageResource(R.drawable.ic_backblue);

            Timber.d("Scan in");
        } else if (mode == SCAN_OUT) {
            accentColor = getResources().getColor(R.color.colorPrimaryOrganizer);
            scanInCheck.setVisibility(View.INVISIBLE);
            scanOutCheck.setVisibility(View.VISIBLE);
            searchPeople.setImg(searchOutIcon);
            flashLight.setImg(flashOutIcon);

            if (scannerOpen) {
                stopScanner.setBackgroundColor(ContextCompat.getColor(this, R.color.scannerStopButtonPressedOut));
            } else {
                stopScanner.setBackgroundColor(ContextCompat.getColor(this, R.color.scannerStopButtonNotPressedOut));
            }
            backButton.setImageResource(R.drawable.ic_back_purple);
            Timber.d("Scan out");
        }

        scanSettings.setTextColor(accentColor);
        searchPeople.setTextColor(accentColor);
        flashLight.setTextColor(accentColor);

        lastScanned = ""; // Clear previously scanned barcode
    }

    /**
     * Returns the accept-button label for the mode in upper case; any mode other than SCAN_IN gets
     * the scan-out text.
     */
    private String buttonTextByMode(int mode) {
        String key = (mode == SCAN_IN) ? "orgScanInAcceptButtonText" : "orgScanOutAcceptButtonText";
        return configRepo.getValue(key).toUpperCase();
    }

    /**
     * Formats the age of updatedAt as "just now" under one minute, whole minutes under one hour,
     * and whole hours otherwise, truncated by integer division. For example, 150000 ms gives 2
     * minutes and 7300000 ms gives 2 hours. The prefix is a config text with its commas turned
     * into colons, and a null date shows --.
     */
    public static void updateLastSyncTime(Date updatedAt, TextView lastSyncLabel, ConfigRepo configRepo) {
        if (updatedAt != null) {
            Date now = new Date();
            long miliSecondsDiif = now.getTime() - updatedAt.getTime();
            if (miliSecondsDiif < 60000) {
                lastSyncLabel.setText(configRepo.getValue("orgScannerLabelOfflineLastSynced").replace(",", ":") +
                        " " + configRepo.getValue("utilTimeJustNow"));
            } else if (miliSecondsDiif < 3600000) {
                long minutesDiff = miliSecondsDiif / 60000;
                lastSyncLabel.setText(String.format(configRepo.getValue("orgScannerLabelOfflineLastSynced").replace(",", ":") +
                        " %1$d " + configRepo.getValue("utilTimeMins") + " " + configRepo.getValue("utilAgo"), minutesDiff));
            } else {
                long hoursDiff = miliSecondsDiif / 3600000;
                lastSyncLabel.setText(String.format(configRepo.getValue("orgScannerLabelOfflineLastSynced").replace(",", ":") +
                        " %1$d " + configRepo.getValue("utilTimeHours") + " " + configRepo.getValue("utilAgo"), hoursDiff));
            }
        } else lastSyncLabel.setText("--");
    }

    /**
     * Takes the first ScanEvent sorted ascending by lastSyncDate, which is the oldest sync, and
     * counts ScanTicket rows flagged isDirty. With pending rows, the label shows the count and the
     * age of that sync; with none it falls back to updateLastSyncTime; with no ScanEvent at all it
     * shows --.
     */
    public static void offlineLastSyncTime(TextView label, ConfigRepo configRepo) {
        Realm mRealm = Realm.getDefaultInstance();
        RealmResults<ScanEvent> scanEvents = mRealm.where(ScanEvent.class).findAllSorted("lastSyncDate");
        if (scanEvents.size() > 0) {
            RealmResults<ScanTicket> scanTickets =  mRealm.where(ScanTicket.class).equalTo("isDirty", true).findAll();
            Date lastRealmLoadTime = scanEvents.first().getLastSyncDate();
            if (scanTickets.size() > 0) {
                String timeDiff = "";
                Date now = new Date();
                long miliSecondsDiff = now.getTime() - lastRealmLoadTime.getTime();
                if (miliSecondsDiff < 60000) {
                    timeDiff =  " " + configRepo.getValue("utilTimeJustNow");
                } else if (miliSecondsDiff < 3600000) {
                    long minutesDiff = miliSecondsDiff / 60000;
                    timeDiff = String.format(" %1$d " + configRepo.getValue("utilTimeMins") + " " + configRepo.getValue("utilAgo"), minutesDiff);
                } else {
                    long hoursDiff = miliSecondsDiff / 3600000;
                    timeDiff = String.format(" %1$d " + configRepo.getValue("utilTimeHours") + " " + configRepo.getValue("utilAgo"), hoursDiff);
                }
                if (scanTickets.size() == 1) {
                    // Exactly one pending row picks the singular text; otherwise %{amount} is
                    // filled into the plural one, e.g. 3 dirty tickets give 3.
                    label.setText(configRepo.getValue("orgScannerLabelOfflineNotSyncedTicket").replace(",", ":").replace("%{amount}", "" + scanTickets.size()) + timeDiff);
                } else {
                    label.setText(configRepo.getValue("orgScannerLabelOfflineNotSyncedTickets").replace(",", ":").replace("%{amount}", "" + scanTickets.size()) + timeDiff);
                }
            } else updateLastSyncTime(lastRealmLoadTime, label, configRepo);
        } else label.setText("--");
    }

    @Override
    protected void initToolbar() {
        backButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Timber.d("## pause scanner - onPause()");
        if (pauseScan != null) {
            pauseScan.cancel(true);
        }
        barcodeView.pause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made from onCreate.
        unregisterReceiver(newlandBroadcastReceiver);
    }

    /**
     * Acts only when the scanner is open: it hides the overlay and resumes the camera, leaving
     * scannerOpen unchanged.
     */
    public void closeScanner(View view) {
        if (scannerOpen) {
            scanParent.setVisibility(View.INVISIBLE);
            zoomOut(view);
            Timber.d("## pause scanner - remove settings animation");
            barcodeViewResume();
        }
    }

    /**
     * Turns off the torch, then opens SearchAttendeesActivity with the event name, the ids as
     * strings, the terminal and the current mode.
     */
    public void search(View view) {
        if (isFlashOn) {
            barcodeView.setTorchOff();
        }


        Intent intent = new Intent(getApplicationContext(), SearchAttendeesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EVENT_NAME, eventName);
        ArrayList<String> eventIdsString = new ArrayList<>();
        // Ids go back to strings because EVENT_IDS is read as a string list.
        for (Long id : eventIds) {
            eventIdsString.add(String.valueOf(id));
        }
        intent.putStringArrayListExtra(EVENT_IDS, eventIdsString);
        intent.putExtra(TERMINAL, terminal);
        intent.putExtra(MODE, mode);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Registers the same decode callback with the barcode view again.
     */
    public void triggerScan(View view) {
        barcodeView.decodeContinuous(callback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first, and default handling runs only if it does not
        // consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Decides the outcome of one barcode. In emergency mode for the first event, the code is
     * accepted without lookup and saved. Otherwise the ticket is looked up across all eventIds and
     * checked in this order: not found, cannot scan in, cannot scan out, revoked, terminal
     * entrance or exit blocked. Only a ticket passing every check is marked scanned and queued for
     * upload, and every outcome shows a result box and logs analytics.
     */
    private void checkScan(String code) {
        if(eventIds.size() == 0) {
            onBackPressed();
            return;
        }

        if (Settings.getInstance().isEventEmergency(eventIds.get(0))) {
            // Emergency scan
            String subString = configRepo.getValue("utilJaneOrJohnDoe") + "\n" + code;
            slideDownBox.initialize(this, SlideDownBox.OverlayColor.GREEN,
                    configRepo.getValue("orgScannerAlertAccessGranted"), subString);
            animationShown = true;
            // Written in its own Realm transaction. copyToRealmOrUpdate replaces any stored record
            // with the same primary key.
            Realm mRealm = Realm.getDefaultInstance();
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(EmergencyScanTicket.parseEmergencyScanTicket(code, terminal, mode, eventIds.get(0)));
            mRealm.commitTransaction();
            updateTicketStats();
            AnalyticsLog.logEmergencyTicketScanned(this, eventIds.get(0), code, terminal, organizerRepo.getBestAuthKey().getType(), organizerRepo.getBestAuthKey().getKey());
            return;
        }

        ScanChannel scanChannel = ScanChannel.scanner;

        if(isMultiScanner) {
            scanChannel = ScanChannel.multiscanner;
        }

        // Stats default to the first event and are replaced by the scanned ticket's event entry
        // when the map has one.
        BTTotalStats stats = allEventStats.get(eventIds.get(0));
        String currency = configRepo.getCurrentOrganization().getCurrency();

        ticketFromScan = organizerRepo.locateScanTicket(code, eventIds);

        if (ticketFromScan != null && allEventStats != null && allEventStats.containsKey(ticketFromScan.getEvent_id())) {
            stats = allEventStats.get(ticketFromScan.getEvent_id());
        }
        if (ticketFromScan == null) {
            startAnimation(TICKET_NOT_FOUND, null, code);
            AnalyticsLog.logFailTicketScan(this, eventIds.get(0), code, terminal, scanChannel, "Barcode not found", currency, stats, organizerRepo.getBestAuthKey().getKey(), organizerRepo.getBestAuthKey().getType());
        } else if (mode == SCAN_IN && !ScanTicket.canBeScannedIn(ticketFromScan)) {
            startAnimation(TICKET_ALREADY_SCANNED, ticketFromScan, code);
            AnalyticsLog.logFailTicketScan(this, ticketFromScan.getEvent_id(), code, terminal, scanChannel, "Barcode already scanned", currency, stats, organizerRepo.getBestAuthKey().getKey(), organizerRepo.getBestAuthKey().getType());
        } else if (mode == SCAN_OUT && !ScanTicket.canBeScannedOut(ticketFromScan)) {
            // If isScanned is true, the already-scanned message is shown; otherwise the
            // not-scanned-in message is shown.
            if (ticketFromScan.isScanned()){
                startAnimation(TICKET_ALREADY_SCANNED, ticketFromScan, code);
                AnalyticsLog.logFailTicketScan(this, ticketFromScan.getEvent_id(), code, terminal, scanChannel, "Barcode already scanned", currency, stats, organizerRepo.getBestAuthKey().getKey(), organizerRepo.getBestAuthKey().getType());
            } else {
                startAnimation(TICKET_NOT_SCANNED_IN, ticketFromScan, code);
                AnalyticsLog.logFailTicketScan(this, ticketFromScan.getEvent_id(), code, terminal, scanChannel, "Ticket not scanned in", currency, stats, organizerRepo.getBestAuthKey().getKey(), organizerRepo.getBestAuthKey().getType());
            }
        } else if (ticketFromScan.isRevoked()) {
            startAnimation(TICKET_IS_REVOKED, ticketFromScan, code);
            AnalyticsLog.logFailTicketScan(this, ticketFromScan.getEvent_id(), code, terminal, scanChannel, "Barcode is revoked", currency, stats, organizerRepo.getBestAuthKey().getKey(), organizerRepo.getBestAuthKey().getType());
        } else if (mode == SCAN_IN && organizerRepo.isTerminalEntranceBlacklisted(ticketFromScan, terminal)) {
            startAnimation(TERMINAL_CONSTRAINT, ticketFromScan, code);
            AnalyticsLog.logFailTicketScan(this, ticketFromScan.getEvent_id(), code, terminal, scanChannel, "Terminal constraint triggered", currency, stats, organizerRepo.getBestAuthKey().getKey(), organizerRepo.getBestAuthKey().getType());
        } else if (mode == SCAN_OUT && organizerRepo.isTerminalExitBlacklisted(ticketFromScan, terminal)) {
            startAnimation(TERMINAL_CONSTRAINT, ticketFromScan, code);
            AnalyticsLog.logFailTicketScan(this, ticketFromScan.getEvent_id(), code, terminal, scanChannel, "Terminal constraint triggered", currency, stats, organizerRepo.getBestAuthKey().getKey(), organizerRepo.getBestAuthKey().getType());
        } else {
            startAnimation(TICKET_FOUND, ticketFromScan, code);
            // Marked only after every check has passed. The tablet list then refreshes with the
            // current query, and an upload is requested right away.
            organizerRepo.markAsScanned(ticketFromScan, terminal, mode);
            if (isTablet && expListAdapter != null) {
                expListAdapter.refresh(searchString);
            }
            ScannerSyncManager.getInstance().setShouldUploadAsap();
            AnalyticsLog.logTicketScan(this, ticketFromScan.getEvent_id(), code, terminal, organizerRepo.getBestAuthKey().getType(), organizerRepo.getBestAuthKey().getKey(), currency, stats, scanChannel, "Barcode scan-in complete");
        }
    }

    /**
     * Pauses the camera on the UI thread in onPreExecute and sleeps timeMillis on a background
     * thread. It then resumes the camera in onPostExecute, unless isNewlandDevice() is true. Being
     * static, it holds only the barcode view and not the activity.
     */
    private static class PauseScan extends AsyncTask<Boolean, Void, Void> {
        private CompoundBarcodeView barcodeView;
        private long timeMillis;

        PauseScan(CompoundBarcodeView barcodeView, int ms) {
            this.barcodeView = barcodeView;
            this.timeMillis = ms;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            barcodeView.pause();
        }

        @Override
        protected Void doInBackground(Boolean... aBoolean) {
            try {
                Thread.sleep(timeMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Timber.d("## resume scanner - onPostExecute");
            if (!NewlandBroadcastReceiver.isNewlandDevice()) {
                barcodeView.resume();
            }
        }
    }

    @Override
    public boolean onClose() {
        searchString = "";
        if (isTablet && expListAdapter != null) {
            expListAdapter.refresh("");
        }
        Timber.d("SYNC: onClose / ?");
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchString = query;
        if (isTablet && expListAdapter != null) {
            expListAdapter.refresh(query);
        }
        Timber.d("SYNC: text submit / " + query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newTextt) {
        searchString = newTextt;
        if (isTablet && expListAdapter != null) {
            expListAdapter.refresh(newTextt);
        }
        Timber.d("SYNC: text change / " + newTextt);
        return false;
    }

    /**
     * Requests a download and shows the spinner, with the setRefreshing call queued on the view.
     * handleMessage clears the spinner on DOWNLOAD_COMPLETED.
     */
    private void refreshList() {
        if (isTablet && swipeRefresh != null) {
            ScannerSyncManager.getInstance().setShouldDownloadAsap();
            swipeRefresh.post(() -> swipeRefresh.setRefreshing(true));
        }
    }

    /**
     * If any event has no ScanEvent row yet, shows the loading text and stops. Otherwise the first
     * call with data opens the scanner, and the counts come from getScannedTicketsCount, whose
     * third value picks the format: 0 gives a / b, a positive value (a + c) / b, a negative one (a
     * - |c|) / b. For example, {40, 100, -3} shows (40 - 3) / 100.
     */
    private void updateTicketStats() {

        // Check that a ScanEvent exists for every event (meaning its data has been loaded).
        // If not, display an alternative text.
        for (Long eventId : eventIds) {
            Realm mRealm = Realm.getDefaultInstance();
            if (mRealm.where(ScanEvent.class).equalTo("eventId", eventId).findAll().size() == 0) {
                scannedTickets.setText(configRepo.getValue("orgScannerLoadingTickets"));
                return;
            }
        }

        int[] stats = organizerRepo.getScannedTicketsCount(eventIds);
        if (firstSync) {
            // If this is the first data synchronization we can open the scanner!
            stopScanner.setText(configRepo.getValue("orgScannerStopScanning"));
            if (mode == SCAN_IN) {
                stopScanner.setBackgroundColor(ContextCompat.getColor(this, R.color.scannerStopButtonPressedIn));
            } else {
                stopScanner.setBackgroundColor(ContextCompat.getColor(this, R.color.scannerStopButtonPressedOut));
            }
            Timber.d("## resume scanner - scanner open");
            barcodeViewResume();
            stopScanner.setPressed(false);
            scanParent.setVisibility(View.INVISIBLE);
            scannerOpen = true;
            firstSync = false;
        }

        if (stats[2] == 0) {
            scannedTickets.setText(String.format(configRepo.getValue("orgAttendanceListTabScanned") + " %1$d / %2$d", stats[0], stats[1]));
        } else if (stats[2] > 0) {
            scannedTickets.setText(String.format(configRepo.getValue("orgAttendanceListTabScanned") + " (%1$d + %2$d) / %3$d", stats[0], stats[2], stats[1]));
        } else {
            scannedTickets.setText(String.format(configRepo.getValue("orgAttendanceListTabScanned") + " (%1$d - %2$d) / %3$d", stats[0], Math.abs(stats[2]), stats[1]));
        }
        if (isTablet && expListAdapter != null) {
            expListAdapter.refresh(searchString == null ? "" : searchString);
        }
    }

    /**
     * Builds a title and text for the status and shows them in slideDownBox. A valid ticket is
     * green or purple by mode, not found is red, and every other refusal is orange. A box still
     * showing is slid up first without resuming the camera, and any status reaching the end marks
     * the box as shown.
     */
    private void startAnimation(int statusId, ScanTicket ticketbarcode, String barcodeString) {

        Timber.d(barcodeString);

        if (animationShown) {
            endAnimation(false);
        }

        String ticketInfo;
        String ticketStatus;
        String ticketTitle;

        switch (statusId) {
            case TICKET_FOUND:
                String firstString = configRepo.getValue("orgScannerAlertAccessGranted") + ":\n" + ticketbarcode.getBarcode();

                // A holder name wins over email. The literal value orgAttendanceNoName is replaced
                // by its config text, and an empty name falls back to the holder's email.
                if (!ticketbarcode.getTicket_holder().isEmpty()) {
                    if (ticketbarcode.getTicket_holder().equals("orgAttendanceNoName")) {
                        ticketStatus = firstString + "\n" +
                                configRepo.getValue("utilNamePlaceHolder") + ": " +
                                configRepo.getValue("orgAttendanceNoName");
                    } else {
                        ticketStatus = firstString + "\n" +
                                configRepo.getValue("utilNamePlaceHolder") + ": " +
                                ticketbarcode.getTicket_holder();
                    }
                } else {
                    ticketStatus = firstString + "\n" +
                            configRepo.getValue("utilEmail") + ":" +
                            " " + ticketbarcode.getTicket_holder_email();
                }

                OverlayColor typeTicket = mode == SCAN_IN ? OverlayColor.GREEN : OverlayColor.PURPLE;

                ticketTitle = configRepo.getValue("orgScannerAlertAccessGrantedHeader") + "\n" +
                        ticketbarcode.getTicket_type_name();
                slideDownBox.initialize(this, typeTicket, ticketTitle, ticketStatus);
                break;
            case TICKET_ALREADY_SCANNED:
                ticketInfo = configRepo.getValue("orgScannerAlertAccessDeniedTicketAlreadyScanned") +
                        "\n" +
                        configRepo.getValue("orgScannerAlertAccessDeniedScannedAt") +
                        ":\n" +
                        Formatter.dateToLongDate(ticketbarcode.getScanned_at(), -1)
                        + "\n"
                        + configRepo.getValue("orgUtilScannedBy") + ticketbarcode
                        .getScanned_on_terminal();

                ticketTitle = configRepo.getValue("orgScannerAlertAccessDeniedHeader");
                slideDownBox.initialize(this, OverlayColor.ORANGE, ticketTitle, ticketInfo);
                break;
            case TICKET_NOT_FOUND:
                Timber.d("TICKET_NOT_FOUND");
                String subTitle = configRepo.getValue("orgScannerAlertAccessDeniedBarcodeNotFound") +
                        "\n" +
                        barcodeString;
                ticketTitle = configRepo.getValue("orgScannerAlertAccessDeniedHeader");

                Timber.d("SUBTITLE: " + subTitle);

                slideDownBox.initialize(this, OverlayColor.RED, ticketTitle, subTitle);
                break;
            case NETWORK_ERROR:
                ticketTitle = configRepo.getValue("orgScannerAlertAccessDeniedHeader");
                ticketInfo = configRepo.getValue("uiErrorText") + ".\n" +
                        configRepo.getValue("alertInitCallFailedText");

                slideDownBox.initialize(this, OverlayColor.ORANGE, ticketTitle, ticketInfo);
                break;
            case TICKET_IS_REVOKED:
                ticketTitle = configRepo.getValue("orgScannerAlertAccessDeniedHeader");
                ticketStatus = configRepo
                        .getValue("orgScannerTicketIsRevoked")
                        .replace("%{barcode}", ticketbarcode.getBarcode());
                slideDownBox.initialize(this, OverlayColor.ORANGE, ticketTitle, ticketStatus);
                break;
            case TERMINAL_CONSTRAINT:
                ticketTitle = configRepo.getValue("orgScannerAlertAccessDeniedHeader");
                ticketStatus = configRepo
                        .getValue("orgScannerAlertTerminalNotAllowed")
                        .replace("%{terminal}", terminal)
                        .replace("%{ticket_type}", ticketbarcode.getTicket_type_name());
                slideDownBox.initialize(this, OverlayColor.ORANGE, ticketTitle, ticketStatus);
                break;
            case TICKET_NOT_SCANNED_IN:
                ticketTitle = configRepo.getValue("orgScannerAlertAccessDeniedHeader");
                ticketStatus = configRepo
                        .getValue("orgScannerAlertCannotScanOut");
                slideDownBox.initialize(this, OverlayColor.ORANGE, ticketTitle, ticketStatus);
                break;


        }
        animationShown = true;
    }

    /**
     * Slides the box up and resumes the camera only when resume is true; startAnimation passes
     * false.
     */
    private void endAnimation(boolean resume) {
        animationShown = false;
        slideDownBox.slideUpAnimation(this);
        Timber.d("## resume scanner - end animation");
        if (resume) {
            barcodeViewResume();
        }
    }

    /**
     * zoomIn shows the scanParent overlay and zoomOut hides it, each with its own animation.
     */
    public void zoomIn(View screenView) {
        scanParent.startAnimation(animationZoomIn);
        scanParent.setVisibility(View.VISIBLE);
    }

    public void zoomOut(View screenView) {
        scanParent.startAnimation(animationZoomOut);
        scanParent.setVisibility(View.INVISIBLE);
    }

    /**
     * Watches every touch for an upward swipe outside the tablet list. ACTION_DOWN records the
     * position, and an ACTION_UP with more than MIN_SWIPE_DISTANCE of upward travel opens the
     * emergency dialog; on multi-scanner screens a toast is shown instead. Apart from the
     * empty-events case, each path still passes the event on to the superclass.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // With no events loaded, a touch leaves the screen and the event is swallowed.
        if(eventIds.size() == 0) {
            onBackPressed();
            return false;
        }

        // Touches at or left of the list's right edge go straight to normal dispatch and set
        // pressDownY to -1.
        if (Utils.isTablet() && swipeRefresh != null && ev.getX() <= (swipeRefresh.getX() + swipeRefresh.getWidth())) {
            // Make sure the user is not swiping in the listview
            pressDownY = -1;
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressDownY = ev.getY();
                pressDownX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (pressDownY != -1 && pressDownY - ev.getY() > MIN_SWIPE_DISTANCE) {
                    // On a tablet, a swipe that began over the list is ignored. When there is no
                    // list, the bound is 99999, so every tablet swipe is ignored.
                    if (Utils.isTablet() && !(pressDownX > (swipeRefresh != null ? swipeRefresh.getX() + swipeRefresh.getWidth() : 99999))) {
                        return super.dispatchTouchEvent(ev);
                    }

                    if (isMultiScanner) {
                        Utils.showToast(this, configRepo.getValue("orgEmergencyModeMultiscannerDisabledMessage"), true);
                        return super.dispatchTouchEvent(ev);
                    }

                    AlertDialog.Builder adb = new AlertDialog.Builder(this);
                    adb.setTitle(configRepo.getValue("orgEmergencyMode"));
                    adb.setMessage(configRepo.getValue("orgEmergencyModePreludium"));
                    // OK turns emergency mode on, the reset button turns it off, and cancel only
                    // closes the dialog.
                    adb.setPositiveButton(configRepo.getValue("ok"), (dialog, which) -> enableEmergencyMode());
                    adb.setNegativeButton(configRepo.getValue("utilReset"), (dialog, which) -> disableEmergencyMode());
                    adb.setNeutralButton(configRepo.getValue("utilCancel"), (dialog, which) -> dialog.cancel());
                    AlertDialog ad = adb.create();
                    ad.show();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Saves emergency mode for the first event only, shows the banner and logs the change. From
     * then on, checkScan accepts every code for that event without lookup.
     */
    private void enableEmergencyMode() {
        if (eventIds.size() < 1) return;

        Long selectedEvent = eventIds.get(0);
        Settings.getInstance().setEventEmergency(selectedEvent, this);
        emergencyModeText.setVisibility(View.VISIBLE);

        AnalyticsLog.logEmergencyModeEnabled(this, selectedEvent, terminal, organizerRepo.getBestAuthKey().getType(), organizerRepo.getBestAuthKey().getKey());
    }

    /**
     * Removes emergency mode for the first event, hides the banner and logs the change; checkScan
     * then returns to normal lookups.
     */
    private void disableEmergencyMode() {
        if (eventIds.size() < 1) return;

        Long selectedEvent = eventIds.get(0);
        Settings.getInstance().removeEventEmergency(selectedEvent, this);
        emergencyModeText.setVisibility(View.GONE);

        AnalyticsLog.logEmergencyModeDisabled(this, selectedEvent, terminal, organizerRepo.getBestAuthKey().getType(), organizerRepo.getBestAuthKey().getKey());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the result for request code 2721 comes back OK, emergency mode is enabled, or the
        // screen closes if no events are loaded.
        if (requestCode == 2721 && resultCode == Activity.RESULT_OK) {
            if(eventIds.size() == 0) {
                onBackPressed();
                return;
            }
            enableEmergencyMode();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean shouldApplyTheme() {
        return false;
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_scanner;
    }

    /**
     * Camera decode results go to onScannerBarcodeReceived, so camera and broadcast scans share
     * the duplicate filter and the pause; possible result points are ignored.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            onScannerBarcodeReceived(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };
}
