/*
 * Binds the main screen's layout to typed fields: a DrawerLayout root holding the drawer header
 * and buttons, a tab bar and pager, a mode switch, a fragment container and an included loading
 * layout. Both inflate overloads inflate the layout and pass its root to bind, and bind can also
 * be called directly on a root inflated elsewhere. bind looks up each view in a fixed order, stops
 * at the first missing one and throws a NullPointerException with that id's resource name. The
 * included loading layout is wrapped in its own LoadingLayoutBinding, so its children are reached
 * through loaderLayout, not through fields here.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.quaravex.controllers.custom.FixedViewPager;
import com.quaravex.controllers.custom.SettingsButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The DrawerLayout at the top of the layout; drawerLayout holds the same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Many drawer entries share the SettingsButton type, and bind requires each of them to exist, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final SettingsButton drawerEditProfile;

  @NonNull
  public final Button drawerFooter;

  @NonNull
  public final TextView drawerFooter1;

  @NonNull
  public final LinearLayout drawerHeaderLayout;

  @NonNull
  public final CircleImageView drawerHeaderUserPicture;

  /**
   * Not found by id: bind stores the root here, so this field and getRoot return the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SettingsButton drawerLogoutButton;

  @NonNull
  public final LinearLayout drawerMemberLayout;

  @NonNull
  public final TextView drawerMemberText;

  @NonNull
  public final SettingsButton drawerMultiscanner;

  @NonNull
  public final SettingsButton drawerMultiscannerButton;

  @NonNull
  public final SettingsButton drawerNotifications;

  @NonNull
  public final SettingsButton drawerOrgSettings;

  @NonNull
  public final SettingsButton drawerOrganizerKey;

  @NonNull
  public final LinearLayout drawerOrganizerLayout;

  @NonNull
  public final SettingsButton drawerRateUs;

  @NonNull
  public final SettingsButton drawerSignIn;

  @NonNull
  public final SettingsButton drawerSignOut;

  @NonNull
  public final Space drawerStartSpace;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View drawerTopDivider;

  @NonNull
  public final SettingsButton drawerTravel;

  @NonNull
  public final SettingsButton drawerViewProfile;

  /**
   * A nested binding rather than a view: its root is the view found under the loaderLayout id, and
   * the included layout's children are fields of that binding.
   */
  @NonNull
  public final LoadingLayoutBinding loaderLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final FragmentContainerView questionnaireFragcontainerMainactivity;

  @NonNull
  public final ImageView settingsLogo;

  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final FrameLayout switchMode;

  @NonNull
  public final RelativeLayout switchModeRel;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textAccountId;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final FixedViewPager viewPager;

  @NonNull
  public final TextView youEmployed;

  /**
   * Takes one argument per field, root first; private so that only bind, after its null checks,
   * can create an instance.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull TextView appVersion,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SettingsButton drawerEditProfile,
      @NonNull Button drawerFooter, @NonNull TextView drawerFooter1,
      @NonNull LinearLayout drawerHeaderLayout, @NonNull CircleImageView drawerHeaderUserPicture,
      @NonNull DrawerLayout drawerLayout, @NonNull SettingsButton drawerLogoutButton,
      @NonNull LinearLayout drawerMemberLayout, @NonNull TextView drawerMemberText,
      @NonNull SettingsButton drawerMultiscanner,
      @NonNull SettingsButton drawerMultiscannerButton,
      @NonNull SettingsButton drawerNotifications, @NonNull SettingsButton drawerOrgSettings,
      @NonNull SettingsButton drawerOrganizerKey,
      @NonNull LinearLayout drawerOrganizerLayout, @NonNull SettingsButton drawerRateUs,
      @NonNull SettingsButton drawerSignIn, @NonNull SettingsButton drawerSignOut,
      @NonNull Space drawerStartSpace, @NonNull View drawerTopDivider,
      @NonNull SettingsButton drawerTravel, @NonNull SettingsButton drawerViewProfile,
      @NonNull LoadingLayoutBinding loaderLayout, @NonNull NavigationView navigationView,
      @NonNull FragmentContainerView questionnaireFragcontainerMainactivity,
      @NonNull ImageView settingsLogo, @NonNull ImageView switchImage,
      @NonNull FrameLayout switchMode, @NonNull RelativeLayout switchModeRel,
      @NonNull TextView switchText, @NonNull TabLayout tabLayout,
      @NonNull TextView textAccountId, @NonNull TextView textUserName,
      @NonNull FixedViewPager viewPager, @NonNull TextView youEmployed) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerEditProfile = drawerEditProfile;
    this.drawerFooter = drawerFooter;
    this.drawerFooter1 = drawerFooter1;
    this.drawerHeaderLayout = drawerHeaderLayout;
    this.drawerHeaderUserPicture = drawerHeaderUserPicture;
    this.drawerLayout = drawerLayout;
    this.drawerLogoutButton = drawerLogoutButton;
    this.drawerMemberLayout = drawerMemberLayout;
    this.drawerMemberText = drawerMemberText;
    this.drawerMultiscanner = drawerMultiscanner;
    this.drawerMultiscannerButton = drawerMultiscannerButton;
    this.drawerNotifications = drawerNotifications;
    this.drawerOrgSettings = drawerOrgSettings;
    this.drawerOrganizerKey = drawerOrganizerKey;
    this.drawerOrganizerLayout = drawerOrganizerLayout;
    this.drawerRateUs = drawerRateUs;
    this.drawerSignIn = drawerSignIn;
    this.drawerSignOut = drawerSignOut;
    this.drawerStartSpace = drawerStartSpace;
    this.drawerTopDivider = drawerTopDivider;
    this.drawerTravel = drawerTravel;
    this.drawerViewProfile = drawerViewProfile;
    this.loaderLayout = loaderLayout;
    this.navigationView = navigationView;
    this.questionnaireFragcontainerMainactivity = questionnaireFragcontainerMainactivity;
    this.settingsLogo = settingsLogo;
    this.switchImage = switchImage;
    this.switchMode = switchMode;
    this.switchModeRel = switchModeRel;
    this.switchText = switchText;
    this.tabLayout = tabLayout;
    this.textAccountId = textAccountId;
    this.textUserName = textUserName;
    this.viewPager = viewPager;
    this.youEmployed = youEmployed;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer methods
   * without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params at
   * this point.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build layout params; attaching happens afterwards
   * with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup is generic, so the declared type of each local is the type the found view is cast
   * to; a view of another class under one of these ids throws a ClassCastException rather than
   * going through the missingId path.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in field order, and the first view that is absent decides which id the
      // exception reports.
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.drawerEditProfile;
      SettingsButton drawerEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (drawerEditProfile == null) {
        break missingId;
      }

      id = R.id.drawer_footer;
      Button drawerFooter = ViewBindings.findChildViewById(rootView, id);
      if (drawerFooter == null) {
        break missingId;
      }

      id = R.id.drawer_footer1;
      TextView drawerFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (drawerFooter1 == null) {
        break missingId;
      }

      id = R.id.drawer_header_layout;
      LinearLayout drawerHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderLayout == null) {
        break missingId;
      }

      id = R.id.drawer_header_user_picture;
      CircleImageView drawerHeaderUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderUserPicture == null) {
        break missingId;
      }

      // The root must be a DrawerLayout; the cast here and the one in the return statement yield
      // the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_logout_button;
      SettingsButton drawerLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerLogoutButton == null) {
        break missingId;
      }

      id = R.id.drawer_member_layout;
      LinearLayout drawerMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerMemberLayout == null) {
        break missingId;
      }

      id = R.id.drawer_member_text;
      TextView drawerMemberText = ViewBindings.findChildViewById(rootView, id);
      if (drawerMemberText == null) {
        break missingId;
      }

      id = R.id.drawerMultiscanner;
      SettingsButton drawerMultiscanner = ViewBindings.findChildViewById(rootView, id);
      if (drawerMultiscanner == null) {
        break missingId;
      }

      id = R.id.drawer_multiscanner_button;
      SettingsButton drawerMultiscannerButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerMultiscannerButton == null) {
        break missingId;
      }

      id = R.id.drawerNotifications;
      SettingsButton drawerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (drawerNotifications == null) {
        break missingId;
      }

      id = R.id.drawerOrgSettings;
      SettingsButton drawerOrgSettings = ViewBindings.findChildViewById(rootView, id);
      if (drawerOrgSettings == null) {
        break missingId;
      }

      id = R.id.drawerOrganizerKey;
      SettingsButton drawerOrganizerKey = ViewBindings.findChildViewById(rootView, id);
      if (drawerOrganizerKey == null) {
        break missingId;
      }

      id = R.id.drawer_organizer_layout;
      LinearLayout drawerOrganizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerOrganizerLayout == null) {
        break missingId;
      }

      id = R.id.drawerRateUs;
      SettingsButton drawerRateUs = ViewBindings.findChildViewById(rootView, id);
      if (drawerRateUs == null) {
        break missingId;
      }

      id = R.id.drawerSignIn;
      SettingsButton drawerSignIn = ViewBindings.findChildViewById(rootView, id);
      if (drawerSignIn == null) {
        break missingId;
      }

      id = R.id.drawerSignOut;
      SettingsButton drawerSignOut = ViewBindings.findChildViewById(rootView, id);
      if (drawerSignOut == null) {
        break missingId;
      }

      id = R.id.drawerStartSpace;
      Space drawerStartSpace = ViewBindings.findChildViewById(rootView, id);
      if (drawerStartSpace == null) {
        break missingId;
      }

      id = R.id.drawerTopDivider;
      View drawerTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (drawerTopDivider == null) {
        break missingId;
      }

      id = R.id.drawerTravel;
      SettingsButton drawerTravel = ViewBindings.findChildViewById(rootView, id);
      if (drawerTravel == null) {
        break missingId;
      }

      id = R.id.drawerViewProfile;
      SettingsButton drawerViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (drawerViewProfile == null) {
        break missingId;
      }

      // The included layout's root is found first and checked like any other view; only then is it
      // handed to the nested binding.
      id = R.id.loaderLayout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // An exception thrown by this nested bind passes straight out of this method without going
      // through the missingId message below.
      LoadingLayoutBinding binding_loaderLayout = LoadingLayoutBinding.bind(loaderLayout);

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.questionnaire_fragcontainer_mainactivity;
      FragmentContainerView questionnaireFragcontainerMainactivity = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireFragcontainerMainactivity == null) {
        break missingId;
      }

      id = R.id.settingsLogo;
      ImageView settingsLogo = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogo == null) {
        break missingId;
      }

      id = R.id.switchImage;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.switch_mode;
      FrameLayout switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.switch_mode_rel;
      RelativeLayout switchModeRel = ViewBindings.findChildViewById(rootView, id);
      if (switchModeRel == null) {
        break missingId;
      }

      id = R.id.switchText;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textAccountId;
      TextView textAccountId = ViewBindings.findChildViewById(rootView, id);
      if (textAccountId == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // Uses the custom FixedViewPager type, so the layout must declare that class under this id,
      // not a plain pager.
      id = R.id.view_pager;
      FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.youEmployed;
      TextView youEmployed = ViewBindings.findChildViewById(rootView, id);
      if (youEmployed == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; many SettingsButton and TextView
      // arguments share a type, so swapping two of them still compiles but binds the wrong view to
      // a field.
      return new ActivityMainBinding((DrawerLayout) rootView, appVersion, coordinatorLayout,
          drawerEditProfile, drawerFooter, drawerFooter1, drawerHeaderLayout,
          drawerHeaderUserPicture, drawerLayout, drawerLogoutButton, drawerMemberLayout,
          drawerMemberText, drawerMultiscanner, drawerMultiscannerButton, drawerNotifications,
          drawerOrgSettings, drawerOrganizerKey, drawerOrganizerLayout, drawerRateUs, drawerSignIn,
          drawerSignOut, drawerStartSpace, drawerTopDivider, drawerTravel, drawerViewProfile,
          binding_loaderLayout, navigationView, questionnaireFragcontainerMainactivity,
          settingsLogo, switchImage, switchMode, switchModeRel, switchText, tabLayout,
          textAccountId, textUserName, viewPager, youEmployed);
    }
    // Turns the numeric id into its full resource name for the message, such as
    // "com.quaravex:id/drawer_footer".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if appVersion, coordinator_layout and drawerEditProfile are found but drawer_footer
    // is not, the block is left at the fourth check and the message names only drawer_footer, even
    // if later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
