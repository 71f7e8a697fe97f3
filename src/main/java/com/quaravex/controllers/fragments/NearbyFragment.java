/*
 * Shows a Mapbox map that starts on an organisation-specific centre and zoom, follows the device
 * location, and places markers for events found by Algolia geo searches. Visibility changes and
 * lifecycle callbacks drive openLocation and closeLocation; the first open creates the GPS
 * tracker, location engine, GPS listener and map. When the map is ready, its callback positions
 * the camera and installs the marker and camera listeners. Camera moves are debounced, turned into
 * a search radius from zoom and distance, and queried with the current category filter. Results
 * are read back from Realm into searchEvents and drawn once per event name. lastLocation, target,
 * position, filterString and existingMarkers carry state between these steps.
 */
package com.quaravex.controllers.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.algolia.search.saas.AbstractQuery;
import com.algolia.search.saas.Query;
import com.quaravex.R;
import com.quaravex.controllers.activities.EventInfoActivity;
import com.quaravex.models.v1.SearchEvent;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.GPSTracker;
import com.quaravex.tools.SearchEngine;
import com.quaravex.tools.Utils;
import com.quaravex.tools.clerkio.AlgoliaManager;
import com.bumptech.glide.DrawableTypeRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineListener;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Shows events around the current location on a map.
 */
public class NearbyFragment extends BaseFragment {
    /**
     * Base search radius in metres, the unit of Algolia's aroundRadius; the zoom-based overload
     * multiplies it by 2, 4, 8 or 16 and also compares camera distances against multiples of it.
     */
    private static final int EVENT_RADIUS = 5000;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_LOCATION = 0;
    /**
     * Fallback centre that Centroid returns when the organisation has no entry in its table.
     */
    public static LatLng CenterOfEurope = new LatLng(49.003507, 8.098305); // Deutschland
    /**
     * These three views are assigned by NearbyFragment$$ViewBinder and nulled on unbind, so they
     * are usable only while the fragment's view exists.
     */
    FloatingActionButton floatingActionButton;
    MapView mapView;
    ProgressBar progressBar;
    /**
     * Set only in the getMapAsync callback, so it stays null until the map is ready; setupMap uses
     * it as its already-done guard.
     */
    private MapboxMap map;
    /**
     * Created on the first openLocation; after that, visibility changes only activate or
     * deactivate it.
     */
    private LocationEngine locationEngine;

    /**
     * Kept from onCreate because setupMap passes it to mapView.onCreate later, when the fragment
     * first becomes visible.
     */
    private Bundle savedInstanceState;
    /**
     * Refilled from Realm after each successful search; both info-window listeners look events up
     * here by marker title.
     */
    private List<SearchEvent> searchEvents = new ArrayList<>();
    /**
     * Reference point for searches. updateEvents overwrites its coordinates with each query
     * centre, and calcUpdateEvents measures the camera target's distance from it.
     */
    private Location lastLocation = null;
    private GPSTracker gps;

    private CharSequence[] categories = null;
    /**
     * Filter values, index-aligned with the display labels that setupMap builds into categories; a
     * selected index picks its value here.
     */
    private CharSequence[] categoryFilters = {"music", "food", "entertainment",
            "nightlife", "theatre", "arts", "sports", "outdoors",
            "conferences", "courses", "charity", "other_stuff"};
    /**
     * Indices of the checked categories, in the order they were checked; they index both
     * categories and categoryFilters.
     */
    final ArrayList<Integer> selectedCategories = new ArrayList<>();
    /**
     * Dialog shown when the GPS provider is disabled; its button opens the system location
     * settings.
     */
    private AlertDialog.Builder choiceBuilder;
    /**
     * Event names already drawn. A forced update clears this together with all map annotations.
     */
    private List<String> existingMarkers = new ArrayList<>();
    /**
     * Posted through updateHandler by the camera-change listener and removed again before each
     * repost.
     */
    private Runnable updateRunnable;
    private String filterString;
    /**
     * Debounces camera changes: every change removes the pending runnable and posts it again 500
     * ms later.
     */
    private final Handler updateHandler = new Handler();

    /**
     * Latest camera target and position, written by the camera-change listener and read when
     * updateRunnable runs.
     */
    private LatLng target = new LatLng(0, 0);
    private CameraPosition position = CameraPosition.DEFAULT;

    /**
     * Set once by openLocation and never reset, so the setup in that method runs only once per
     * fragment instance.
     */
    private boolean locationInitiated = false;

    /**
     * Held so onDestroy can unregister it; it stays null if permission was missing when
     * setupGPSListener ran.
     */
    private LocationListener gpsListener;

    /**
     * Maps the current organisation id to a fixed map centre. A negative id becomes an empty key,
     * which the table has no entry for, and any id missing from the table also falls through.
     * Example: id 37 gives key "37" and its stored LatLng; id 99 or -1 returns CenterOfEurope.
     */
    public static LatLng Centroid(ConfigRepo configRepo) {
        int orgChoiceLong = configRepo.getCurrentOrganization().getOrganisationId();
        String categoryId = orgChoiceLong > -1 ? String.valueOf(orgChoiceLong) : "";
        if (Utils.isSomething(categoryId)) {
            // Double-brace initialisation builds a fresh anonymous HashMap on every call.
            HashMap<String, LatLng> countries = new HashMap<String, LatLng>() {{
                put("71", new LatLng(41.87194, 12.56738));
                put("37", new LatLng(60.472024, 8.468946)); // Center of Norway
                put("58", new LatLng(55.378051, -3.435973));
                put("64", new LatLng(46.227638, 2.213749));
                put("70", new LatLng(53.412910, -8.243890));
                put("65", new LatLng(40.463667, -3.749220));
                put("73", new LatLng(47.516231, 14.550072));
                put("67", new LatLng(51.165691, 10.451526));
                put("68", new LatLng(61.924110, 25.748151));
                put("46", new LatLng(60.128161, 18.643501));
                put("75", new LatLng(39.399872, -8.224454));
                put("61", new LatLng(52.132633, 5.291266));
                put("1", new LatLng(56.26392, 9.501785));
            }};
            if (countries.get(categoryId) != null) {
                return countries.get(categoryId);
            }
        }
        return CenterOfEurope; // We return center of Europe as default
    }

    /**
     * Zoom levels assigned per organisation in ZoomLevel; a lower Mapbox zoom shows a wider area,
     * so the EUR_ZOOM_LEVEL fallback is the widest view.
     */
    double SMA_ZOOM_LEVEL = (double) 5.2;
    double MED_ZOOM_LEVEL = (double) 4.0;
    double BIG_ZOOM_LEVEL = (double) 2.9;
    double EUR_ZOOM_LEVEL = (double) 2.5;

    /**
     * Uses the same key derivation and fallback rule as Centroid and returns the zoom that goes
     * with that centre, so both tables need the same keys for a listed organisation to get its own
     * zoom.
     */
    double ZoomLevel() {
        int orgChoiceLong = configRepo.getCurrentOrganization().getOrganisationId();
        String categoryId = orgChoiceLong > -1 ? String.valueOf(orgChoiceLong) : "";
        if (Utils.isSomething(categoryId)) {

            HashMap<String, Double> countries = new HashMap<String, Double>() {{
                put("71", MED_ZOOM_LEVEL);
                put("37", BIG_ZOOM_LEVEL);
                put("58", MED_ZOOM_LEVEL);
                put("64", MED_ZOOM_LEVEL);
                put("70", SMA_ZOOM_LEVEL);
                put("65", MED_ZOOM_LEVEL);
                put("73", SMA_ZOOM_LEVEL);
                put("67", MED_ZOOM_LEVEL);
                put("68", BIG_ZOOM_LEVEL);
                put("46", BIG_ZOOM_LEVEL);
                put("75", SMA_ZOOM_LEVEL);
                put("61", SMA_ZOOM_LEVEL);
                put("1", SMA_ZOOM_LEVEL);
            }};

            if (countries.get(categoryId) != null) {
                return countries.get(categoryId);
            }
        }
        return EUR_ZOOM_LEVEL; // We return the Europe zoom level as default
    }

    public static NearbyFragment newInstance() {
        return new NearbyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The lambda reads target and position when it runs, not when it is posted, so each
        // debounced search uses the most recent camera values.
        this.updateRunnable = () -> calcUpdateEvents(target.getLatitude(), target.getLongitude(), position);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_nearby, container, false);
        // Binding fills mapView, floatingActionButton and progressBar; the later lines and the
        // location setup depend on them.
        ButterKnife.bind(this, view);

        // The category button exists only when the inherited toolbar is present; without the
        // toolbar, showCategoriesCheckbox is never reached.
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.menu_nearby_category);
            ActionMenuItemView t = toolbar.findViewById(R.id.categoryButton);
            t.setOnClickListener(view1 -> showCategoriesCheckbox());
        }

        setTitleFromKey("uiBrowseCategoryNearby");
        userRepo.clearSearchEvent();

        mapView.setStyleUrl("mapbox://styles/mapbox/dark-v9");

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean value) {
        super.setUserVisibleHint(value);

        // Showing the page starts location work, or resumes it on later calls, and hiding it
        // pauses the location engine.
        if (value) {
            openLocation();
        } else {
            closeLocation();
        }
    }

    /**
     * The first call builds the GPS tracker, the location engine, the GPS listener and the map;
     * any later call only reactivates the engine.
     */
    private void openLocation() {
        // Not reset by closeLocation, so becoming visible again reactivates the engine without
        // rebuilding the listeners.
        if (locationInitiated) {
            locationEngine.activate();
            return;
        }

        locationInitiated = true;

        // gps has to exist before setupMap, because the map callback calls gps.canGetLocation.
        gps = new GPSTracker(getBTActivity());
        locationEngine = new LocationEngineProvider(getBTActivity()).obtainBestLocationEngineAvailable();
        locationEngine.activate();
        setupGPSListener();
        setupMap();
    }

    private void closeLocation() {
        // Before the first openLocation, locationEngine is still null, so there is nothing to
        // deactivate.
        if (!locationInitiated) return;

        locationEngine.deactivate();
    }

    private boolean isActivityFinishing() {
        // Returns false when the context is missing or is not an Activity, so callers then behave
        // as if the activity were still alive.
        if (getContext() != null && getContext() instanceof Activity) {
            return getBTActivity().isFinishing();
        }
        return false;
    }

    /**
     * Setup and start the gps listener
     */
    private void setupGPSListener() {
        choiceBuilder = new AlertDialog.Builder(getBTActivity());
        choiceBuilder.setTitle(configRepo.getValue("liveFeatureNoGPSAlertMessage"));

        choiceBuilder.setPositiveButton(configRepo.getValue("ok"), (dialog, which) ->
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        );

        // Only the provider-disabled callback does anything; location fixes are taken from
        // locationEngine instead.
        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {

            }

            @Override
            public void onProviderDisabled(String s) {
                // The dialog is skipped while the activity is finishing, because no window can be
                // shown then.
                if (!isActivityFinishing()) {
                    try {
                        choiceBuilder.show();
                    } catch (WindowManager.BadTokenException ignore) {
                        // Thrown when the activity window is no longer valid
                    }
                }
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }
        };

        LocationManager mlocManager = (LocationManager) getBTActivity().getSystemService(Context.LOCATION_SERVICE);
        // Registration needs a granted permission. If it is missing, checkPermissionsAndAsk starts
        // a request, and this method is not run again when the result arrives, so gpsListener
        // stays null.
        if (checkPermissionsAndAsk() && mlocManager != null) {
            // Zero minimum time and distance ask for every GPS update, even though the listener
            // reacts only to the provider being disabled.
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, (float) 0.0, locationListener);
            gpsListener = locationListener;
            // Seeds lastLocation with a Location named after the best enabled provider; its
            // coordinates start at zero until updateEvents or the engine listener writes them.
            lastLocation = new Location(mlocManager.getBestProvider(new Criteria(), true));
        }
    }

    /**
     * Setup the map and check that we have permission and what not
     */
    private void setupMap() {

        Timber.d("Setting up map");

        // Once the map is ready, repeated calls from enableLocationTracking and
        // setMapChangeListener return at this point.
        if (map != null) return;

        // MapView must receive onCreate before getMapAsync; it gets the state that was saved in
        // onCreate.
        mapView.onCreate(savedInstanceState);

        mapView.getMapAsync(mapboxMap -> {
            map = mapboxMap;

            if (map == null) return;

            map.setStyle("mapbox://styles/mapbox/dark-v9");

            // Starts on the organisation's default view; a device fix, when available, replaces it
            // in the next step.
            setMapPositionToDefault();

            // Without permission, a request is started and the default view stays. With permission
            // and a GPS location available, tracking starts and the camera moves to the device.
            if (!checkPermissionsAndAsk()) {
                showDefaultLocation();
            } else if (gps.canGetLocation()) {
                enableLocationTracking();
                setMapPosition();
            }

            // Markers carry only the event name as their title, so the first valid event with the
            // same name is taken as the clicked one.
            map.setOnInfoWindowClickListener(marker -> {

                SearchEvent selEvent = null;
                for (SearchEvent event : searchEvents) {
                    if (event.isValid() && event.getName() != null && event.getName().equals(marker.getTitle())) {
                        selEvent = event;
                        break;
                    }
                }

                if (selEvent == null) return false;

                Intent intent = new Intent(getBTActivity(), EventInfoActivity.class);
                intent.putExtra("eventId", selEvent.getEventId());
                intent.putExtra("from", "search");
                intent.putExtra("image_url", selEvent.getImageUrl());
                intent.putExtra("name", selEvent.getName());
                intent.putExtra("eventSource", AnalyticsLog.EventSource.map);
                startActivityForResult(intent, 2709);
                return false;
            });

            // Builds the preview shown for a marker. If no matching valid event is found, the
            // inflated layout is returned without its fields filled in.
            map.setInfoWindowAdapter(marker -> {
                SearchEvent selEvent = null;
                for (SearchEvent event : searchEvents) {
                    if (event.isValid() && event.getName() != null && event.getName().equals(marker.getTitle())) {
                        selEvent = event;
                        break;
                    }
                }

                LinearLayout info = (LinearLayout) getLayoutInflater().inflate(R.layout.map_preview, null, false);

                if (selEvent != null && selEvent.isValid()) {
                    TextView title = info.findViewById(R.id.previewEventTitle);
                    TextView subTitle = info.findViewById(R.id.previewEventStart);
                    ImageView imageView = info.findViewById(R.id.previewEventImage);

                    DrawableTypeRequest<String> drawableGlide = Utils.getGlide(getBTActivity(), selEvent.getImageUrl());
                    // getGlide may return null, and then the image view keeps whatever the layout
                    // gives it.
                    if (drawableGlide != null) {
                        drawableGlide.centerCrop().into(imageView);
                    }

                    title.setText(selEvent.getName());
                    subTitle.setText(Formatter.dateToShortDate(selEvent.getStart(), selEvent.getOrganisationId()));
                }
                return info;
            });

            // Called inside the callback because setMapChangeListener returns early while map is
            // still null.
            setMapChangeListener();
        });

        // Recentres the camera on the device; the button does nothing until the map is ready.
        floatingActionButton.setOnClickListener(view -> {
            if (map != null) {
                setMapPosition();
            }
        });

        // Display labels, index-aligned with categoryFilters; showCategoriesCheckbox relies on
        // both arrays having the same order and length.
        categories = new CharSequence[]{
                configRepo.getValue("uiSearchParamCategory_music"),
                configRepo.getValue("uiSearchParamCategory_food"),
                configRepo.getValue("uiSearchParamCategory_entertainment"),
                configRepo.getValue("uiSearchParamCategory_nightlife"),
                configRepo.getValue("uiSearchParamCategory_theatre"),
                configRepo.getValue("uiSearchParamCategory_arts"),
                configRepo.getValue("uiSearchParamCategory_sports"),
                configRepo.getValue("uiSearchParamCategory_outdoors"),
                configRepo.getValue("uiSearchParamCategory_conferences"),
                configRepo.getValue("uiSearchParamCategory_courses"),
                configRepo.getValue("uiSearchParamCategory_charity"),
                configRepo.getValue("uiSearchParamCategory_other_stuff")
        };

        // Every index is added, so all categories are checked when the dialog is first opened.
        for (int x = 0; x < categories.length; x++) {
            selectedCategories.add(x);
        }

        // The initial filter holds only the organisation part; category clauses are added only
        // after the dialog is confirmed.
        filterString = Utils.addOrgFilter(SearchEngine.Algolia);
    }

    /**
     * Show a list of categories in a AlertDialog with checkboxes
     */
    private void showCategoriesCheckbox() {
        // Check states are rebuilt from selectedCategories each time the dialog opens.
        boolean[] checkedCategories = new boolean[categories.length];

        for (int i = 0; i < categories.length; i++)
            checkedCategories[i] = selectedCategories.contains(i);


        AlertDialog dialog = new AlertDialog.Builder(getBTActivity(),
                theme().dialogStyle())
                .setTitle(configRepo.getValue("uiTillSelectCategory"))
                .setMultiChoiceItems(categories, checkedCategories, (dialog12, which, isChecked) -> {
                    // Checkbox changes update selectedCategories at once, before OK is pressed, so
                    // closing the dialog another way keeps those changes but leaves filterString
                    // as it was.
                    if (isChecked) {
                        selectedCategories.add(which);
                    } else if (selectedCategories.contains(which)) {
                        // The cast to Integer makes remove drop the value which, not the element
                        // at index which.
                        selectedCategories.remove((Integer) which);
                    }
                })
                .setPositiveButton(configRepo.getValue("ok"), (dialog1, which) ->
                {
                    // Example: with music (0) and food (1) checked, the filter becomes the
                    // organisation part followed by " AND (category:music OR category:food)". With
                    // nothing checked, only the organisation part remains, so no category limit
                    // applies.
                    StringBuilder filters = new StringBuilder(Utils.addOrgFilter(SearchEngine.Algolia));

                    if (selectedCategories.size() > 0 || selectedCategories.size() == categories.length) {

                        for (int i = 0; i < selectedCategories.size(); i++) {
                            if (i == 0)
                                filters.append(" AND (category:").append(categoryFilters[selectedCategories.get(i)]);
                            else
                                filters.append(" OR category:").append(categoryFilters[selectedCategories.get(i)]);

                        }
                        filters.append(")");

                    }

                    filterString = filters.toString();

                    CameraPosition cameraPosition;

                    // Searches around lastLocation, not the camera target. Float.MAX_VALUE makes
                    // every distance test pass, so the radius depends on zoom alone, and force
                    // clears the old markers first.
                    if (map != null && lastLocation != null) {
                        cameraPosition = map.getCameraPosition();

                        updateEvents(lastLocation.getLatitude(), lastLocation.getLongitude(), cameraPosition, Float.MAX_VALUE, true);
                    }
                })
                .create();

        dialog.show();
    }

    /**
     * Move the camera to the current gps position/last known position
     */
    private void setMapPosition() {
        // Allows three retries, one second apart, while the location engine has no fix yet.
        setMapPosition(3);
    }

    /**
     * Moves the camera to the engine's last fix at zoom 13. Example: with no fix at all, the
     * method tries again after 1 s, 2 s and 3 s and then gives up without moving. Each call that
     * moves the camera or gives up adds one more one-shot engine listener.
     */
    private void setMapPosition(int retries) {
        Location lastLoc = locationEngine.getLastLocation();
        if (lastLoc != null && map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLoc), 13));
        } else if (lastLoc == null && retries > 0) {
            new Handler().postDelayed(() -> setMapPosition(retries - 1), 1000);
            return;
        }

        addLocationEngineListener();
    }

    private void showDefaultLocation() {
    }

    private void setMapPositionToDefault() {
        // Does nothing until the map is ready.
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(Centroid(configRepo), ZoomLevel()));
        }
    }

    private void enableLocationTracking() {

        // setupMap and setMapChangeListener return early when their work is already done, so only
        // the engine listener is new on a repeated call.
        addLocationEngineListener();

        setupMap();

        setMapChangeListener();
    }

    private void addLocationEngineListener() {
        locationEngine.addLocationEngineListener(new LocationEngineListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onLocationChanged(Location location) {
                lastLocation = location;
                updateEvents(location.getLatitude(), location.getLongitude(), EVENT_RADIUS, true);
                // Removing itself makes this a one-shot listener; after the first fix, searches
                // come from camera changes.
                locationEngine.removeLocationEngineListener(this);
            }
        });
    }

    /**
     * Prevents the camera listener from being registered twice.
     */
    boolean mapChangeListenerSet = false;

    /**
     * Setup map listener so that events are updated on map change
     */
    private void setMapChangeListener() {
        setupMap();
        if (map == null || mapChangeListenerSet) return;

        mapChangeListenerSet = true;

        map.setOnCameraChangeListener(position -> {
            this.position = position;

            // Camera moves before the first fix fall back to the engine's last location; while
            // both are null, no search is scheduled.
            if (lastLocation == null) lastLocation = locationEngine.getLastLocation();

            if (lastLocation != null) {
                target = position.target;
                // Fallback used only when the camera reports no target.
                if (target == null) {

                    target = new LatLng();
                    target.setLatitude(55.673711);
                    target.setLongitude(12.560942);
                }

                // Example: three camera changes within 500 ms leave a single pending run, 500 ms
                // after the last change.
                updateHandler.removeCallbacks(updateRunnable);
                updateHandler.postDelayed(updateRunnable, 500);
            }
        });
    }

    /**
     * Measures the distance in metres from lastLocation to the camera target; the latitude and
     * longitude passed in are that target. Because updateEvents then moves lastLocation to the
     * target, the next distance is measured from the previous search centre, not from the device.
     */
    private void calcUpdateEvents(double latitude, double longitude, CameraPosition position) {
        float[] results = new float[1];
        Location.distanceBetween(lastLocation.getLatitude(), lastLocation.getLongitude(), target.getLatitude(), target.getLongitude(), results);

        updateEvents(latitude, longitude, position, results[0], false);
    }

    private void updateEvents(double latitude, double longitude, CameraPosition position, float distanceFromCurrentLocation, boolean force) {

        // The branches are checked top-down and the first one whose zoom and distance conditions
        // both hold wins. Example: zoom 11 with the target 3000 m away fails the first test (zoom
        // not above 12) and takes the second, 10000 m. Any case that matches none of the earlier
        // branches gets EVENT_RADIUS * 16 = 80000 m.
        if (position.zoom > 12 && distanceFromCurrentLocation > 2500.0f) {
            updateEvents(latitude, longitude, EVENT_RADIUS, force);
        } else if (position.zoom > 10 && distanceFromCurrentLocation > 2500.0f) {
            updateEvents(latitude, longitude, EVENT_RADIUS * 2, force);
        } else if (position.zoom > 9 && distanceFromCurrentLocation > EVENT_RADIUS) {
            updateEvents(latitude, longitude, EVENT_RADIUS * 4, force);
        } else if (position.zoom > 8 && distanceFromCurrentLocation > EVENT_RADIUS * 2) {
            updateEvents(latitude, longitude, EVENT_RADIUS * 8, force);
        } else if (distanceFromCurrentLocation > EVENT_RADIUS * 4) {
            updateEvents(latitude, longitude, EVENT_RADIUS * 16, force);
        } else {
            updateEvents(latitude, longitude, EVENT_RADIUS * 16, force);
        }
    }


    /**
     * Query Algolia for the current location.
     * Realm handles the rest and adds the Events to fill this fragments events.
     *
     * @param latitude  latitude in double
     * @param longitude longitude in double
     * @param radius    radius in meters
     */
    private void updateEvents(double latitude, double longitude, int radius, boolean force) {

        // Moves lastLocation to the query centre.
        lastLocation.setLatitude(latitude);
        lastLocation.setLongitude(longitude);

        // On success, the callback ignores its Boolean and reads every SearchEvent row in the
        // default Realm. A forced update first drops all markers and the name set; an unforced one
        // adds markers for new names next to the old ones. The progress bar is hidden on both
        // success and failure.
        final AsyncCallback<Boolean> asyncUI = new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                if (force) {
                    map.removeAnnotations();
                    existingMarkers.clear();
                }
                searchEvents.clear();

                RealmResults<SearchEvent> results = Realm.getDefaultInstance().where(SearchEvent.class).findAll();
                searchEvents.addAll(results);
                addMarkers(searchEvents);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void failure(Throwable error) {
                Utils.showToast(getBTActivity(), configRepo.getValue("uiErrorText"), true);
                progressBar.setVisibility(View.GONE);
            }
        };

        Query query = new Query();
        // Only the first page, of up to 1000 hits, is requested, so hits beyond that are not
        // shown.
        query.setHitsPerPage(1000);
        query.setPage(0);
        query.setAroundLatLng(new AbstractQuery.LatLng(latitude, longitude));
        query.setAroundRadius(radius);
        query.setFilters(filterString);

        progressBar.setVisibility(View.VISIBLE);
        AlgoliaManager.INSTANCE.searchAlgolia("events", query, force, true, asyncUI);
    }

    /**
     * Add a marker for each search event
     *
     * @param events event list
     */
    private void addMarkers(List<SearchEvent> events) {
        for (SearchEvent event : events) {
            // Names already drawn are skipped, so two events with the same name get a single
            // marker. The name is also the marker title that the info-window code matches on.
            if (!existingMarkers.contains(event.getName())) {
                existingMarkers.add(event.getName());
                map.addMarker(new MarkerOptions()
                        .position(new LatLng(event.getLocation().getLatitude(), event.getLocation().getLongitude()))
                        .title(event.getName()));
            }
        }
    }

    /**
     * Check if we have permission to access gps or not
     *
     * @return true if we have permission
     */
    private boolean checkPermissionsAndAsk() {
        // Either fine or coarse location counts as granted. Otherwise, on API 23 and above, a
        // runtime request is started and false is returned at once; the answer arrives in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getBTActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getBTActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        PERMISSIONS_LOCATION);
            }

            return false;

        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_LOCATION) {
            // Only the first result, for fine location, is checked; a grant starts tracking and
            // recentres the camera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                enableLocationTracking();
                setMapPosition();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state and must be told about each lifecycle event; these forwards
        // keep it in step with the fragment.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
        // Location updates pause whenever the fragment stops. onResume reactivates them through
        // openLocation.
        closeLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // The engine is resumed only if setup has already happened and the page is visible,
        // matching the rule in setUserVisibleHint.
        if (locationInitiated && getUserVisibleHint()) openLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        closeLocation();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView belongs to the inflated view, so it is destroyed together with the view, not
        // in onDestroy.
        mapView.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener that setupGPSListener added to the activity's LocationManager;
        // clearing the field makes a second call do nothing.
        if (gpsListener != null) {
            LocationManager mlocManager = (LocationManager) getBTActivity().getSystemService(Context.LOCATION_SERVICE);
            if (mlocManager != null) mlocManager.removeUpdates(gpsListener);
            gpsListener = null;
        }
    }
}
