/*
 * Lets a user or an employee pick or type a terminal name, saves it, then opens either the till
 * screen or the barcode scanner. initLayout reads the intent extras and wires the listeners. In
 * scanner mode it hides the content until every event id has ScanEvent rows in Realm. The
 * ScannerSyncManager handler then rebuilds the sorted list of known names from ScanEventTerminals
 * after each download, which switches between a pick-from-list layout and a type-in layout. The
 * manager is started in onResume and observed between onStart and onStop. enterTillOrScanner
 * decides in onDestroy whether an employee's sync manager is stopped.
 */
package com.quaravex.controllers.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaravex.R;
import com.quaravex.models.v2.ScanEvent;
import com.quaravex.models.v2.ScanEventTerminals;
import com.quaravex.persistence.Settings;
import com.quaravex.tools.PermissionHelper;
import com.quaravex.tools.ScannerSyncManager;
import com.quaravex.tools.Utils;
import com.google.zxing.integration.android.IntentIntegrator;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import timber.log.Timber;

public class TerminalActivity extends BaseActivity {

    EditText terminalEditText;
    Button confirmButton;
    TextView toolbarTitle;
    TextView terminalExplanation;
    ImageButton refreshButton;
    RelativeLayout refreshProgressBar;
    RelativeLayout typeTerminalLayout;
    LinearLayout selectTerminalLayout;
    TextView selectNameText;
    LinearLayout terminalContent;

    private IntentIntegrator integrator;
    /**
     * Event ids parsed from the "eventIds" string-list extra. They are the filter for the Realm
     * queries and are passed on to the scanner or the till.
     */
    private List<Long> eventIds;
    /**
     * Request code used with startActivityForResult when launching the scanner.
     */
    public static final int SCANNER_REQUEST_CODE = 49374;
    private String eventName;
    private boolean isEmployee;
    public static final String IS_EMPLOYEE = "isEmployee";
    public static final String IS_TILL = "isTill";
    public static final String KEY_TICKETS_TOTAL = "ticksTotal";
    public static final String KEY_TICKETS_SOLD = "ticksSold";
    public static final String KEY_MAX_REV = "maxRevenue";
    /**
     * Set true just before leaving for the till or the scanner, cleared in onStart and onPause,
     * and read in onDestroy.
     */
    private boolean enterTillOrScanner = false;
    private boolean isTill;
    private boolean hasShownKeyboard;
    /**
     * Name currently chosen. It comes from the saved name, a dialog pick, or the typed text on
     * confirm.
     */
    private String terminal;
    private boolean isMultiScanner;
    /**
     * TreeSet keeps the names sorted and without duplicates across events, so list positions are
     * stable for the dialog.
     */
    private Set<String> terminalNames = new TreeSet<>();
    /**
     * Checked item for the selection dialog; -1 means nothing is preselected.
     */
    private int selectedTerminalIndex = -1;
    /**
     * Array snapshot of terminalNames in the same sorted order, so dialog index i maps straight
     * back to a name.
     */
    private CharSequence terminalNamesChars[] = new CharSequence[] {""};

    private int ticketsTotal = -1;
    private int ticketsDelivered = -1;
    private double totalRevenue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the shared sync manager this activity's organizer repo only if it has none yet.
        if (ScannerSyncManager.getInstance().getOrganizerRepo() == null) {
            ScannerSyncManager.getInstance().setOrganizerRepo(organizerRepo);
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_terminal;
    }

    @Override
    protected void initLayout() {
        integrator = new IntentIntegrator(this);
        terminalExplanation.setText(configRepo.getValue("orgAddScannerIdDescText"));
        confirmButton.setText(configRepo.getValue("orgAddScannerIdAddScannerBtn"));
        // Must run before the listeners below, since they read isTill, isEmployee and the ticket
        // figures it sets.
        parseBundle();

        eventIds = new ArrayList<>();
        ArrayList<String> stringEventIds = getIntent().getStringArrayListExtra("eventIds");
        // The extra must be present and hold only numeric strings; a null list or a non-numeric
        // entry throws here.
        for (String s :
                stringEventIds) {
            eventIds.add(Long.parseLong(s));
        }

        confirmButton.setOnClickListener(v -> {
            // In type-in mode a name that is empty after trimming is refused and the cursor is put
            // back at the end of the field.
            if (typeTerminalLayout.getVisibility() == View.VISIBLE && terminalEditText.getText().toString().trim().isEmpty()) {
                Utils.showToast(this, configRepo.getValue("orgAddScannerIdNoScannerNameAddedAlertHeader"), false);
                terminalEditText.requestFocus();
                terminalEditText.setSelection(terminalEditText.getText().length());
                return;
            }

            if (selectTerminalLayout.getVisibility() == View.VISIBLE) {
                // In selection mode the name must be one of the currently known names, so a saved
                // name that no longer exists is refused.
                if (terminal == null || terminal.equals("") || !terminalNames.contains(terminal)) {
                    Utils.showToast(this, configRepo.getValue("orgAddScannerIdNoScannerNameAddedAlertHeader"), false);
                    return;
                }
            }

            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            if (typeTerminalLayout.getVisibility() == View.VISIBLE) {
                // The typed text is stored untrimmed, e.g. " A1 " is saved as " A1 ".
                terminal = terminalEditText.getText().toString();
            }
            // Employees and users keep separate saved terminal names.
            if (isEmployee) {
                userRepo.setEmployeeTerminalName(terminal);
            } else {
                userRepo.setTerminalName(terminal);
            }

            if (isTill) {
                if (eventIds.isEmpty()) {
                    Utils.showToast(this, "There are apparently no events to scan. It may help to log out and log in again", true);
                    return;
                }
                Intent anIntent = new Intent(this, TillActivity.class);
                anIntent.putExtra("eventName", eventName);
                // The till receives only the first event id, as a single long under the same
                // "eventIds" key.
                anIntent.putExtra("eventIds", eventIds.get(0));
                anIntent.putExtra(IS_EMPLOYEE, isEmployee);
                anIntent.putExtra(KEY_TICKETS_TOTAL, ticketsTotal);
                anIntent.putExtra(KEY_TICKETS_SOLD, ticketsDelivered);
                anIntent.putExtra(KEY_MAX_REV, totalRevenue);
                enterTillOrScanner = true;
                startActivity(anIntent);
            } else {
                // Without camera permission the scan is not started here;
                // onRequestPermissionsResult starts it after the request.
                if (!PermissionHelper.canTakePicture(this)) {
                    PermissionHelper.requestPermissions(this,
                            new String[]{android.Manifest.permission.CAMERA},
                            PermissionHelper.CAMERA_PERMISSION_REQUEST_CODE);
                    return;
                }
                initiateScan();
            }
        });

        // The saved name prefills the text field and also sets terminal, which updateTerminalNames
        // later uses to preselect it in the list.
        String savedTerminalName = null;
        if (isEmployee && organizerRepo.getEmployee() != null) {
            savedTerminalName = organizerRepo.getEmployee().getTerminalName();
        } else if (!isEmployee && userRepo.getLoggedInUser() != null) {
            savedTerminalName = userRepo.getLoggedInUser().getTerminalName();
        }

        if (savedTerminalName != null) {
            terminal = savedTerminalName;
            terminalEditText.setText(savedTerminalName);
            terminalEditText.setSelection(terminalEditText.getText().length());
        }

        terminalEditText.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter key-down or the keyboard's Done action behaves like tapping
            // confirm; returning true consumes the event.
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
                confirmButton.callOnClick();
                return true;
            }
            return false;
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays hidden until a sync message reaches the handler, whose
                // updateTerminalNames call shows it again.
                refreshButton.setVisibility(View.INVISIBLE);
                refreshProgressBar.setVisibility(View.VISIBLE);
                ScannerSyncManager.getInstance().setShouldDownloadAsap();
            }
        });

        selectNameText.setText(configRepo.getValue("orgSelectTerminalName"));
        selectTerminalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTerminalNamesList();
            }
        });
        refreshProgressBar.setOnClickListener(null);

        if (!isTill) {
            Realm realm = Realm.getDefaultInstance();
            // Still loading while any event has no scan data stored yet
            boolean isLoading = false;
            // Example: ids [5, 7] where only 5 has ScanEvent rows gives isLoading true, so the
            // content stays hidden until a download message arrives.
            for (long eventId : eventIds) {
                RealmResults realmResults = realm.where(ScanEvent.class).equalTo("eventId", eventId).findAll();
                if (realmResults.size() == 0) {
                    isLoading = true;
                }
            }

            if (!isLoading) {
                refreshProgressBar.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
                terminalContent.setVisibility(View.VISIBLE);
                updateTerminalNames();
            } else {
                refreshProgressBar.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.INVISIBLE);
                terminalContent.setVisibility(View.INVISIBLE);
            }
        } else {
            // Till mode never offers known names: only the type-in field, with no refresh control.
            refreshProgressBar.setVisibility(View.GONE);
            refreshButton.setVisibility(View.GONE);
            terminalContent.setVisibility(View.VISIBLE);
            typeTerminalLayout.setVisibility(View.VISIBLE);
            selectTerminalLayout.setVisibility(View.GONE);
            showKeyboard();
        }
    }

    private void parseBundle() {
        eventName = getIntent().getStringExtra("eventName");
        // Requires the intent to carry extras; getExtras() returning null would throw here.
        isEmployee = getIntent().getExtras().getBoolean(IS_EMPLOYEE);
        isTill = getIntent().getExtras().getBoolean(IS_TILL);
        isMultiScanner = getIntent().getBooleanExtra("isMultiScanner", false);
        ticketsTotal = getIntent().getIntExtra(KEY_TICKETS_TOTAL, -1);
        ticketsDelivered = getIntent().getIntExtra(KEY_TICKETS_SOLD, -1);
        // When the extra is missing, the revenue becomes -1 rather than keeping the field's
        // initial 0.
        totalRevenue = getIntent().getDoubleExtra(KEY_MAX_REV, -1);
    }

    private void updateTerminalNames() {
        // Only the scanner flow uses known names. Showing the content here also ends any loading
        // state left by initLayout or the refresh button.
        if (!isTill) {
            refreshProgressBar.setVisibility(View.GONE);
            refreshButton.setVisibility(View.VISIBLE);
            terminalContent.setVisibility(View.VISIBLE);
            Realm realm = Realm.getDefaultInstance();
            RealmQuery<ScanEventTerminals> realmQuery = realm.where(ScanEventTerminals.class);
            // Chains the ids into eventId == a OR eventId == b, e.g. [5, 7] gives
            // equalTo(5).or().equalTo(7). With no ids there is no condition, so every
            // ScanEventTerminals row matches.
            for (int i = 0; i < eventIds.size(); i++) {
                realmQuery = realmQuery.equalTo("eventId", eventIds.get(i));
                if (i != (eventIds.size() - 1)) {
                    realmQuery = realmQuery.or();
                }
            }

            RealmResults<ScanEventTerminals> realmResults = realmQuery.findAll();
            // Rebuilt from scratch on every sync, so names removed on the server disappear from
            // the list.
            terminalNames.clear();
            for (ScanEventTerminals terminals :
                    realmResults) {
                // Terminal names are stored joined by "<;>"
                if (!terminals.getTerminalNames().equals("")) {
                    // Splitting is skipped for an empty string because it would add an empty name.
                    // "A<;>B" adds A and B.
                    terminalNames.addAll(Arrays.asList(terminals.getTerminalNames().split("<;>")));
                }
            }
            terminalNamesChars = terminalNames.toArray(new CharSequence[terminalNames.size()]);

            // Any known name switches to the list layout; otherwise the user must type a name and
            // the keyboard is offered.
            if (terminalNames.size() > 0) {
                typeTerminalLayout.setVisibility(View.GONE);
                selectTerminalLayout.setVisibility(View.VISIBLE);

                List<String> sortedTerminalNames = new ArrayList<>(terminalNames);

                // Preselects the saved name in the dialog if it is still listed. Otherwise
                // selectedTerminalIndex keeps its previous value.
                if (terminal != null) {
                    for (int i = 0; i < sortedTerminalNames.size(); i++) {
                        if (sortedTerminalNames.get(i).equals(terminal)) {
                            selectedTerminalIndex = i;
                            selectNameText.setText(terminal);
                            break;
                        }
                    }
                }
            } else {
                selectTerminalLayout.setVisibility(View.GONE);
                typeTerminalLayout.setVisibility(View.VISIBLE);
                showKeyboard();
            }
        }
    }

    private void showKeyboard() {
        // When a user and an employee are both logged in, the user's saved name is checked.
        if (userRepo.isLoggedIn() || organizerRepo.isEmployeeLoggedIn()) {
            String terminalName;
            if (userRepo.isLoggedIn()) {
                terminalName = userRepo.getLoggedInUser().getTerminalName();
            } else {
                terminalName = organizerRepo.getEmployee().getTerminalName();
            }
            // The keyboard is forced open at most once per activity instance, and only when no
            // name has been saved yet.
            if (!hasShownKeyboard && (terminalName == null || terminalName.equals(""))) {
                hasShownKeyboard = true;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                terminalEditText.requestFocus();
            }
        }
    }

    private void initiateScan() {
        integrator.setCaptureActivity(ScannerActivity.class);

        List<String> barcodeTypes = new ArrayList<>();
        barcodeTypes.addAll(IntentIntegrator.ONE_D_CODE_TYPES);
        barcodeTypes.addAll(IntentIntegrator.QR_CODE_TYPES);
        // Accepts both 1D barcodes and QR codes.
        integrator.setDesiredBarcodeFormats(barcodeTypes);
        integrator.setOrientationLocked(false);
        integrator.setBeepEnabled(false);

        integrator.addExtra("eventName", eventName);
        integrator.addExtra("terminal", terminal);
        integrator.addExtra(IS_EMPLOYEE, isEmployee);
        // The intent is built before the extras below are added, so those go straight onto it
        // rather than through the integrator.
        Intent anIntent = integrator.createScanIntent();
        boolean hasEventId = false;
        ArrayList<String> eventIdsString = new ArrayList<>();
        for (long l :
                eventIds) {
            eventIdsString.add(String.valueOf(l));
            // True exactly when eventIds is not empty.
            hasEventId = true;
        }
        anIntent.putStringArrayListExtra("eventIds", eventIdsString);
        anIntent.putExtra("isMultiScanner", isMultiScanner);
        anIntent.putExtra(KEY_MAX_REV, totalRevenue);
        anIntent.putExtra(KEY_TICKETS_SOLD, ticketsDelivered);
        anIntent.putExtra(KEY_TICKETS_TOTAL, ticketsTotal);
        // Set even when the scanner is not launched because no event exists.
        enterTillOrScanner = true;
        if (hasEventId) {
            startActivityForResult(anIntent, SCANNER_REQUEST_CODE);
        } else {
            Utils.showToast(this, "There are apparently no events to scan. It may help to log out and log in again", true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Records that the camera was requested and calls initiateScan whatever the grant result
        // is.
        if (requestCode == PermissionHelper.CAMERA_PERMISSION_REQUEST_CODE) {
            Settings.getInstance().setAskedForCameraPermission(true, this);
            initiateScan();
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(configRepo.getValue("orgAddScannerIdTitle"));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TerminalActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides the screen out to the right, the reverse of the transition used in onCreate.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the shared sync manager on every resume, with this screen's event ids and class
        // name.
        ScannerSyncManager.getInstance().startManager(eventIds, getClass().getSimpleName(), isMultiScanner);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The handler only receives sync messages while the activity is started; onStop
        // unregisters it under the same "terminal" tag.
        ScannerSyncManager.getInstance().registerObserver(scannerSyncHandler, "terminal");
        enterTillOrScanner = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        ScannerSyncManager.getInstance().unregisterObserver(scannerSyncHandler, "terminal");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the sync manager only for an employee whose activity is truly finishing while the
        // flag is false.
        if (isFinishing() && isEmployee && !enterTillOrScanner) {
            ScannerSyncManager.getInstance().stopManager(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard from whichever view holds focus, so it does not stay open over
        // the next screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = getCurrentFocus();
        if (focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
        enterTillOrScanner = false;
    }

    /**
     * Created on the thread that builds the activity, so messages arrive on that thread's looper.
     * Each message's what is matched against a SyncEvents ordinal.
     */
    private Handler scannerSyncHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == ScannerSyncManager.SyncEvents.DOWNLOAD_COMPLETED.ordinal()) {
                Timber.d("SYNC: [Scanner] download completed :)");
                updateTerminalNames();
            } else if (message.what == ScannerSyncManager.SyncEvents.DOWNLOAD_ERROR.ordinal()) {
                Timber.d("SYNC: [Scanner] Download error :(");
                // An error also refreshes, so the list reflects whatever data is stored and the
                // refresh button comes back.
                updateTerminalNames();
            } else if (message.what == ScannerSyncManager.SyncEvents.ORGANIZER_REPO_MISSING.ordinal()) {
                Timber.d("SYNC: [Event] organizerRepo missing");
                // Gives the manager this activity's repo again when it reports that it has none.
                ScannerSyncManager.getInstance().setOrganizerRepo(organizerRepo);
            }
        }
    };

    private void showTerminalNamesList() {
        // Single-choice dialog over terminalNamesChars with selectedTerminalIndex checked; -1
        // leaves every item unchecked.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(configRepo.getValue("orgSelectTerminalName"))
                .setSingleChoiceItems(
                        terminalNamesChars,
                        selectedTerminalIndex,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Tapping an item saves the name at once, before confirm is
                                // pressed, and closes the dialog.
                                selectedTerminalIndex = i;
                                terminal = (String) terminalNamesChars[i];
                                selectNameText.setText(terminal);
                                if (!isEmployee) {
                                    userRepo.setTerminalName(terminal);
                                } else {
                                    userRepo.setEmployeeTerminalName(terminal);
                                }
                                dialogInterface.dismiss();
                            }
                        });
        builder.create().show();
    }
}
