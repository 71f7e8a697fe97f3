/*
 * Lets the user build event-search filters for location, event type, start-date range, categories
 * and maximum price, then opens SearchResultActivity with the chosen filters as intent extras.
 * initLayout sets the currency, starts location updates, builds the type and price button groups,
 * localizes the texts through configRepo and wires up the search button. The autocomplete result,
 * the date picker, the category dialog and the button delegates write their selections into the
 * current* fields, chosenLocation and the tag of placeEditText. When search runs, the
 * filter*Active and filter* pairs read that state back. Categories are held as indexes into the
 * getCategoriesKeys list, where index 0 stands for all categories.
 */
package com.quaravex.controllers.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.quaravex.R;
import com.quaravex.Secrets;
import com.quaravex.controllers.adapters.RecyclerArrayAdapter;
import com.quaravex.controllers.tools.RecyclerViewItemClickListener;
import com.quaravex.models.EventLocationType;
import com.quaravex.models.v2.MobileConfiguration;
import com.quaravex.models.v2.SearchCategory;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.BlueButtonCollection;
import com.quaravex.tools.BlueButtonsCollectionDelegate;
import com.quaravex.tools.ExtensionsKt;
import com.quaravex.tools.Utils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FilterEventsActivity extends BaseActivity {
    /**
     * onActivityResult uses this code to recognise the result returned by the place autocomplete
     * screen.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Static and mutable. initLayout overwrites it from configRepo, and prices() and the price
     * button titles read it afterwards. Because it is static, the value is shared by every
     * instance of this activity.
     */
    private static String CURRENCY = "DKK";

    @Bind(R.id.locationEditText) EditText placeEditText;
    @Bind(R.id.startMinEditText) EditText startMinEditText;
    @Bind(R.id.categoryEditText) EditText categoryEditText;

    @Bind(R.id.locationHeader) TextView placeHeader;
    @Bind(R.id.dateHeader) TextView dateHeader;
    @Bind(R.id.priceHeader) TextView priceHeader;
    @Bind(R.id.categoryHeader) TextView categoryHeader;
    @Bind(R.id.typeHeader) TextView typeHeader;

    @Bind(R.id.typeButtonPhysical) Button typeButtonPhysical;
    @Bind(R.id.typeButtonBoth) Button typeButtonBoth;
    @Bind(R.id.typeButtonOnline) Button typeButtonOnline;

    @Bind(R.id.searchButton) Button searchButton;

    @Bind(R.id.priceButtonsContainer) LinearLayout priceButtonContainer;

    /**
     * Indexes into getCategoriesKeys(). Index 0 means all categories. Only the category dialog's
     * apply button replaces this set.
     */
    private Set<Integer> currentlySelectedCategories = new HashSet<Integer>();
    /**
     * Both is the default and means no type filter.
     */
    private EventLocationType currentType = EventLocationType.Both;
    /**
     * Null means no price filter. Otherwise it holds the price value of the selected button.
     */
    private Integer currentPriceMax = null;
    /**
     * Only the analytics log in search reads this. It stays -1 until a price button is selected.
     */
    private int currentPriceMaxIndex = -1;
    /**
     * The date range picker sets both dates together. Both stay null until a range has been
     * confirmed.
     */
    private Date currentMinStartDate = null;
    private Date currentMaxStartDate = null;
    /**
     * Holds the newest fix from the listener in setLastLocation. It stays null until a fix
     * arrives, and it is only used to bias place autocompletion.
     */
    private Location lastLocation;
    /**
     * Holds the picked place's name. search uses it only for analytics; the coordinates used for
     * filtering live in the tag of placeEditText.
     */
    private String chosenLocation;

    /**
     * Gives the price thresholds, in units of CURRENCY, in the order the buttons appear. DKK and
     * SEK get larger steps, so 250 is shown as "Max. 250 DKK". Any other currency gets 0, 10, 25,
     * 50, 100.
     */
    private List<Integer> prices() {
        final List<Integer> result;
        switch (CURRENCY) {
            case "DKK":
            case "SEK":
                result = Arrays.asList(0, 100, 250, 500, 1000);
                break;
            default:
                result = Arrays.asList(0, 10, 25, 50, 100);
                break;
        }
        return result;
    }


    @Override protected int contentViewId() {
        return R.layout.activity_filter_events;
    }


    /**
     * CURRENCY must be set before setPriceButtons, because both prices() and the button titles
     * read it. Location updates start first so that a fix can arrive before the user opens
     * autocompletion.
     */
    @Override protected void initLayout() {
        CURRENCY = configRepo.getCurrentCurrency(CURRENCY);
        setLastLocation();
        setTypeButtons();
        setPriceButtons();
        localize();
        setCallbacks();
    }


    private void localize() {
        final ConfigRepo c = configRepo;
        typeHeader.setText(c.getValue("searchEventTypeTitle"));
        placeHeader.setText(c.getValue("searchLocation"));
        dateHeader.setText(c.getValue("searchDate"));
        categoryHeader.setText(c.getValue("searchCategory"));
        priceHeader.setText(c.getValue("utilPrice"));
        placeEditText.setHint(c.getValue("searchLocation"));
        startMinEditText.setHint(c.getValue("searchStartDate"));
        categoryEditText.setHint(c.getValue("searchCategory"));
        searchButton.setText(c.getValue("uiMenuSearch"));
        setTitle(c.getValue("searchTitleFilters"));
    }


    private void setCallbacks() {
        searchButton.setOnClickListener(view -> search());
    }


    private void setPriceButtons() {
        // The delegate supplies a title for each price button and receives the user's selection.
        BlueButtonCollection<Integer> collection = new BlueButtonCollection<>();
        collection.setDelegate(new BlueButtonsCollectionDelegate<Integer>() {
            @NotNull @Override public String titleForButtonAt(int index, @Nullable Integer element) {
                String result = "";
                if (element != null) {
                    // A price of 0 gets the localized label for free. Any other value is shown as
                    // a cap, for example 100 becomes "Max. 100 SEK".
                    if (element == 0) {
                        result = configRepo.getValue("uiBrowseCategoryFree");
                    }
                    else {
                        result = "Max. " + element + " " + CURRENCY;
                    }
                }
                return result;
            }


            // When both arguments are given, for example index 2 with price 250, the price goes
            // into currentPriceMax and the index into currentPriceMaxIndex.
            @Override public void onSelectedButtonAt(@Nullable Integer index, @Nullable Integer element) {
                if (index != null) {
                    currentPriceMax = element;
                }
                if (element != null) {
                    currentPriceMaxIndex = index;
                }
            }
        });
        collection.setContext(this);
        collection.addButtons(priceButtonContainer, prices());
    }


    private void setTypeButtons() {
        // Button i is matched to types.get(i), so this order must match the button list passed to
        // addButtons below.
        List<EventLocationType> types = Arrays.asList(
                EventLocationType.Physical, EventLocationType.Both, EventLocationType.Online);

        BlueButtonCollection<EventLocationType> collection = new BlueButtonCollection<>();
        collection.setDelegate(new BlueButtonsCollectionDelegate<EventLocationType>() {

            @NotNull @Override public String titleForButtonAt(int index, @Nullable EventLocationType element) {
                String result = "";
                if (element != null) {
                    result = configRepo.getValue(element.localizationKey());
                }
                return result;
            }


            // A null element clears currentType. filterTypeActive treats null the same as Both.
            @Override public void onSelectedButtonAt(@Nullable Integer index, @Nullable EventLocationType element) {
                currentType = element;
            }


            // Chooses a shape by position so the three buttons form one segmented row. Index 0
            // gets the start drawable, the last index (2 here) the end drawable, and any index
            // between them the middle drawable. The filled variant is used when selected and the
            // empty one otherwise; the second value of the pair is always white.
            @NotNull @Override public Pair<Integer, Integer> styleForButton(int index, boolean selected) {
                final int maxIndex = types.size() - 1;
                int resourceId;
                if (selected) {
                    if (index == 0) {
                        resourceId = R.drawable.button_roundblue_filled_start;
                    }
                    else if (index == maxIndex) {
                        resourceId = R.drawable.button_roundblue_filled_end;
                    }
                    else {
                        resourceId = R.drawable.button_roundblue_filled_middle;
                    }
                }
                else {
                    if (index == 0) {
                        resourceId = R.drawable.button_roundblue_empty_start;
                    }
                    else if (index == maxIndex) {
                        resourceId = R.drawable.button_roundblue_empty_end;
                    }
                    else {
                        resourceId = R.drawable.button_roundblue_empty_middle;
                    }
                }
                return new Pair<>(resourceId, R.color.white);
            }
        });
        collection.setContext(this);
        collection.addButtons(Arrays.asList(typeButtonPhysical, typeButtonBoth, typeButtonOnline), types);
    }


    /**
     * LOCATION
     */

    public void onLocationEditTextClicked(View view) {
        openPlaceAutocompletion();
    }


    /**
     * Opens full-screen place autocompletion; its result arrives in onActivityResult. Places is
     * initialized only when it isn't already, using a key from Secrets looked up by the trimmed
     * package name.
     */
    private void openPlaceAutocompletion() {
        final Utils.OrgInfo selectedOrg = configRepo.getCurrentOrganizationInfo();
        if (!Places.isInitialized()) {
            final Context context = getApplicationContext();
            Places.initialize(context, new Secrets().getgoogleMapsKey(Utils.getPackageNameTrimmed(context)));
        }

        // ID, NAME and LAT_LNG are requested, so filterLocation can read the coordinates of the
        // picked place.
        final List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        // Start the autocomplete intent.
        final Autocomplete.IntentBuilder builder =
                new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields);
        // The square is 50 km on a side, so it extends 25 km each way from the last fix. With no
        // fix the bounds are null and no bias is set.
        final RectangularBounds bounds = squareFromCoordinates(lastLocation, 50);
        if (bounds != null) {
            builder.setLocationBias(bounds);
        }
        // When an organization is selected, suggestions are restricted to its country code.
        if (selectedOrg != null) {
            builder.setCountry(selectedOrg.getCountryCode());
        }
        final Intent intent = builder.build(this);
        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }


    /**
     * Requests updates from both the GPS and the network providers with zero minimum time and
     * distance, and both feed one listener. The listener stores every fix and unregisters itself
     * from both providers once a fix passes Utils.isValid. If neither fine nor coarse location
     * permission is granted, nothing is requested and lastLocation stays null. Permission is not
     * requested here.
     */
    private void setLastLocation() {
        LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        android.location.LocationListener locationListener = new android.location.LocationListener() {
            public void onLocationChanged(Location location) {
                FilterEventsActivity.this.lastLocation = location;
                if (Utils.isValid(lastLocation) && locationManager != null) {
                    locationManager.removeUpdates(this);
                }
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {}
            public void onProviderEnabled(String provider) {}
            public void onProviderDisabled(String provider) {}
        };

        if(locationManager != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, locationListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, locationListener);
        }
    }


    /**
     * On success the place name is shown and kept for analytics. The Place itself is stored as the
     * tag under R.string.value, which is where filterLocation reads the coordinates. Error and
     * cancel results change no filter state.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                final Place place = Autocomplete.getPlaceFromIntent(data);
                chosenLocation = place.getName();
                placeEditText.setText(place.getName());
                placeEditText.setTag(R.string.value, place);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                final Status status = Autocomplete.getStatusFromIntent(data);
            } else if (resultCode == RESULT_CANCELED) {
                // The user canceled the operation.
                Autocomplete.getStatusFromIntent(data);
            }
        }
    }


    /**
     * A null location returns null, so the caller skips the location bias.
     */
    @Nullable private RectangularBounds squareFromCoordinates(@Nullable Location location, final float side_in_km) {
        return location == null ? null : squareFromCoordinates(location.getLatitude(), location.getLongitude(), side_in_km);
    }


    /**
     * Half the side is converted to degrees and applied on both axes. For example, a 50 km side
     * gives 25 km, which is 25/111 ≈ 0.225 degrees, so latitude 55.0 spans 54.775 to 55.225. The
     * same offset is applied to the longitude.
     */
    private RectangularBounds squareFromCoordinates(final double lat, final double lng, final float side_km) {
        final float diff_in_km = side_km / 2;
        final float diff_lat_degree = kmToLatDegree(diff_in_km);
        final double southWestLat = lat - diff_lat_degree;
        final double southWestLng = lng - diff_lat_degree;
        final double northEastLat = lat + diff_lat_degree;
        final double northEastLng = lng + diff_lat_degree;
        return RectangularBounds.newInstance(new LatLng(southWestLat, southWestLng), new LatLng(northEastLat, northEastLng));
    }


    public void onDateEditTextClicked(View view) {
        openDatePickerDialog(view);
    }


    /**
     * Opens a date range picker whose earliest month is the current one. An earlier range is
     * restored only when both dates are set. Confirming stores the range's first and second
     * millisecond values as the min and max start dates, and shows them in startMinEditText as one
     * abbreviated range.
     */
    public void openDatePickerDialog(View view) {
        final MaterialDatePicker.Builder<androidx.core.util.Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        final CalendarConstraints.Builder builder1 = new CalendarConstraints.Builder();
        builder1.setStart(new Date().getTime());
        builder.setCalendarConstraints(builder1.build());
        if (currentMinStartDate != null && currentMaxStartDate != null) {
            builder.setSelection(new androidx.core.util.Pair<>(currentMinStartDate.getTime(), currentMaxStartDate.getTime()));
        }
        final MaterialDatePicker picker = builder.build();
        picker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>>) selection -> {
            currentMinStartDate = new Date(selection.first);
            currentMaxStartDate = new Date(selection.second);
            startMinEditText.setText(DateUtils.formatDateRange(FilterEventsActivity.this, currentMinStartDate.getTime(), currentMaxStartDate.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));
        });
        picker.show(getSupportFragmentManager(), picker.toString());
    }


    /**
     * Shows a category dialog. The adapter starts from currentlySelectedCategories, and its rows
     * follow getCategoriesLocalized(), so row i matches key i.
     */
    public void onCategoryEditTextClicked(View view) {
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.category_list_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textTitle = dialog.findViewById(R.id.textTitle);
        textTitle.setText(configRepo.getValue("uiChooseCategoriesTitle"));
        Button applyButton = dialog.findViewById(R.id.applyButton);
        applyButton.setText(configRepo.getValue("uiApply"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView list = dialog.findViewById(R.id.list);
        list.setLayoutManager(layoutManager);

        final List<String> categoriesLocalized = getCategoriesLocalized();
        RecyclerArrayAdapter adapter = new RecyclerArrayAdapter(this, categoriesLocalized, R.layout.list_item_category, android.R.id.text1, currentlySelectedCategories, list);
        list.setAdapter(adapter);
        list.addOnItemTouchListener(new RecyclerViewItemClickListener(this, (v, position) -> {
            final CheckedTextView checkedView = (CheckedTextView)v;
            // Tapping row 0 (all) selects it and deselects every other row. Tapping any other row
            // deselects row 0 and flips that row, based on its checked state before the tap.
            if (position == 0) {
                // all the categories, uncheck the others
                adapter.select(position, true);
                for (int i = 1; i < categoriesLocalized.size(); i++) {
                    adapter.select(i, false);
                }
            } else {
                adapter.select(0, false);
                adapter.select(position, !checkedView.isChecked());
            }
        }));

        // Apply turns the selected indexes into labels joined by ", " for the field, then adopts
        // the adapter's selection. The selection is assigned only here, so closing the dialog any
        // other way keeps the previous set.
        applyButton.setOnClickListener(view1 -> {
            List<String> selectedCategoriesLocalized = new ArrayList<>();
            for (Integer i : adapter.getCurrentSelection()) {
                selectedCategoriesLocalized.add(categoriesLocalized.get(i));
            }
            categoryEditText.setText(Utils.join(selectedCategoriesLocalized, ", "));
            currentlySelectedCategories = adapter.getCurrentSelection(); 
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Builds a list one entry longer than the search categories. Index 0 is a fixed key meaning
     * all, and index i+1 holds the term of category i. For example, terms [music, sport] give
     * ["orgAttendanceListTabAll", "music", "sport"].
     */
    private List<String> getCategoriesKeys() {
        RealmList<SearchCategory> categories = MobileConfiguration.getCurrent().getSearchCategories();
        List<String> categoryKeys = new ArrayList<>();
        for (int i = 0; i < categories.size() + 1; i++) {
            if (i == 0) {
                categoryKeys.add("orgAttendanceListTabAll");
            } else {
                final String key = categories.get(i - 1).getTerm();
                categoryKeys.add(key);
            }
        }
        return categoryKeys;
    }


    /**
     * Keeps the order of getCategoriesKeys, so the dialog's row indexes and the stored indexes
     * refer to the same keys.
     */
    private List<String> getCategoriesLocalized() {
        return ExtensionsKt.kotlinMap(getCategoriesKeys(), k -> configRepo.localizedCategorization(k));
    }


    public void search() {
        // Analytics logging comes first, with the price index, the lowercase type name, the
        // location name and the selected category keys. It runs even when no filter is set.
        int price = currentPriceMaxIndex;
        String attendanceType = currentType.name().toLowerCase();
        Set<Integer> categoryIndexes = currentlySelectedCategories;
        String location = chosenLocation;
        ArrayList<String> categories = new ArrayList<>();
        for (Integer ci : categoryIndexes) {
            // Each index is looked up in a freshly built key list, so an index of 0 logs the "all"
            // key.
            categories.add(getCategoriesKeys().get(ci));
        }
        AnalyticsLog.logSearch(this, userRepo.getStringUserId(), attendanceType, location, categories, price);

        // extract filters
        if (!isAnyFilterSelected()) {
            onBackPressed();
            return;
        }
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("SEARCH_TAG", "");
        intent.putExtra("TITLE", configRepo.getValue("uiMenuSearch"));
        if (filterTypeActive()) {
            intent.putExtra("FILTER_TYPE", filterType());
        }
        // A location filter always adds the fixed distance as well. A date filter adds both
        // bounds, and a price filter adds a minimum of 0 next to the maximum. Only active filters
        // become extras.
        if (filterLocationActive()) {
            intent.putExtra("FILTER_LOCATION", filterLocation());
            intent.putExtra("FILTER_DISTANCE", filterDistance());
        }
        if (filterCategoryActive()) {
            intent.putExtra("FILTER_CATEGORY", filterCategory());
        }
        if (filterStartMinActive()) {
            intent.putExtra("FILTER_STARTMIN", filterStartMin());
            intent.putExtra("FILTER_STARTMAX", filterStartMax());
        }
        if (filterPriceMaxActive()) {
            intent.putExtra("FILTER_PRICEMIN", 0);
            intent.putExtra("FILTER_PRICEMAX", filterPriceMax());
        }
        startActivityForResult(intent, 2716);
    }


    // FILTERS PROVIDER

    public boolean isAnyFilterSelected() {
        return filterLocationActive() || filterTypeActive() || filterCategoryActive() || filterStartMinActive() || filterPriceMaxActive();
    }


    private boolean filterTypeActive() {
        // Both and null both mean no type filter.
        return currentType != null && currentType != EventLocationType.Both;
    }


    private EventLocationType filterType() {
        return currentType;
    }


    private boolean filterCategoryActive() {
        return filterCategory() != null;
    }


    /**
     * Returns null, meaning no category filter, when the set is null, empty or contains index 0.
     * Otherwise it joins the keys with "+": indexes {1, 3} give "key1+key3", in the HashSet's
     * iteration order. An index outside the key list maps to a null element.
     */
    private String filterCategory() {
        if (currentlySelectedCategories == null
                || currentlySelectedCategories.contains(0) // 0 is the first category, aka all
                || currentlySelectedCategories.size() == 0) {
            return null;
        }
        else {
            final List<String> categories = getCategoriesKeys();
            return Utils.join(ExtensionsKt.kotlinMap(currentlySelectedCategories, i -> {
                return i < categories.size() && i >= 0 ? categories.get(i) : null;
            }), "+");
        }
    }


    private boolean filterPriceMaxActive() {
        return currentPriceMax != null;
    }


    private int filterPriceMax() {
        // -1 is returned only when no price is set, a case filterPriceMaxActive excludes before
        // search asks for it.
        return currentPriceMax != null ? currentPriceMax : -1;
    }


    private boolean filterStartMinActive() {
        return filterStartMin() != null;
    }


    private Date filterStartMin() {
        return currentMinStartDate;
    }


    /**
     * The picked end day is extended by 24 * 60 * 60 = 86400 seconds. An end value at midnight
     * therefore becomes the following midnight, which covers the whole last day. Null passes
     * through unchanged.
     */
    private Date filterStartMax() {
        Date result;
        if (currentMaxStartDate == null) {
            result = currentMaxStartDate;
        }
        else {
            result = Utils.addSecondsToDate(currentMaxStartDate, 24 * 60 * 60);
        }
        return result;
    }


    private boolean filterLocationActive() {
        return filterLocation() != null;
    }


    /**
     * Only a Place tag with valid coordinates counts as a location filter. Text typed into the
     * field without picking a place sets no tag and gives no filter.
     */
    private LatLng filterLocation() {
        LatLng result = null;
        Object tag = placeEditText.getTag(R.string.value);
        if (tag instanceof Place) {
            LatLng latLng = ((Place)tag).getLatLng();
            if (Utils.isValid(latLng)) {
                result = latLng;
            }
        }
        return result;
    }


    private int filterDistance() {
        // A fixed value sent as FILTER_DISTANCE with every location filter.
        return 50;
    }


    private float kmToLatDegree(final float km) {
        // At 111 km per degree, 25 km becomes 25 / 111 ≈ 0.225 degrees.
        final float EARTH_DEG_km = 111; // approximate length of one degree of latitude
        float result = km / EARTH_DEG_km;
        return result;
    }
}
