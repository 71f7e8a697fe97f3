/*
 * Shows a grid of themed image tiles and a list of category rows, and each of them opens
 * SearchResultActivity with a search tag and a title read from configRepo. The ViewBinder fills
 * the view fields, and initLayout then gives every view its label, icons and click callback, most
 * of them through startResultActivity. The nearby tile first needs both location permissions and
 * an available location. Without permission it requests them and the grant handler replays the
 * click. Without location it shows a dialog that leads to the system location settings and, on
 * return, to NearbyActivity. A child screen that returns a ticketBought extra makes this screen
 * pass that intent up and finish.
 */
package com.quaravex.controllers.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.quaravex.R;
import com.quaravex.controllers.custom.BrowseImageButton;
import com.quaravex.controllers.custom.SettingsButton;
import com.quaravex.tools.GPSTracker;
import com.quaravex.tools.PermissionHelper;

public class BrowseActivity extends BaseActivity {
    /**
     * Request code for the location settings screen. onActivityResult recognises that return only
     * by this value, so it must differ from the codes used for the search and nearby launches.
     */
    public static final int CODE_STARTNEARBY = 0;

    /**
     * Category list rows. They are assigned by the ViewBinder, which needs them non-private, and
     * they are set up in initializeListCategoryBtns.
     */
    SettingsButton musicBtn;
    SettingsButton foodBtn;
    SettingsButton entertainmentBtn;
    SettingsButton nightLifeBtn;
    SettingsButton theaterBtn;
    SettingsButton artBtn;
    SettingsButton sportBtn;
    SettingsButton outdoorBtn;
    SettingsButton lectureBtn;
    SettingsButton coursesBtn;
    SettingsButton charityBtn;
    SettingsButton otherBtn;

    /**
     * Image tiles of the browse grid. They are assigned by the ViewBinder and given labels,
     * drawables and callbacks in initializeImageBtns.
     */
    BrowseImageButton nowImg;
    BrowseImageButton nearImg;
    BrowseImageButton free;
    BrowseImageButton indieMusic;
    BrowseImageButton perfectDate;
    BrowseImageButton weekendWinner;
    BrowseImageButton sundayChill;
    BrowseImageButton popUpKitchen;
    BrowseImageButton girlsNight;
    BrowseImageButton art;
    BrowseImageButton entertainment;
    BrowseImageButton weird;
    BrowseImageButton jigSaw;
    BrowseImageButton knowledge;
    BrowseImageButton upInGear;
    BrowseImageButton lordLoge;
    BrowseImageButton grayMonday;
    BrowseImageButton giver;


    /**
     * Replaced by a new tracker on every tap of the nearby tile. Only the latest instance is kept.
     */
    private GPSTracker gps;
    /**
     * Built once in initLayout and shown each time the nearby tile finds no usable location, so it
     * must exist before any click.
     */
    private AlertDialog.Builder choiceBuilder;


    /**
     * Keys for the extras put on the SearchResultActivity intent.
     */
    public static final String TITLE = "TITLE";
    public static final String SEARCH_TAG = "SEARCH_TAG";
    public static final String ISQUERY = "ISQUERY";
    /**
     * Upper-case values name browse themes. The lower-case ones match the category keys: each list
     * row reads its label from "uiSearchParamCategory_" plus the same word, for example "music"
     * gives uiSearchParamCategory_music.
     */
    public static final String NEARBY = "NEARBY";
    public static final String NOW = "NOW";
    public static final String FREE = "FREE";
    public static final String DATE = "DATE";
    public static final String GIRLS = "GIRLS";
    public static final String BOYS = "BOYS";
    public static final String MONDAYS = "MONDAYS";
    public static final String WEEKEND = "WEEKEND";
    public static final String SUNDAY = "SUNDAY";
    public static final String ARTS = "arts";
    public static final String ENTERTAINMENT = "entertainment";
    public static final String OTHER_STUFF = "other_stuff";
    public static final String CHARITY = "charity";
    public static final String MUSIC = "music";
    public static final String FOOD = "food";
    public static final String NIGHTLIFE = "nightlife";
    public static final String CONFERENCES = "conferences";
    public static final String COURSES = "courses";
    public static final String OUTDOORS = "outdoors";
    public static final String SPORTS = "sports";
    public static final String THEATRE = "theatre";
    public static final String FILTER_TYPE = "FILTER_TYPE";
    public static final String FILTER_CATEGORY = "FILTER_CATEGORY";
    public static final String FILTER_PRICEMIN = "FILTER_PRICEMIN";
    public static final String FILTER_PRICEMAX = "FILTER_PRICEMAX";
    public static final String FILTER_DISTANCE = "FILTER_DISTANCE";
    public static final String FILTER_STARTMIN = "FILTER_STARTMIN";
    public static final String FILTER_STARTMAX = "FILTER_STARTMAX";
    public static final String FILTER_LOCATION = "FILTER_LOCATION";


    /**
     * The dialog has only a positive button. It opens the system location settings for a result,
     * so the return reaches onActivityResult with CODE_STARTNEARBY.
     */
    private void setupChoiceBuilder() {
        choiceBuilder = new AlertDialog.Builder(this);
        choiceBuilder.setTitle(configRepo.getValue("liveFeatureNoGPSAlertMessage"));
        choiceBuilder.setPositiveButton(configRepo.getValue("ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(myIntent, CODE_STARTNEARBY);
            }
        });
    }

    /**
     * Supplies the layout resource for this screen to BaseActivity.
     */
    @Override
    protected int contentViewId() {
        return R.layout.activity_browse;
    }

    /**
     * Handles two cases: the return from the location settings screen, and a result from any other
     * launched screen that carries the ticketBought extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Back from the location settings screen
        if (requestCode == CODE_STARTNEARBY){
            // Any return from the settings screen opens NearbyActivity. Neither resultCode nor the
            // location state is checked again here.
            Intent startIntent = new Intent(this, NearbyActivity.class);
            startActivityForResult(startIntent, 2717);
        } else if(intent != null && intent.hasExtra("ticketBought")) {
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The tiles and rows are initialized before the dialog builder. This order is harmless because
     * the builder is only used inside a click callback, which cannot run before initLayout
     * returns.
     */
    @Override
    protected void initLayout() {
        initializeImageBtns();
        initializeListCategoryBtns();
        setupChoiceBuilder();
    }

    /**
     * Calls the base toolbar setup first so that the action bar exists before its title is
     * replaced with the configured browse label.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        getSupportActionBar().setTitle(configRepo.getValue("uiMenuBrowse"));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    /**
     * Each tile gets a configured label, a large and a small drawable, a boolean flag and a
     * callback. Every tile except nearImg passes its tag and its own label to startResultActivity.
     * Several tiles reuse a category tag with a different title: indieMusic sends MUSIC, and the
     * result screen receives the tile's label rather than the category name.
     */
    private void initializeImageBtns() {
        nowImg.initialize(this , configRepo.getValue("uiBrowseCategoryNow"), R.drawable.browse_big_now, R.drawable.browse_now, true, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(NOW, configRepo.getValue("uiBrowseCategoryNow"), false);
            }
        });
        nearImg.initialize(this , configRepo.getValue("uiBrowseCategoryNearby"), R.drawable.browse_big_nearby, R.drawable.browse_nearby , true, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                // Both fine and coarse location must already be granted. If either one is missing,
                // both are requested together, and the result arrives in
                // onRequestPermissionsResult.
                if (PermissionHelper.canAccessFineLocation(BrowseActivity.this) && PermissionHelper.canAccessCoarseLocation(BrowseActivity.this) ) {

                    // A fresh tracker is created on every tap, so canGetLocation reflects the
                    // state at the time of the tap.
                    gps = new GPSTracker(BrowseActivity.this);


                    // If location cannot be obtained, the dialog is shown instead of the search,
                    // provided the activity is not finishing. Showing a dialog over a closing
                    // activity would fail.
                    if (BrowseActivity.this != null && !BrowseActivity.this.isFinishing() && !gps.canGetLocation()) {
                        choiceBuilder.show();
                    } else {
                        // The extras built here match what startResultActivity(NEARBY, label,
                        // false) would put, including request code 2716. A change to that helper's
                        // extras needs the same change here.
                        Intent nearbyActivityIntent = new Intent(BrowseActivity.this,SearchResultActivity.class);
                        nearbyActivityIntent.putExtra(SEARCH_TAG,NEARBY);
                        nearbyActivityIntent.putExtra(ISQUERY,false);
                        nearbyActivityIntent.putExtra(TITLE, configRepo.getValue("uiBrowseCategoryNearby"));
                        startActivityForResult(nearbyActivityIntent, 2716);
                    }

                } else {
                    // Both permissions go in one request. Coarse location is listed first, which
                    // is the element the result handler checks at index zero.
                    PermissionHelper.requestPermissions(BrowseActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, PermissionHelper.ACCESS_FINE_AND_COARSE_LOCATION_PERMISSION_REQUEST_CODE);
                }
            }
        });
        free.initialize(this ,configRepo.getValue("uiBrowseCategoryFree"), R.drawable.browse_big_free, R.drawable.browse_free , false, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(FREE, configRepo.getValue("uiBrowseCategoryFree"), false);
            }
        });
        indieMusic.initialize(this ,configRepo.getValue("uiBrowseCategoryIndieMusic"), R.drawable.browse_big_indiemusic, R.drawable.browse_indiemusic , true, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(MUSIC, configRepo.getValue("uiBrowseCategoryIndieMusic"), false);
            }
        });
        perfectDate.initialize(this ,configRepo.getValue("uiBrowseCategoryPrefectDate"), R.drawable.browse_big_perfectdate, R.drawable.browse_perfectdate , true, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(DATE, configRepo.getValue("uiBrowseCategoryPrefectDate"), false);
            }
        });
        weekendWinner.initialize(this ,configRepo.getValue("uiBrowseCategoryWeekendWins"), R.drawable.browse_big_weekendwins, R.drawable.browse_weekendwins , true, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(WEEKEND, configRepo.getValue("uiBrowseCategoryWeekendWins"), false);
            }
        });
        sundayChill.initialize(this ,configRepo.getValue("uiBrowseCategorySundayChill"), R.drawable.browse_big_sundaychill, R.drawable.browse_sundaychill , true, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(SUNDAY, configRepo.getValue("uiBrowseCategorySundayChill"), false);
            }
        });
        popUpKitchen.initialize(this ,configRepo.getValue("uiBrowseCategoryPopfood"), R.drawable.browse_big_popupfood, R.drawable.browse_popupfood , false, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(FOOD, configRepo.getValue("uiBrowseCategoryPopfood"), false);
            }
        });
        girlsNight.initialize(this ,configRepo.getValue("uiBrowseCategoryGirlsNight"), R.drawable.browse_big_girlsnight, R.drawable.browse_girlsnight , true, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(GIRLS, configRepo.getValue("uiBrowseCategoryGirlsNight"), false);
            }
        });
        // The small drawable comes from the search_ set, unlike most tiles, whose small icons use
        // browse_ names.
        art.initialize(this ,configRepo.getValue("uiBrowseCategoryArts"), R.drawable.browse_big_arts, R.drawable.search_arts , true, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(ARTS, configRepo.getValue("uiBrowseCategoryArts"), false);
            }
        });
        entertainment.initialize(this ,configRepo.getValue("uiSearchParamCategory_entertainment"), R.drawable.browse_big_laugh, R.drawable.browse_laugh , false, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(ENTERTAINMENT, configRepo.getValue("uiSearchParamCategory_entertainment"), false);
            }
        });
        weird.initialize(this ,configRepo.getValue("uiBrowseCategoryWandW"), R.drawable.browse_big_weird, R.drawable.browse_weird , false, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(OTHER_STUFF, configRepo.getValue("uiBrowseCategoryWandW"), false);
            }
        });
        jigSaw.initialize(this ,configRepo.getValue("uiBrowseCategoryBrainFood"), R.drawable.browse_big_brainfood, R.drawable.browse_brainfood , true, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(CONFERENCES, configRepo.getValue("uiBrowseCategoryBrainFood"), false);
            }
        });
        // Sends COURSES, the same tag as coursesBtn, but with the uiBrowseCategoryLearn label as
        // its title.
        knowledge.initialize(this ,configRepo.getValue("uiBrowseCategoryLearn"), R.drawable.browse_big_learn, R.drawable.search_courses , true, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(COURSES, configRepo.getValue("uiBrowseCategoryLearn"), false);
            }
        });
        upInGear.initialize(this ,configRepo.getValue("uiBrowseCategoryMoveYourBody"), R.drawable.browse_big_moveyourbody, R.drawable.browse_moveyourbody , false, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(SPORTS, configRepo.getValue("uiBrowseCategoryMoveYourBody"), false);
            }
        });
        lordLoge.initialize(this ,configRepo.getValue("uiBrowseCategoryBoysNight"), R.drawable.browse_big_boysnight, R.drawable.browse_boysnight , true, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(BOYS, configRepo.getValue("uiBrowseCategoryBoysNight"), false);
            }
        });
        grayMonday.initialize(this ,configRepo.getValue("uiBrowseCategoryBlueMonday"), R.drawable.browse_big_bluemonday, R.drawable.browse_bluemonday , true, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(MONDAYS, configRepo.getValue("uiBrowseCategoryBlueMonday"), false);
            }
        });
        giver.initialize(this ,configRepo.getValue("uiBrowseCategoryGive"), R.drawable.browse_big_give, R.drawable.browse_give , false, new BrowseImageButton.BrowseButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(CHARITY, configRepo.getValue("uiBrowseCategoryGive"), false);
            }
        });
    }

    /**
     * Each row gets a configured label, an empty second string, false, a small icon and a
     * callback. Every row passes its tag to startResultActivity together with the same label. For
     * example, foodBtn sends SEARCH_TAG "food" and TITLE
     * configRepo.getValue("uiSearchParamCategory_food").
     */
    private void initializeListCategoryBtns() {
        musicBtn.initialize(configRepo.getValue("uiSearchParamCategory_music"),"", false, R.drawable.browse_small_music,  new SettingsButton.SettingsButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(MUSIC, configRepo.getValue("uiSearchParamCategory_music"), false);
            }
        });
        foodBtn.initialize(configRepo.getValue("uiSearchParamCategory_food"),"", false, R.drawable.browse_small_food,  new SettingsButton.SettingsButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(FOOD, configRepo.getValue("uiSearchParamCategory_food"), false);
            }
        });
        entertainmentBtn.initialize(configRepo.getValue("uiSearchParamCategory_entertainment"),"", false, R.drawable.browse_small_entertainment,  new SettingsButton.SettingsButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(ENTERTAINMENT, configRepo.getValue("uiSearchParamCategory_entertainment"), false);
            }
        });
        nightLifeBtn.initialize(configRepo.getValue("uiSearchParamCategory_nightlife"),"", false, R.drawable.browse_small_nightlife,  new SettingsButton.SettingsButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(NIGHTLIFE, configRepo.getValue("uiSearchParamCategory_nightlife"), false);
            }
        });
        theaterBtn.initialize(configRepo.getValue("uiSearchParamCategory_theatre"),"", false, R.drawable.browse_small_theatre,  new SettingsButton.SettingsButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(THEATRE, configRepo.getValue("uiSearchParamCategory_theatre"), false);
            }
        });
        artBtn.initialize(configRepo.getValue("uiSearchParamCategory_arts"),"", false, R.drawable.browse_small_arts,  new SettingsButton.SettingsButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(ARTS, configRepo.getValue("uiSearchParamCategory_arts"), false);
            }
        });
        sportBtn.initialize(configRepo.getValue("uiSearchParamCategory_sports"),"", false, R.drawable.browse_small_sports,  new SettingsButton.SettingsButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(SPORTS, configRepo.getValue("uiSearchParamCategory_sports"), false);
            }
        });
        outdoorBtn.initialize(configRepo.getValue("uiSearchParamCategory_outdoors"),"", false, R.drawable.browse_small_outdoors,  new SettingsButton.SettingsButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(OUTDOORS, configRepo.getValue("uiSearchParamCategory_outdoors"), false);
            }
        });
        // The row named lectureBtn uses the CONFERENCES tag and its matching key,
        // uiSearchParamCategory_conferences.
        lectureBtn.initialize(configRepo.getValue("uiSearchParamCategory_conferences"),"", false, R.drawable.browse_small_conferences,  new SettingsButton.SettingsButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(CONFERENCES, configRepo.getValue("uiSearchParamCategory_conferences"), false);
            }
        });
        coursesBtn.initialize(configRepo.getValue("uiSearchParamCategory_courses"),"", false, R.drawable.browse_small_courses,  new SettingsButton.SettingsButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(COURSES, configRepo.getValue("uiSearchParamCategory_courses"), false);
            }
        });
        charityBtn.initialize(configRepo.getValue("uiSearchParamCategory_charity"),"", false, R.drawable.browse_small_charity,  new SettingsButton.SettingsButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(CHARITY, configRepo.getValue("uiSearchParamCategory_charity"), false);
            }
        });
        otherBtn.initialize(configRepo.getValue("uiSearchParamCategory_other_stuff"),"", false, R.drawable.browse_small_other,  new SettingsButton.SettingsButtonInterface() {
            @Override
            public void onClick() {
                startResultActivity(OTHER_STUFF, configRepo.getValue("uiSearchParamCategory_other_stuff"), false);
            }
        });
    }

    /**
     * grantResults[0] is checked, and the request lists coarse location first. The replay also
     * needs fine location to be granted, so the replayed click finds both permissions in place.
     * An empty result array, as when the request is cancelled, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // Results for any other request code fall through with no action.
        if (requestCode == PermissionHelper.ACCESS_FINE_AND_COARSE_LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && PermissionHelper.canAccessFineLocation(BrowseActivity.this)) {

            nearImg.callOnClick();
        }
    }

    /**
     * Every browse launch shares request code 2716, so their returns reach the ticketBought branch
     * of onActivityResult. All shown callers pass isQuery false, so ISQUERY is false in each of
     * them.
     */
    private void startResultActivity(String searchTag, String title, boolean isQuery) {
        Intent resultActivityIntent = new Intent(BrowseActivity.this,SearchResultActivity.class);
        resultActivityIntent.putExtra(SEARCH_TAG, searchTag);
        resultActivityIntent.putExtra(ISQUERY,isQuery);
        resultActivityIntent.putExtra(TITLE, title);
        startActivityForResult(resultActivityIntent, 2716);
    }
}
