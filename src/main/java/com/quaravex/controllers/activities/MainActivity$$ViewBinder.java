/*
 * Connects MainActivity's view fields to the views in its inflated layout, and releases them
 * again. bind first lets the BaseActivity binder fill the inherited fields. It then looks up each
 * field's required view by resource id and casts it to the field's declared type. unbind calls the
 * parent's unbind and then nulls the same fields. bind has to run after the layout exists and
 * before any code reads these fields, and every field assigned here must exist on MainActivity
 * with a matching type.
 */
package com.quaravex.controllers.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.quaravex.R;

/**
 * The bound type T extends MainActivity, and MainActivity is abstract, so the target is always a
 * subclass instance; extending the BaseActivity binder handles the inherited fields in the same
 * pass.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> extends com.quaravex.controllers.activities.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Parent bindings run first, so the fields declared in BaseActivity are set before any of
        // the ones below.
        super.bind(finder, target, source);

        // One local is reused for every lookup, and each pair of lines calls findRequiredView and
        // then castView on the same id.
        View view;
        // If the id is missing from source, findRequiredView fails with an error that names the
        // quoted field. A layout without any of these ids therefore stops binding at that line and
        // never leaves the field null.
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        // castView reports a type mismatch with the same description when the found view is not
        // the field's declared type, for example if tab_layout were not a TabLayout.
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.switchText, "field 'switchText'");
        target.switchText = finder.castView(view, R.id.switchText, "field 'switchText'");
        view = finder.findRequiredView(source, R.id.appVersion, "field 'appVersion'");
        target.appVersion = finder.castView(view, R.id.appVersion, "field 'appVersion'");
        // Several ids differ from their field names, such as switch_mode for switchModeView,
        // textUserName for textName and drawer_footer for switchWorldButton. The quoted
        // description always names the field, not the id.
        view = finder.findRequiredView(source, R.id.switch_mode, "field 'switchModeView'");
        target.switchModeView = finder.castView(view, R.id.switch_mode, "field 'switchModeView'");
        view = finder.findRequiredView(source, R.id.switchImage, "field 'switchImage'");
        target.switchImage = finder.castView(view, R.id.switchImage, "field 'switchImage'");
        view = finder.findRequiredView(source, R.id.loaderLayout, "field 'loaderLayout'");
        target.loaderLayout = finder.castView(view, R.id.loaderLayout, "field 'loaderLayout'");
        view = finder.findRequiredView(source, R.id.textUserName, "field 'textName'");
        target.textName = finder.castView(view, R.id.textUserName, "field 'textName'");
        view = finder.findRequiredView(source, R.id.textAccountId, "field 'textAccountId'");
        target.textAccountId = finder.castView(view, R.id.textAccountId, "field 'textAccountId'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.navigation_view, "field 'navigationView'");
        target.navigationView = finder.castView(view, R.id.navigation_view, "field 'navigationView'");
        view = finder.findRequiredView(source, R.id.switch_mode_rel, "field 'switch_mode_rel'");
        target.switch_mode_rel = finder.castView(view, R.id.switch_mode_rel, "field 'switch_mode_rel'");
        view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
        target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
        view = finder.findRequiredView(source, R.id.drawer_header_user_picture, "field 'userImg'");
        target.userImg = finder.castView(view, R.id.drawer_header_user_picture, "field 'userImg'");
        view = finder.findRequiredView(source, R.id.drawer_organizer_layout, "field 'organizerDrawerLayout'");
        target.organizerDrawerLayout = finder.castView(view, R.id.drawer_organizer_layout, "field 'organizerDrawerLayout'");
        view = finder.findRequiredView(source, R.id.drawer_member_layout, "field 'memberDrawerLayout'");
        target.memberDrawerLayout = finder.castView(view, R.id.drawer_member_layout, "field 'memberDrawerLayout'");
        view = finder.findRequiredView(source, R.id.drawer_logout_button, "field 'logoutButton'");
        target.logoutButton = finder.castView(view, R.id.drawer_logout_button, "field 'logoutButton'");
        view = finder.findRequiredView(source, R.id.drawer_member_text, "field 'memberText'");
        target.memberText = finder.castView(view, R.id.drawer_member_text, "field 'memberText'");
        view = finder.findRequiredView(source, R.id.drawer_header_layout, "field 'drawerHeader'");
        target.drawerHeader = finder.castView(view, R.id.drawer_header_layout, "field 'drawerHeader'");
        view = finder.findRequiredView(source, R.id.drawerTopDivider, "field 'drawerTopDivider'");
        // drawerTopDivider is declared as a plain View, so the found view is assigned directly
        // without castView.
        target.drawerTopDivider = view;
        view = finder.findRequiredView(source, R.id.drawerStartSpace, "field 'drawerStartSpace'");
        target.drawerStartSpace = finder.castView(view, R.id.drawerStartSpace, "field 'drawerStartSpace'");
        view = finder.findRequiredView(source, R.id.drawerSignIn, "field 'drawerSignIn'");
        target.drawerSignIn = finder.castView(view, R.id.drawerSignIn, "field 'drawerSignIn'");
        view = finder.findRequiredView(source, R.id.drawerMultiscanner, "field 'multiScannerButton'");
        target.multiScannerButton = finder.castView(view, R.id.drawerMultiscanner, "field 'multiScannerButton'");
        view = finder.findRequiredView(source, R.id.drawerViewProfile, "field 'drawerViewProfile'");
        target.drawerViewProfile = finder.castView(view, R.id.drawerViewProfile, "field 'drawerViewProfile'");
        view = finder.findRequiredView(source, R.id.drawerEditProfile, "field 'drawerEditProfile'");
        target.drawerEditProfile = finder.castView(view, R.id.drawerEditProfile, "field 'drawerEditProfile'");
        view = finder.findRequiredView(source, R.id.drawerTravel, "field 'drawerTravel'");
        target.drawerTravel = finder.castView(view, R.id.drawerTravel, "field 'drawerTravel'");
        view = finder.findRequiredView(source, R.id.drawerRateUs, "field 'drawerRateUs'");
        target.drawerRateUs = finder.castView(view, R.id.drawerRateUs, "field 'drawerRateUs'");
        view = finder.findRequiredView(source, R.id.drawerNotifications, "field 'drawerNotifications'");
        target.drawerNotifications = finder.castView(view, R.id.drawerNotifications, "field 'drawerNotifications'");
        view = finder.findRequiredView(source, R.id.drawerOrgSettings, "field 'drawerOrgSettings'");
        target.drawerOrgSettings = finder.castView(view, R.id.drawerOrgSettings, "field 'drawerOrgSettings'");
        view = finder.findRequiredView(source, R.id.drawerSignOut, "field 'drawerSignOut'");
        target.drawerSignOut = finder.castView(view, R.id.drawerSignOut, "field 'drawerSignOut'");
        view = finder.findRequiredView(source, R.id.drawerOrganizerKey, "field 'drawerOrganizerKey'");
        target.drawerOrganizerKey = finder.castView(view, R.id.drawerOrganizerKey, "field 'drawerOrganizerKey'");
        view = finder.findRequiredView(source, R.id.drawer_footer, "field 'switchWorldButton'");
        target.switchWorldButton = finder.castView(view, R.id.drawer_footer, "field 'switchWorldButton'");
        view = finder.findRequiredView(source, R.id.drawer_footer1, "field 'footer'");
        target.footer = finder.castView(view, R.id.drawer_footer1, "field 'footer'");
        // This container is the one showFirstTimeOrgQuestionnaire adds its fragment into, using
        // the same id.
        view = finder.findRequiredView(source, R.id.questionnaire_fragcontainer_mainactivity, "field 'questionnaire'");
        target.questionnaire = finder.castView(view, R.id.questionnaire_fragcontainer_mainactivity, "field 'questionnaire'");
    }

    /**
     * Clears every field that bind set, so the target no longer holds its views through them once
     * unbinding is done.
     */
    @Override
    public void unbind(T target) {
        // The parent clears its own fields first, mirroring the order in bind.
        super.unbind(target);

        target.tabLayout = null;
        target.viewPager = null;
        target.switchText = null;
        target.appVersion = null;
        target.switchModeView = null;
        target.switchImage = null;
        target.loaderLayout = null;
        target.textName = null;
        target.textAccountId = null;
        target.drawerLayout = null;
        target.navigationView = null;
        target.switch_mode_rel = null;
        target.coordinatorLayout = null;
        target.userImg = null;
        target.organizerDrawerLayout = null;
        target.memberDrawerLayout = null;
        target.logoutButton = null;
        target.memberText = null;
        target.drawerHeader = null;
        target.drawerTopDivider = null;
        target.drawerStartSpace = null;
        target.drawerSignIn = null;
        target.multiScannerButton = null;
        target.drawerViewProfile = null;
        target.drawerEditProfile = null;
        target.drawerTravel = null;
        target.drawerRateUs = null;
        target.drawerNotifications = null;
        target.drawerOrgSettings = null;
        target.drawerSignOut = null;
        target.drawerOrganizerKey = null;
        target.switchWorldButton = null;
        target.footer = null;
        target.questionnaire = null;
    }
}
