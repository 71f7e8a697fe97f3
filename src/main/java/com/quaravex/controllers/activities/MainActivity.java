/*
 * Runs the app's main screen in one world mode at a time (member, organizer or employee) and picks
 * the pager adapter, drawer sections and drawer button visibility for that mode. The mode comes
 * from intent extras and the stored Settings. A switch sets oldWorldMode to the current mode and
 * worldMode to the target, then goes through trySwitchWorlds, which may first show an organiser
 * questionnaire, and switchWorlds, which stores the mode and plays a flip animation on a splash
 * view. hideSplashShowTabs ends the splash 1333 ms later: it either reveals the main content or
 * passes both modes to Utils.LoginUtils.enterApp. Drawer buttons start other activities for
 * results, and onActivityResult routes those results by request code to logout, profile refresh, a
 * mode switch or a country update.
 */
package com.quaravex.controllers.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.quaravex.R;
import com.quaravex.controllers.adapters.EmployeePagerAdapter;
import com.quaravex.controllers.adapters.MappedPagerAdapter;
import com.quaravex.controllers.adapters.MemberPagerAdapter;
import com.quaravex.controllers.adapters.OrganizerPagerAdapter;
import com.quaravex.controllers.custom.FixedViewPager;
import com.quaravex.controllers.custom.SettingsButton;
import com.quaravex.controllers.fragments.FirstTimeOrganiserQuestionnaire;
import com.quaravex.controllers.tools.RateRequestManager;
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.models.v1.User;
import com.quaravex.network.BTRemoteConfigManager;
import com.quaravex.persistence.Settings;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.LogoutManager;
import com.quaravex.tools.PermissionHelper;
import com.quaravex.tools.Utils;
import com.quaravex.tools.WorldMode;
import com.quaravex.tools.clerkio.ClerkIOManager;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Abstract, so only subclasses are instantiated. The package-private view fields below are
 * assigned by MainActivity$$ViewBinder in the same package.
 */
public abstract class MainActivity extends BaseActivity {
    /**
     * The mode currently shown, as a WorldMode constant. onCreate resolves a stored value of 6 to
     * MEMBER or EMPLOYEE depending on whether a member or anonymous session exists.
     */
    private int worldMode;
    /**
     * The mode being left during a switch. 0 is the default when the intent lacks WORLD_MODE_OLD,
     * and hideSplashShowTabs reads 0 as "just reveal the main content".
     */
    private int oldWorldMode;

    TabLayout tabLayout;
    FixedViewPager viewPager;
    TextView switchText;
    TextView appVersion;
    FrameLayout switchModeView;
    ImageView switchImage;
    RelativeLayout loaderLayout;
    TextView textName;
    TextView textAccountId;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    RelativeLayout switch_mode_rel;
    CoordinatorLayout coordinatorLayout;
    CircleImageView userImg;
    LinearLayout organizerDrawerLayout;
    LinearLayout memberDrawerLayout;
    SettingsButton logoutButton;
    TextView memberText;
    LinearLayout drawerHeader;
    View drawerTopDivider;
    Space drawerStartSpace;

    SettingsButton drawerSignIn;
    SettingsButton multiScannerButton;
    SettingsButton drawerViewProfile;
    SettingsButton drawerEditProfile;
    SettingsButton drawerTravel;
    SettingsButton drawerRateUs;
    SettingsButton drawerNotifications;
    SettingsButton drawerOrgSettings;
    SettingsButton drawerSignOut;
    SettingsButton drawerOrganizerKey;
    Button switchWorldButton;
    TextView footer;
    FragmentContainerView questionnaire;

    /**
     * Shared by both halves of the flip animation. It is created in onCreate before any switch can
     * play that animation.
     */
    private AccelerateDecelerateInterpolator interpolator;
    /**
     * Posted by showSplash to end the splash. With no old mode it swaps the splash for the
     * coordinator layout; otherwise it passes the old and new modes to enterApp instead of
     * revealing the content here.
     */
    private Runnable hideSplashShowTabs = new Runnable() {
        @Override
        public void run() {
            if (oldWorldMode == 0) {
                switchModeView.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
            } else {
                Utils.LoginUtils.enterApp(MainActivity.this, userRepo, null,
                        oldWorldMode, worldMode, false);
            }
        }
    };

    /**
     * Gives empty bodies for the unused callbacks, so anonymous subclasses only have to implement
     * onAnimationEnd.
     */
    private abstract class AnimationEndListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        // The intent extras are read before super.onCreate, so worldMode and oldWorldMode already
        // hold the intent values while the base class sets up.
        handleExtras(getIntent());
        interpolator = new AccelerateDecelerateInterpolator();

        super.onCreate(savedInstanceState);

        // The stored setting overrides the WORLD_MODE_NEW extra that handleExtras just read.
        worldMode = Settings.getInstance(this).getWorldMode();
        // Example: a stored 6 with a member or anonymous session becomes MEMBER, and with neither
        // it becomes EMPLOYEE.
        if (worldMode == 6) {
            if (userRepo.isMemberOrAnonLoggedIn()) {
                worldMode = WorldMode.MEMBER;
            } else {
                worldMode = WorldMode.EMPLOYEE;
            }
        }
        initAll(worldMode);
        // When there is neither a pending switch nor an externalUrl extra, the current mode is
        // treated as the one being left. trySwitchWorlds then still runs once on launch.
        if (oldWorldMode == 0 && !getIntent().hasExtra("externalUrl")) {
            oldWorldMode = worldMode;
            trySwitchWorlds();
        }

        overridePendingTransition(R.anim.fade_in, R.anim.hold);

        ClerkIOManager.getShared().initStdParams(this, userRepo, configRepo);

        // initTabs leaves the pager without an adapter for modes it does not handle, and in that
        // case finalSetup is skipped.
        if (getMappedPagerAdapter() != null) {
            getMappedPagerAdapter().finalSetup(this, viewPager, tabLayout);
        }

        // The footer takes the uiVersionX template and replaces %{version} with the app's version
        // string; it is hidden when no version string is available.
        String version = Utils.versionString(this);
        if (version != null) {
            footer.setVisibility(View.VISIBLE);
            String s = configRepo.getValue("uiVersionX").replace("%{version}", version);
            footer.setText(s);
        } else {
            footer.setVisibility(View.GONE);
        }

        // Must run after the drawer is bound. An anonymous session shows only sign-in and its
        // spacer, and hides the profile, sign-out and world-switch entries.
        setDrawerAsAnonymous(userRepo.isAnonymousLoggedIn());

        // Only member mode logs the main-view-started analytics event.
        if (worldMode == WorldMode.MEMBER) {
            AnalyticsLog.logAppMainViewStarted(this);
        }

        checkAppUpdate();
    }

    /**
     * Starts by showing the old mode's icon and colour, with text taken from the config key that
     * WorldMode.getSwitchingText gives for the target mode.
     */
    private void startRotateAnimation() {
        switchImage.setImageResource(WorldMode.getImageResource(oldWorldMode));
        switchText.setTextColor(WorldMode.getColor(getApplicationContext(), oldWorldMode));
        final String switchingTo = WorldMode.getSwitchingText(worldMode);
        switchText.setText(configRepo.getValue(switchingTo));

        final AnimatorSet animatorSet = new AnimatorSet();
        // The two 550 ms halves play one after the other, 1100 ms in total: the icon turns from 0
        // to 90 degrees until it is edge-on, then comes back from -90 to 0 degrees.
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(switchImage, "rotationY", 0f, 90f);
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(switchImage, "rotationY", -90f, 0f);
        secondAnimator.setDuration(550);
        firstAnimator.setDuration(550);
        animatorSet.setInterpolator(interpolator);
        animatorSet.playSequentially(firstAnimator, secondAnimator);
        animatorSet.start();

        // At the edge-on moment between the halves, the icon and colour swap to the target mode,
        // so the second half reveals the new mode.
        firstAnimator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                switchImage.setImageResource(WorldMode.getImageResource(worldMode));
                switchText.setTextColor(WorldMode.getColor(getApplicationContext(), worldMode));
            }
        });
    }

    /**
     * Posted through runOnUiThread, so startLoading and stopLoading can be called from any thread.
     */
    protected void startLoading() {
        runOnUiThread(() -> loaderLayout.setVisibility(View.VISIBLE));
    }

    protected void stopLoading() {
        runOnUiThread(() -> loaderLayout.setVisibility(View.GONE));
    }

    @Override
    protected void applyTheme() {
        super.applyTheme();
        navigationView.setBackgroundColor(theme().mainBackground().resolved);
        // The navigation bar colour and its flags are only set on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(theme().mainBackground().resolved);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            // setSystemUiVisibility replaces the whole flag set, so in member mode the
            // light-navigation-bar flag set just before is cleared again.
            if (worldMode == WorldMode.MEMBER) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

        final int contrastColor = theme().contrast().resolved;
        final int lessContrastColor = theme().lessContrast().resolved;

        textName.setTextColor(contrastColor);
        textAccountId.setTextColor(lessContrastColor);
        drawerTravel.setTint(contrastColor, lessContrastColor);
        drawerRateUs.setTint(contrastColor, lessContrastColor);
        drawerSignIn.setTint(contrastColor, lessContrastColor);
        drawerSignOut.setTint(contrastColor, lessContrastColor);
        drawerViewProfile.setTint(contrastColor, lessContrastColor);
        drawerEditProfile.setTint(contrastColor, lessContrastColor);
        drawerOrgSettings.setTint(contrastColor, lessContrastColor);
        multiScannerButton.setTint(contrastColor, lessContrastColor);
        drawerOrganizerKey.setTint(contrastColor, lessContrastColor);
        drawerNotifications.setTint(contrastColor, lessContrastColor);
        footer.setTextColor(lessContrastColor);
    }

    /**
     * b is true for an anonymous session: sign-in and its start space are then visible, and every
     * other listed view is hidden. For a real session it is the reverse.
     */
    void setDrawerAsAnonymous(boolean b) {
        int t = View.VISIBLE;
        int f = View.GONE;

        drawerSignIn.setVisibility(b ? t : f);
        drawerStartSpace.setVisibility(b ? t : f);

        drawerTopDivider.setVisibility(b ? f : t);
        drawerSignOut.setVisibility(b ? f : t);
        drawerEditProfile.setVisibility(b ? f : t);
        drawerViewProfile.setVisibility(b ? f : t);
        switchImage.setVisibility(b ? f : t);
        drawerHeader.setVisibility(b ? f : t);
        switchWorldButton.setVisibility(b ? f : t);
    }

    /**
     * Refreshes the remote config keys each time the screen comes back. checkAppUpdate also runs
     * in onCreate, so a fresh launch checks twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Forcefully update BTRemoteConfig keys!
        BTRemoteConfigManager.getInstance().init(this);
        checkAppUpdate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rate prompt rule is checked for every returning activity, before and independent of
        // the request code.
        RateRequestManager.getInstance(this).showIfRule(
                RateRequestManager.Rule.WhenTicketBought, this,
                RateRequestManager.RateChannel.AppStore);

        // Request codes match the launchers below: 2707 settings, 2710 view profile, 2713 edit
        // profile, 2706 organizer key entry, 2708 country selection and 2722 multiscanner.
        switch (requestCode) {
            case 2707:
            case 2709:
            case 2710:
            case 2711:
            case 2713:
            case 2714:
            case 2720:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // A logoutPressed extra takes priority, and the selectOrganization and
                        // editProfile extras are then ignored.
                        if (data.hasExtra("logoutPressed")) {
                            logoutUser();
                        } else {
                            if (data.hasExtra("selectOrganization") && this.drawerLayout.isDrawerOpen(Gravity.START)) {
                                closeNavigationDrawer();
                            }
                            if (data.hasExtra("editProfile")) {
                                updateTextNameAndAccount();
                            }
                        }
                    }
                }
                break;
            case 2706:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful organizer key login switches into employee mode, leaving from
                    // the current mode.
                    oldWorldMode = worldMode;
                    worldMode = WorldMode.EMPLOYEE;
                    trySwitchWorlds();
                }
                break;
            case 2722:
                if (this.drawerLayout != null) {
                    // 2722 is handled whatever the result code, and the end drawer closes without
                    // animation.
                    this.drawerLayout.closeDrawer(Gravity.END, false);
                }
                break;
            case 2708:
                if (resultCode == Activity.RESULT_OK) {
                    // A new country refreshes the drawer's country label and clears cached events
                    // before the current tab fragment gets the same result.
                    updateCountry();
                    userRepo.clearEvents();
                    final MappedPagerAdapter mappedPagerAdapter = getMappedPagerAdapter();
                    if (mappedPagerAdapter != null) {
                        mappedPagerAdapter.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
                        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
                            closeNavigationDrawer();
                        }
                    }
                }
                break;
        }
    }

    /**
     * The country code is empty when there is no current organization. It is passed as the
     * button's second text, and the empty mode list keeps the button visible in every mode.
     */
    private void updateCountry() {
        final String countryCode = configRepo.getCurrentOrganization() == null ? "" : configRepo.getCurrentOrganization().getCountry();
        initBt(drawerTravel, "uiSelectCountryAndLanguageCountryButton", countryCode, R.drawable.input_location_settings, this::selectCountry, new int[0]);
    }

    /**
     * Ends both the member and employee sessions and clears the stored user before the logout
     * broadcast and the welcome screen.
     */
    public void logoutUser() {
        userRepo.logoutUser();
        userRepo.logoutEmployee();
        Settings.getInstance(this).logoutUser(this);
        LogoutManager.getInstance().broadcastUserLogout();
        WelcomeActivity.push(this, true, null, true);
    }

    /**
     * Ending the employee session while no member or anonymous session remains finishes the
     * activity. Otherwise emergency events are cleared and the screen switches back.
     */
    public void logoutEmployee() {
        userRepo.logoutEmployee();
        if (!userRepo.isMemberOrAnonLoggedIn()) {
            LogoutManager.getInstance().broadcastEmployeeLogout();
            Settings.getInstance(this).logoutUser(this);
            finish();
        } else {
            Settings.getInstance(this).clearEmergencyEvents(this);
            // Swapping the fields returns to the mode active before employee mode, with EMPLOYEE
            // as the mode being left, so the flip animates from the employee icon.
            worldMode = oldWorldMode;
            oldWorldMode = WorldMode.EMPLOYEE;
            trySwitchWorlds();
        }
    }

    /**
     * Missing extras default to MEMBER for the new mode and 0 (no switch) for the old one.
     */
    private void handleExtras(final Intent intent) {
        worldMode = intent.getIntExtra("WORLD_MODE_NEW", WorldMode.MEMBER);
        oldWorldMode = intent.getIntExtra("WORLD_MODE_OLD", 0);
    }

    @Override
    public void onBackPressed() {
        Timber.d("On back pressed!");
        // An open end drawer absorbs the back press; otherwise the normal back handling runs,
        // which also pops the questionnaire fragment off the back stack.
        if (this.drawerLayout.isDrawerOpen(Gravity.END)) {
            closeNavigationDrawer();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The length check guards the read of index 0, since the result array can be empty.
        if (requestCode == PermissionHelper.ACCESS_FINE_AND_COARSE_LOCATION_PERMISSION_REQUEST_CODE
                && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    @Override
    protected void initLayout() {
        // On tablets the drawer covers 60% of the screen width; for example, 1200 px wide gives a
        // 720 px drawer.
        if (Utils.isTablet()) {
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            int visibleWidth = (int) (metrics.widthPixels * 0.6);
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams)
                    navigationView.getLayoutParams();
            params.width = visibleWidth;
            navigationView.setLayoutParams(params);
        }

        // A mode without its matching session logs out straight away and returns before the name,
        // account and pager setup.
        if ((worldMode == WorldMode.EMPLOYEE) && !organizerRepo.isEmployeeLoggedIn()) {
            logoutEmployee();
            return;
        }
        if ((worldMode == WorldMode.MEMBER) && !userRepo.isMemberOrAnonLoggedIn()) {
            logoutUser();
            return;
        }

        updateTextNameAndAccount();

        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(4);

    }

    private void updateTextNameAndAccount() {
        if (worldMode == WorldMode.EMPLOYEE) {
            updateTextNameAndAccountAsEmployee();
        } else {
            updateTextNameAndAccountAsNonEmployee();
        }
    }

    private void updateTextNameAndAccountAsEmployee() {
        if (!organizerRepo.isEmployeeLoggedIn()) {
            return;
        }
        // The key from the employee record is put into a fixed label that is not taken from
        // config.
        final String accountIdString =
                "Org key: {id}".replace("{id}", organizerRepo.getEmployee().getOrganizerKey());
        final SpannableStringBuilder str = new SpannableStringBuilder(accountIdString);

        // "Org key: " is 9 characters, so the span bolds only the key. For example, "Org key:
        // AB12" bolds indices 9 to 13.
        str.setSpan(new StyleSpan(Typeface.BOLD), 9, accountIdString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final String terminalName = organizerRepo.getEmployee().getTerminalName();
        // A named terminal shows "orgTerminal: name"; an empty terminal name falls back to the
        // generic orgEmployee text.
        if (!terminalName.isEmpty()) {
            textName.setText(configRepo.getValue("orgTerminal") + ": " + terminalName);
        } else {
            textName.setText(configRepo.getValue("orgEmployee"));
        }
        textAccountId.setText(str);
        userImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_user));
    }

    private void updateTextNameAndAccountAsNonEmployee() {
        if (userRepo.getLoggedInUser() == null) {
            return;
        }
        User u = userRepo.getLoggedInUser();

        String temp = userRepo.getLoggedInUser().getName();
        // Names longer than 22 characters pass true as the second argument of
        // modernEditableFromName.
        textName.setText(Utils.modernEditableFromName(temp, temp.length() > 22));
        textAccountId.setText(configRepo.getValue("accountId").replace("{id}", String.valueOf(u.getUserId())));

        DrawableTypeRequest<String> glide = Utils.getGlide(this, u.getProfilePictureUrl());
        // With no Glide request the default profile image stays in place.
        if (glide == null) {
            return;
        }

        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                userImg.setImageBitmap(resource);
                // The plain bitmap always goes into the drawer image; the rounded copy only goes
                // to the tabs when the pager has a MappedPagerAdapter.
                if (getMappedPagerAdapter() == null) {
                    return;
                }
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                getMappedPagerAdapter().setProfilePicDrawable(circularBitmapDrawable);
                // setupWithViewPager rebuilds the tabs from the adapter, so the new profile
                // drawable shows up in the tab bar.
                tabLayout.setupWithViewPager(viewPager);
            }
        };

        glide.asBitmap().centerCrop().into(simpleTarget);
    }

    /**
     * Returns null when the pager is not bound or its adapter is not a MappedPagerAdapter, so
     * callers check for null before use.
     */
    protected MappedPagerAdapter getMappedPagerAdapter() {
        if (viewPager == null) {
            return null;
        }

        final PagerAdapter adapter = viewPager.getAdapter();
        if (!(adapter instanceof MappedPagerAdapter)) {
            return null;
        }

        return (MappedPagerAdapter) adapter;
    }

    @Override
    protected void initToolbar() {
        if (toolbar == null) {
            return;
        }

        setSupportActionBar(toolbar);

        // The toggle is registered as a drawer listener and synced so the toolbar icon matches the
        // drawer state. The navigation click is then replaced to open the end drawer through
        // swapDrawer.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.app_name, R.string.app_name) {

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        toolbar.setNavigationOnClickListener(view -> swapDrawer());

        // Set visibility for the drawer sections
        if (worldMode == WorldMode.EMPLOYEE) {
            // Employee mode shows memberDrawerLayout and hides organizerDrawerLayout; every other
            // mode does the reverse.
            memberDrawerLayout.setVisibility(View.VISIBLE);
            organizerDrawerLayout.setVisibility(View.GONE);
        } else {
            memberDrawerLayout.setVisibility(View.GONE);
            organizerDrawerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Before each toggle, the profile buttons are hidden whenever an employee is logged in,
     * whatever the current mode. The end drawer then opens or closes.
     */
    public void swapDrawer() {
        final View editProfileButton = drawerLayout.findViewById(R.id.drawerEditProfile);
        final View viewProfileButton = drawerLayout.findViewById(R.id.drawerViewProfile);
        if (organizerRepo.isEmployeeLoggedIn()) {
            editProfileButton.setVisibility(View.GONE);
            viewProfileButton.setVisibility(View.GONE);
        } else {
            editProfileButton.setVisibility(View.VISIBLE);
            viewProfileButton.setVisibility(View.VISIBLE);
        }
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    @Override
    protected int contentViewId() { return R.layout.activity_main; }

    private void initAll(int worldMode) {
        initTabs(worldMode);
        initNavigationDrawer(worldMode);
    }

    /**
     * Entering Organizer mode as a user not yet marked as organiser shows the questionnaire first;
     * an anonymous user enters it directly.
     */
    private void trySwitchWorlds() {
        final User user = userRepo.getLoggedInUser();
        // With no logged-in user the switch goes ahead directly; only a logged-in non-organiser
        // who is entering ORGANIZER sees the questionnaire.
        final boolean noQuestionnaire = worldMode != WorldMode.ORGANIZER
                || user == null || user.isOrganiser();
        if (noQuestionnaire) {
            switchWorlds();
        } else {
            showFirstTimeOrgQuestionnaire();
        }
    }

    /**
     * The new mode is stored before the organiser marking and the splash.
     */
    private void switchWorlds() {
        Timber.d("Switch worlds " + oldWorldMode + " to " + worldMode);
        Settings.getInstance(this).setWorldMode(worldMode, this);
        markAsOrganizerIfNeeded();
        showSplash();
    }

    /**
     * The questionnaire goes on the back stack, so a back press removes it and the mode switch
     * does not happen.
     */
    private void showFirstTimeOrgQuestionnaire() {
        final FirstTimeOrganiserQuestionnaire fragment = FirstTimeOrganiserQuestionnaire.Companion.newInstance();
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_right, R.anim.exit_left);
        ft.add(R.id.questionnaire_fragcontainer_mainactivity, fragment, FirstTimeOrganiserQuestionnaire.Companion.getTAG());
        ft.addToBackStack(FirstTimeOrganiserQuestionnaire.Companion.getTAG());
        ft.commit();
        // A yes answer finishes the switch. A no answer backs out through onBackPressed, which
        // pops the questionnaire, and worldMode keeps the target mode that was set before.
        fragment.setOnFinishedListener(isOrg -> {
            if (isOrg) {
                // User answered yes.
                switchWorlds();
            } else {
                onBackPressed();
            }
        });
    }

    /**
     * Only a logged-in user who is entering ORGANIZER and is not yet an organiser triggers the
     * server call.
     */
    private void markAsOrganizerIfNeeded() {
        final User user = userRepo.getLoggedInUser();
        if (user == null) return;

        if (worldMode != WorldMode.ORGANIZER
                || user.isOrganiser()) { return; }
        organizerRepo.markAsOrganizer(
                userRepo.getAuthTokenV2Token(), new AsyncCallback<Void>() {
            @Override
            public void success(Void data) {
                // The local user is set to organiser inside a Realm transaction, posted through
                // Utils.runOnMain. After that, later switches skip the questionnaire.
                Utils.runOnMain(() -> {
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    user.setOrganiser(true);
                    realm.copyToRealmOrUpdate(user);
                    realm.commitTransaction();
                });
            }

            @Override
            public void failure(Throwable error) {
                // On failure the error is only logged, and the local flag stays false, so the next
                // switch into ORGANIZER asks the questionnaire again.
                Timber.d(error);
            }
        });
    }

    /**
     * Hides the main content behind the switch view while the flip plays.
     */
    protected void showSplash() {
        switchModeView.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);
        startRotateAnimation();
        // The 1333 ms delay outlasts the 1100 ms flip, so the splash ends only after the animation
        // has finished.
        new Handler().postDelayed(hideSplashShowTabs, 1333);
    }

    private void initTabs(int worldMode) {
        switch (worldMode) {
            case WorldMode.MEMBER:
            // Mode 5 uses the same member adapter, with the tabs left visible.
            case 5: {
                viewPager.setAdapter(new MemberPagerAdapter(this,
                        getSupportFragmentManager()));
                tabLayout.setupWithViewPager(viewPager);
                break;
            }
            case WorldMode.ORGANIZER: {
                viewPager.setAdapter(new OrganizerPagerAdapter(this,
                        getSupportFragmentManager()));
                // Organizer and employee modes hide the tab bar but still link it to the pager.
                tabLayout.setVisibility(View.GONE);
                tabLayout.setupWithViewPager(viewPager);
                break;
            }
            case WorldMode.EMPLOYEE: {
                viewPager.setAdapter(new EmployeePagerAdapter(this,
                        getSupportFragmentManager()));
                tabLayout.setVisibility(View.GONE);
                tabLayout.setupWithViewPager(viewPager);
                break;
            }
            // Any other mode leaves the pager without an adapter, so getMappedPagerAdapter returns
            // null for it.
            default:
                break;
        }
    }

    /**
     * The shorter overloads fill in an empty second text and toggle=false, and all of them end in
     * the six-argument version.
     */
    private void initBt(SettingsButton button, String key, int drawable,
                        SettingsButton.SettingsButtonInterface listener, int[] worldModes) {
        initBt(button, key, "", drawable, listener, worldModes);
    }

    private void initBt(SettingsButton button, String key, int drawable,
                        SettingsButton.SettingsButtonInterface listener,
                        boolean toggle, int[] worldModes) {
        initBt(button, key, "", drawable, listener, toggle, worldModes);
    }

    private void initBt(SettingsButton button, String key, String key2, int drawable,
                        SettingsButton.SettingsButtonInterface listener, int[] worldModes) {
        initBt(button, key, key2, drawable, listener, false, worldModes);
    }

    private void initBt(SettingsButton button, String key, String key2, int drawable,
                        SettingsButton.SettingsButtonInterface listener,
                        boolean toggle, int[] worldModes) {
        button.initialize(
                configRepo.getValue(key), key2, toggle,
                drawable, listener);
        // An empty list shows the button everywhere, a 6 hides it, otherwise it shows in the listed modes
        int visibility = (
                (worldModes.length == 0)
                        || ((!contains(worldModes, 6))
                        && (contains(worldModes, worldMode))))
                ? View.VISIBLE : View.GONE;
        // Example: staffModes in MEMBER mode gives GONE, the hidden list {6} always gives GONE,
        // and an empty list always gives VISIBLE.
        button.setVisibility(visibility);
    }

    /**
     * Linear scan; an empty array returns false.
     */
    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * The youEmployed prompt is hidden in employee mode and shown in every other mode.
     */
    private void initNavigationDrawer(int worldMode) {
        TextView youEmployed = (TextView) navigationView.findViewById(R.id.youEmployed);
        youEmployed.setTextColor(theme().lessContrast().resolved);
        youEmployed.setText(configRepo.getValue("uiAreYouAnOrganizerMinion"));
        youEmployed.setVisibility(worldMode == WorldMode.EMPLOYEE ? View.GONE : View.VISIBLE);
        memberText.setText(configRepo.getValue("orgMenuTitle"));
        appVersion.setText(configRepo.getValue("uiVersionX").replace("%{version}", "3.8.19"));

        // Visibility lists for initBt. everywhere shows a button in every mode, hidden removes it, and the
        // other two list the modes in which it appears.
        int[] everywhere = new int[0];
        // hidden only works because worldMode is never 6 after onCreate resolves it, so the check
        // for 6 in initBt decides the result.
        int[] hidden = {6};
        int[] staffModes = {WorldMode.EMPLOYEE, WorldMode.ORGANIZER};
        int[] memberAndOrganizer = {WorldMode.MEMBER, WorldMode.ORGANIZER};

        initBt(multiScannerButton,
                "uiMultiscanner", R.drawable.ic_multiscanner, this::initiateMultiScanner, staffModes);
        initBt(drawerViewProfile,
                "uiShowPublicProfileButton", R.drawable.ic_user, this::viewProfile, memberAndOrganizer);
        initBt(drawerEditProfile,
                "uiSettingsEditProfile", R.drawable.input_user_settings, this::editProfile, memberAndOrganizer);
        updateCountry();
        // Hide Change notification button.
        initBt(drawerNotifications,
                "uiSettingsSocialNotifications", R.drawable.input_social_notifications, this::changeNotification, true, hidden);
        initBt(drawerSignOut,
                "uiSettingsSignOut", R.drawable.input_logout, this::signOut, everywhere);
        initBt(drawerSignIn,
                "uiWelcomePageSignIn", R.drawable.input_logout, this::signIn, everywhere);
        initBt(drawerRateUs,
                "trustpilot.menu", R.drawable.icon_star, this::rateTrustPilot, staffModes);
        initBt(drawerOrgSettings,
                "uiOrgSettings", R.drawable.input_location_settings, this::launchSettings, hidden);
        initBt(drawerOrganizerKey,
                "orgUiWelcomeScanningScannerLoginButton", R.drawable.icon_organiser_key, this::enterOrgKey, memberAndOrganizer);

        // Member mode gets the to-organizer background and organizer mode the to-member one; other
        // modes keep the layout's default.
        Button switchBtn = (Button) navigationView.findViewById(R.id.drawer_footer);
        if (worldMode == WorldMode.MEMBER) {
            switchBtn.setBackgroundResource(R.drawable.button_toorganizer);
        }
        if (worldMode == WorldMode.ORGANIZER) {
            switchBtn.setBackgroundResource(R.drawable.button_tomember);
        }

        // The switch icon is tinted white to match the button text, with 10 px of padding before
        // the text.
        int textColor = ContextCompat.getColor(this, R.color.white);
        Drawable dr = getResources().getDrawable(R.drawable.ic_switchworlds);
        dr.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        switchBtn.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
        switchBtn.setCompoundDrawablePadding(10);

        if (worldMode == WorldMode.EMPLOYEE) {
            switchBtn.setVisibility(View.GONE);
        }
        switchBtn.setTextColor(textColor);
        // The label reads this.worldMode, the field: member mode offers a switch to organiser, and
        // any other mode offers a switch to member.
        switchBtn.setText(configRepo.getValue((this.worldMode == WorldMode.MEMBER) ? "uiSwitchToOrganiser" : "uiSwitchToMember"));
        // Example: from MEMBER the click targets ORGANIZER, and from ORGANIZER it targets MEMBER.
        // Employee mode hides the button, so that case cannot be clicked.
        switchBtn.setOnClickListener(view -> {
            oldWorldMode = this.worldMode;
            this.worldMode = oldWorldMode == WorldMode.MEMBER ? WorldMode.ORGANIZER : WorldMode.MEMBER;
            Timber.d("Switch worlds. Current is " + (oldWorldMode) + ". Future is: " + this.worldMode);
            closeNavigationDrawer();
            trySwitchWorlds();
        });
    }

    private void changeNotification() {

    }

    private void rateTrustPilot() {
        RateRequestManager.openTrustPilot(this);
    }

    private void signOut() {
        Timber.d("Logout now ?");
        LogoutManager.getInstance().askLogout(this, configRepo, this::logoutUser);
    }

    /**
     * Sign-in is done through a full logout, which ends the anonymous session and pushes
     * WelcomeActivity.
     */
    private void signIn() {
        logoutUser();
    }

    /**
     * The extras tell SelectCountryActivity it was opened from settings and not to pop after a
     * selection. Its result comes back as 2708.
     */
    public void selectCountry() {
        Timber.d("Select country - for reel!");
        final Intent intent = new Intent(this, SelectCountryActivity.class);
        intent.putExtra("popViewAfterSelecting", false);
        intent.putExtra("fromSettings", true);
        startActivityForResult(intent, 2708);
        overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
    }

    private void editProfile() {
        Timber.d("Edit profile");
        Intent intent = new Intent(this, CreateEditUserActivity.class);
        intent.putExtra("editProfile", true);
        startActivityForResult(intent, 2713);
        overridePendingTransition(R.anim.enter_left, R.anim.exit_left);

    }

    /**
     * The profile screen gets the logged-in user's id, and its result comes back as 2710.
     */
    private void viewProfile() {
        Timber.d("User feed!");
        Intent intent = new Intent(this, UserDetailsActivity.class);
        intent.putExtra("userId", userRepo.getLoggedInId());
        startActivityForResult(intent, 2710);
    }

    private void enterOrgKey() {
        Timber.d("Login button!");
        closeNavigationDrawer();
        // Open the screen in which the user enters the organizer key
        Intent intent = new Intent(this, EmployeeLoginActivity.class);
        // A successful result under 2706 switches the screen into employee mode.
        startActivityForResult(intent, 2706);
        overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
    }

    protected void launchSettings() {
        Timber.d("Launch settings!");
        closeNavigationDrawer();
        Intent intent = new Intent(this, SettingsActivity.class);
        // Settings gets the current mode under the same extra key that handleExtras reads.
        intent.putExtra("WORLD_MODE_NEW", worldMode);
        startActivityForResult(intent, 2707);
        overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
    }

    private void closeNavigationDrawer() {
        if (this.drawerLayout != null) {
            this.drawerLayout.closeDrawer(Gravity.END);
        }
    }

    private void initiateMultiScanner() {
        // While any event is in emergency mode, a dialog blocks the multiscanner.
        if (Settings.getInstance().isAnyEventEmergency()) {
            new AlertDialog.Builder(this)
                    .setTitle(configRepo.getValue("orgEmergencyModeEnabled"))
                    .setMessage(configRepo.getValue("orgEmergencyModeMultiscannerDisabledMessage"))
                    .setPositiveButton(configRepo.getValue("ok"), (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            Intent intent = new Intent(this, TerminalActivity.class);
            intent.putExtra("eventName", ""); // TODO: Get nice tab naming for multiple events
            final ArrayList<String> eventIds = new ArrayList<>();
            // Every event in the published state is passed as a string id, so the scanner covers
            // all of them at once; an empty result passes an empty list.
            Realm realm = Realm.getDefaultInstance();
            List<OrgEvent> publishedEvents = realm.where(OrgEvent.class).equalTo(
                    "state", "published").findAll();
            for (OrgEvent event : publishedEvents) {
                eventIds.add(String.valueOf(event.getEventId()));
            }
            intent.putStringArrayListExtra("eventIds", eventIds);
            intent.putExtra("isEmployee", worldMode == WorldMode.EMPLOYEE);
            intent.putExtra("isMultiScanner", true);
            // The result under 2722 closes the end drawer without animation.
            startActivityForResult(intent, 2722);
        }
    }

    /**
     * After the user confirms, the drawer closes first and then only the employee session ends.
     */
    private void closeAndLogout() {
        LogoutManager.getInstance().askLogout(this, configRepo, () -> {
            closeNavigationDrawer();
            logoutEmployee();
        });
    }

    public void goToFragment(int tabIndex) {
        // Only indices 0 to 4 are accepted, whatever the adapter's page count. For example, 5 or
        // -1 is ignored, and 2 scrolls smoothly to the third page.
        if (tabIndex < 0 || tabIndex >= 5) {
            return;
        }
        viewPager.setCurrentItem(tabIndex, true);
    }
}
