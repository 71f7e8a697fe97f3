/*
 * Builds the browse screen: picture tiles for themed selections and a list of category buttons,
 * each of which opens a search result screen for one search key. onCreateView inflates the layout
 * and binds the view fields. It then gives the tiles and buttons their titles, which are read from
 * configRepo by key, along with their drawables and click actions. Most clicks go to
 * startResultActivity with a key and a title; the Nearby tile instead asks the main activity to
 * switch to fragment 1. A granted location permission replays that tile's click, and returning
 * from the location settings screen opens NearbyActivity.
 */
package com.quaravex.controllers.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.activities.NearbyActivity;
import com.quaravex.controllers.activities.SearchResultActivity;
import com.quaravex.controllers.custom.BrowseImageButton;
import com.quaravex.controllers.custom.SettingsButton;
import com.quaravex.tools.GPSTracker;
import com.quaravex.tools.PermissionHelper;

public class BrowseFragment extends BaseFragment {
    /**
     * Request code used when the dialog opens the system location settings. onActivityResult
     * matches on it to go on to NearbyActivity.
     */
    public static final int CODE_STARTNEARBY = 0;

    /**
     * Each id here must match the lookup in BrowseFragment$$ViewBinder. The fields are left
     * package-private so that binder can assign them.
     */
    @Bind(R.id.musicBtn) SettingsButton musicBtn;
    @Bind(R.id.foodBtn) SettingsButton foodBtn;
    @Bind(R.id.entertainmentBtn) SettingsButton entertainmentBtn;
    @Bind(R.id.nightLifeBtn) SettingsButton nightLifeBtn;
    @Bind(R.id.theaterBtn) SettingsButton theaterBtn;
    @Bind(R.id.artBtn) SettingsButton artBtn;
    @Bind(R.id.sportBtn) SettingsButton sportBtn;
    @Bind(R.id.outdoorBtn) SettingsButton outdoorBtn;
    @Bind(R.id.lectureBtn) SettingsButton lectureBtn;
    @Bind(R.id.coursesBtn) SettingsButton coursesBtn;
    @Bind(R.id.charityBtn) SettingsButton charityBtn;
    @Bind(R.id.otherBtn) SettingsButton otherBtn;


    @Bind(R.id.imageViewNow) BrowseImageButton nowImg;
    @Bind(R.id.imageViewNear) BrowseImageButton nearImg;
    @Bind(R.id.imageViewFree) BrowseImageButton free;
    @Bind(R.id.imageViewIndieMusic) BrowseImageButton indieMusic;
    @Bind(R.id.imageViewPerfectDate) BrowseImageButton perfectDate;
    @Bind(R.id.imageViewWeekendWinner) BrowseImageButton weekendWinner;
    @Bind(R.id.imageViewSundayChill) BrowseImageButton sundayChill;
    @Bind(R.id.imageViewPopUpKitchen) BrowseImageButton popUpKitchen;
    @Bind(R.id.imageViewGirlsNight) BrowseImageButton girlsNight;
    @Bind(R.id.imageViewArt) BrowseImageButton art;
    @Bind(R.id.imageViewEntertainment) BrowseImageButton entertainment;
    @Bind(R.id.imageViewWeird) BrowseImageButton weird;
    @Bind(R.id.imageViewJigsaw) BrowseImageButton jigSaw;
    @Bind(R.id.imageViewKnowledge) BrowseImageButton knowledge;
    @Bind(R.id.imageViewUpInGear) BrowseImageButton upInGear;
    @Bind(R.id.imageViewLordLoge) BrowseImageButton lordLoge;
    @Bind(R.id.imageViewGrayMonday) BrowseImageButton grayMonday;
    @Bind(R.id.imageViewGiver) BrowseImageButton giver;

    private GPSTracker gps;
    /**
     * Rebuilt by setupChoiceBuilder on each onCreateView, with a configured title and an OK button
     * that opens the location settings.
     */
    private AlertDialog.Builder choiceBuilder;

    public BrowseFragment() {
    }

    /**
     * Takes no arguments and sets no Bundle, so a recreated fragment has no saved arguments to
     * restore.
     */
    public static BrowseFragment newInstance() {
        BrowseFragment fragment = new BrowseFragment();
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from location settings (code 0) is handled. resultCode and data are
        // ignored, so NearbyActivity opens whether or not location was switched on. Results for
        // 2716 and 2717 reach only super.
        switch (requestCode) {
            case (CODE_STARTNEARBY): {
                Intent intent = new Intent(getContext(), NearbyActivity.class);
                startActivityForResult(intent, 2717);
                break;
            }
        }
    }

    /**
     * The title and the button label are read from configRepo when the builder is made, so they
     * reflect the config at view creation. Only a positive button is set.
     */
    private void setupChoiceBuilder() {
        choiceBuilder = new AlertDialog.Builder(getContext());
        choiceBuilder
                .setTitle(configRepo.getValue("liveFeatureNoGPSAlertMessage"));
        choiceBuilder
                .setPositiveButton(configRepo.getValue("ok"), (dialog, which) -> {
                    Intent GPSTracker = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Passing CODE_STARTNEARBY sends the return from settings to case 0 of
                    // onActivityResult.
                    startActivityForResult(GPSTracker, CODE_STARTNEARBY);
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_browse, container, false);
        // Binding must come before the initialize calls below, because they call methods on the
        // bound fields; in the other order those fields would still be null.
        ButterKnife.bind(this, view);

        initializeImageBtns();
        initializeListCategoryBtns();
        setupChoiceBuilder();
        setTitleFromKey("uiTabBrowse");

        return view;
    }

    /**
     * The tile widgets are given an Activity. If the context is not one, including a null context
     * (instanceof is false for null), every tile is left uninitialized.
     */
    private void initializeImageBtns() {
        if (!(getContext() instanceof Activity))
            return;

        Activity act = (Activity) getContext();

        // The Now and Nearby tiles are square (true). Now searches with the key NOW and the title
        // from uiBrowseCategoryNow.
        nowImg.initialize(act, configRepo.getValue("uiBrowseCategoryNow"),
                R.drawable.browse_big_now, R.drawable.browse_now, true,
                () -> startResultActivity("NOW", configRepo.getValue("uiBrowseCategoryNow")));
        nearImg.initialize(act, configRepo.getValue("uiBrowseCategoryNearby"),
                R.drawable.browse_big_nearby, R.drawable.browse_nearby, true,
                () -> {
                    // Nearby starts no search: it switches the main activity to fragment index 1,
                    // and does nothing if getMainActivity() returns null.
                    if (getMainActivity() != null) getMainActivity().goToFragment(1);
                });

        // The remaining tiles go through init. For example, free searches the key FREE with the
        // title read from uiBrowseCategoryFree; the search key and the config key are chosen
        // independently for each tile.
        initSqre(free, "FREE", "uiBrowseCategoryFree",
                R.drawable.browse_big_free, R.drawable.browse_free);
        initSqre(indieMusic, "music", "uiBrowseCategoryIndieMusic",
                R.drawable.browse_big_indiemusic, R.drawable.browse_indiemusic);
        initSqre(perfectDate, "DATE", "uiBrowseCategoryPrefectDate",
                R.drawable.browse_big_perfectdate, R.drawable.browse_perfectdate);
        initSqre(weekendWinner, "WEEKEND", "uiBrowseCategoryWeekendWins",
                R.drawable.browse_big_weekendwins, R.drawable.browse_weekendwins);
        initSqre(sundayChill, "SUNDAY", "uiBrowseCategorySundayChill",
                R.drawable.browse_big_sundaychill, R.drawable.browse_sundaychill);
        initRect(popUpKitchen, "food", "uiBrowseCategoryPopfood",
                R.drawable.browse_big_popupfood, R.drawable.browse_popupfood);
        initSqre(girlsNight, "GIRLS", "uiBrowseCategoryGirlsNight",
                R.drawable.browse_big_girlsnight, R.drawable.browse_girlsnight);
        initSqre(art, "arts", "uiBrowseCategoryArts",
                R.drawable.browse_big_arts, R.drawable.search_arts);
        initRect(entertainment, "entertainment", "uiSearchParamCategory_entertainment",
                R.drawable.browse_big_laugh, R.drawable.browse_laugh);
        initRect(weird, "other_stuff", "uiBrowseCategoryWandW",
                R.drawable.browse_big_weird, R.drawable.browse_weird);
        initSqre(jigSaw, "conferences", "uiBrowseCategoryBrainFood",
                R.drawable.browse_big_brainfood, R.drawable.browse_brainfood);
        initSqre(knowledge, "courses", "uiBrowseCategoryLearn",
                R.drawable.browse_big_learn, R.drawable.search_courses);
        initRect(upInGear, "sports", "uiBrowseCategoryMoveYourBody",
                R.drawable.browse_big_moveyourbody, R.drawable.browse_moveyourbody);
        initSqre(lordLoge, "BOYS", "uiBrowseCategoryBoysNight",
                R.drawable.browse_big_boysnight, R.drawable.browse_boysnight);
        initSqre(grayMonday, "MONDAYS", "uiBrowseCategoryBlueMonday",
                R.drawable.browse_big_bluemonday, R.drawable.browse_bluemonday);
        initRect(giver, "charity", "uiBrowseCategoryGive",
                R.drawable.browse_big_give, R.drawable.browse_give);
    }

    /**
     * Repeats the Activity check so it can be called on its own. The title is read once here and
     * captured by the click lambda, so a later config change does not alter what the tile sends to
     * the search.
     */
    private void init(BrowseImageButton wdg, String param, String s, int big, int small, boolean square) {
        if (!(getContext() instanceof Activity))
            return;

        Activity act = (Activity) getContext();
        String title = configRepo.getValue(s);
        wdg.initialize(act, title, big, small, square,
                () -> startResultActivity(param, title));
    }

    /**
     * initSqre and initRect differ only in the square flag they pass to init: true here, false in
     * initRect.
     */
    private void initSqre(BrowseImageButton wdg, String param, String s, int big, int small) {
        init(wdg, param, s, big, small, true);
    }

    private void initRect(BrowseImageButton wdg, String param, String s, int big, int small) {
        init(wdg, param, s, big, small, false);
    }

    /**
     * Unlike the tiles, these buttons are set up without an Activity check. Each one gets a title,
     * an empty second string, false and a small icon. Its click lambda calls configRepo again, so
     * the title sent to the search is read at click time.
     */
    private void initializeListCategoryBtns() {
        musicBtn.initialize(configRepo.getValue("uiSearchParamCategory_music"), "",
                false, R.drawable.browse_small_music,
                () -> startResultActivity("music", configRepo.getValue("uiSearchParamCategory_music")));
        foodBtn.initialize(configRepo.getValue("uiSearchParamCategory_food"), "",
                false, R.drawable.browse_small_food,
                () -> startResultActivity("food", configRepo.getValue("uiSearchParamCategory_food")));
        entertainmentBtn.initialize(configRepo.getValue("uiSearchParamCategory_entertainment"), "",
                false, R.drawable.browse_small_entertainment,
                () -> startResultActivity("entertainment", configRepo.getValue("uiSearchParamCategory_entertainment")));
        nightLifeBtn.initialize(configRepo.getValue("uiSearchParamCategory_nightlife"), "",
                false, R.drawable.browse_small_nightlife,
                () -> startResultActivity("nightlife", configRepo.getValue("uiSearchParamCategory_nightlife")));
        theaterBtn.initialize(configRepo.getValue("uiSearchParamCategory_theatre"), "",
                false, R.drawable.browse_small_theatre,
                () -> startResultActivity("theatre", configRepo.getValue("uiSearchParamCategory_theatre")));
        artBtn.initialize(configRepo.getValue("uiSearchParamCategory_arts"), "",
                false, R.drawable.browse_small_arts,
                () -> startResultActivity("arts", configRepo.getValue("uiSearchParamCategory_arts")));
        sportBtn.initialize(configRepo.getValue("uiSearchParamCategory_sports"), "",
                false, R.drawable.browse_small_sports,
                () -> startResultActivity("sports", configRepo.getValue("uiSearchParamCategory_sports")));
        outdoorBtn.initialize(configRepo.getValue("uiSearchParamCategory_outdoors"), "",
                false, R.drawable.browse_small_outdoors,
                () -> startResultActivity("outdoors", configRepo.getValue("uiSearchParamCategory_outdoors")));
        lectureBtn.initialize(configRepo.getValue("uiSearchParamCategory_conferences"), "",
                false, R.drawable.browse_small_conferences,
                () -> startResultActivity("conferences", configRepo.getValue("uiSearchParamCategory_conferences")));
        coursesBtn.initialize(configRepo.getValue("uiSearchParamCategory_courses"), "",
                false, R.drawable.browse_small_courses,
                () -> startResultActivity("courses", configRepo.getValue("uiSearchParamCategory_courses")));
        charityBtn.initialize(configRepo.getValue("uiSearchParamCategory_charity"), "",
                false, R.drawable.browse_small_charity,
                () -> startResultActivity("charity", configRepo.getValue("uiSearchParamCategory_charity")));
        otherBtn.initialize(configRepo.getValue("uiSearchParamCategory_other_stuff"), "",
                false, R.drawable.browse_small_other,
                () -> startResultActivity("other_stuff", configRepo.getValue("uiSearchParamCategory_other_stuff")));
    }

    /**
     * Both trailing flags are false for every browse entry. Request code 2716 has no case in
     * onActivityResult, so its result reaches only super.
     */
    private void startResultActivity(String key, String title) {
        Intent intent = SearchResultActivity.getIntent(getContext(), key, title, false, false);
        startActivityForResult(intent, 2716);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the location request code is handled, and only the first result is checked. An
        // empty array, as from a cancelled request, does nothing. On a grant, callOnClick runs
        // nearImg's attached click listener, which switches to fragment 1 as set in
        // initializeImageBtns.
        if (requestCode == PermissionHelper.ACCESS_FINE_AND_COARSE_LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                nearImg.callOnClick();
        }
    }

    /**
     * Search keys matching the literals passed to startResultActivity above. Some are upper case
     * and some lower, and that exact case is what gets sent. The Nearby tile does not use NEARBY,
     * since it switches fragments instead.
     */
    public static final String NOW = "NOW";
    public static final String NEARBY = "NEARBY";
    public static final String FREE = "FREE";
    public static final String MUSIC = "music";
    public static final String FOOD = "food";
    public static final String DATE = "DATE";
    public static final String WEEKEND = "WEEKEND";
    public static final String SUNDAY = "SUNDAY";
    public static final String GIRLS = "GIRLS";
    public static final String BOYS = "BOYS";
    public static final String MONDAYS = "MONDAYS";
    public static final String ARTS = "arts";
    public static final String ENTERTAINMENT = "entertainment";
    public static final String OTHER_STUFF = "other_stuff";
    public static final String CONFERENCES = "conferences";
    public static final String COURSES = "courses";
    public static final String SPORTS = "sports";
    public static final String CHARITY = "charity";
    public static final String THEATRE = "theatre";
    public static final String OUTDOORS = "outdoors";
    public static final String NIGHTLIFE = "nightlife";
}
