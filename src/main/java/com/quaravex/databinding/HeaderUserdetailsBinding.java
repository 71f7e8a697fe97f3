/*
 * Wraps an inflated header_userdetails view tree in one object whose public final fields point at
 * eighteen child views, so callers skip repeated id lookups. Both inflate overloads end in bind,
 * which looks up every child by id. bind is the only path to the private constructor, so an
 * instance exists only when all eighteen lookups succeeded. The fields are set once and never
 * change, and getRoot hands back the LinearLayout the tree was built on.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderUserdetailsBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the given view to LinearLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout aboutTab;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final WebView aboutWebView;

  @NonNull
  public final LinearLayout actionTabs;

  @NonNull
  public final ImageView attendeeCoverImage;

  @NonNull
  public final TextView attendeeName;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so a plain ImageView under this id
   * would fail the cast during the lookup.
   */
  @NonNull
  public final CircleImageView attendeeProfileImage;

  @NonNull
  public final LinearLayout communityTab;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final LinearLayout eventsTab;

  @NonNull
  public final LinearLayout followActionTabs;

  @NonNull
  public final Button followButton;

  /**
   * Typed as plain View, so only base View methods are reachable here without a further cast.
   */
  @NonNull
  public final View followersDivider;

  @NonNull
  public final LinearLayout followersTab;

  @NonNull
  public final TextView followersTextView;

  @NonNull
  public final LinearLayout followingTab;

  @NonNull
  public final TextView followingsTextView;

  /**
   * Private, so bind is the only way to build one. It stores each reference as given and does no
   * checks of its own, relying on bind to have rejected missing views.
   */
  private HeaderUserdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull LinearLayout aboutTab,
      @NonNull TextView aboutTitle, @NonNull WebView aboutWebView,
      @NonNull LinearLayout actionTabs, @NonNull ImageView attendeeCoverImage,
      @NonNull TextView attendeeName, @NonNull CircleImageView attendeeProfileImage,
      @NonNull LinearLayout communityTab, @NonNull Button contactButton,
      @NonNull LinearLayout eventsTab, @NonNull LinearLayout followActionTabs,
      @NonNull Button followButton, @NonNull View followersDivider,
      @NonNull LinearLayout followersTab, @NonNull TextView followersTextView,
      @NonNull LinearLayout followingTab, @NonNull TextView followingsTextView) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.aboutTab = aboutTab;
    this.aboutTitle = aboutTitle;
    this.aboutWebView = aboutWebView;
    this.actionTabs = actionTabs;
    this.attendeeCoverImage = attendeeCoverImage;
    this.attendeeName = attendeeName;
    this.attendeeProfileImage = attendeeProfileImage;
    this.communityTab = communityTab;
    this.contactButton = contactButton;
    this.eventsTab = eventsTab;
    this.followActionTabs = followActionTabs;
    this.followButton = followButton;
    this.followersDivider = followersDivider;
    this.followersTab = followersTab;
    this.followersTextView = followersTextView;
    this.followingTab = followingTab;
    this.followingsTextView = followingsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, namely the object that was passed into bind.
    return rootView;
  }

  @NonNull
  public static HeaderUserdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root then gets no layout params from a parent, and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true. Passing parent lets the
    // inflater build layout params that fit that parent, and the add is done below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.header_userdetails, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUserdetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      id = R.id.aboutLayout;
      // The lookup searches below rootView and returns null when no view has this id, which sends
      // control out of the block.
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        // Jumps to the first statement after the block, skipping every later lookup and the
        // constructor call.
        break missingId;
      }

      id = R.id.aboutTab;
      LinearLayout aboutTab = ViewBindings.findChildViewById(rootView, id);
      if (aboutTab == null) {
        break missingId;
      }

      id = R.id.aboutTitle;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.aboutWebView;
      WebView aboutWebView = ViewBindings.findChildViewById(rootView, id);
      if (aboutWebView == null) {
        break missingId;
      }

      id = R.id.actionTabs;
      LinearLayout actionTabs = ViewBindings.findChildViewById(rootView, id);
      if (actionTabs == null) {
        break missingId;
      }

      id = R.id.attendeeCoverImage;
      ImageView attendeeCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (attendeeCoverImage == null) {
        break missingId;
      }

      id = R.id.attendeeName;
      TextView attendeeName = ViewBindings.findChildViewById(rootView, id);
      if (attendeeName == null) {
        break missingId;
      }

      id = R.id.attendeeProfileImage;
      CircleImageView attendeeProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (attendeeProfileImage == null) {
        break missingId;
      }

      id = R.id.communityTab;
      LinearLayout communityTab = ViewBindings.findChildViewById(rootView, id);
      if (communityTab == null) {
        break missingId;
      }

      id = R.id.contactButton;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.eventsTab;
      LinearLayout eventsTab = ViewBindings.findChildViewById(rootView, id);
      if (eventsTab == null) {
        break missingId;
      }

      id = R.id.followActionTabs;
      LinearLayout followActionTabs = ViewBindings.findChildViewById(rootView, id);
      if (followActionTabs == null) {
        break missingId;
      }

      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followersDivider;
      View followersDivider = ViewBindings.findChildViewById(rootView, id);
      if (followersDivider == null) {
        break missingId;
      }

      id = R.id.followersTab;
      LinearLayout followersTab = ViewBindings.findChildViewById(rootView, id);
      if (followersTab == null) {
        break missingId;
      }

      id = R.id.followersTextView;
      TextView followersTextView = ViewBindings.findChildViewById(rootView, id);
      if (followersTextView == null) {
        break missingId;
      }

      id = R.id.followingTab;
      LinearLayout followingTab = ViewBindings.findChildViewById(rootView, id);
      if (followingTab == null) {
        break missingId;
      }

      id = R.id.followingsTextView;
      TextView followingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (followingsTextView == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups returned non-null. The order of the checks above
      // decides which id is reported when several are missing, since the first miss stops the
      // scan.
      return new HeaderUserdetailsBinding((LinearLayout) rootView, aboutLayout, aboutTab,
          aboutTitle, aboutWebView, actionTabs, attendeeCoverImage, attendeeName,
          attendeeProfileImage, communityTab, contactButton, eventsTab, followActionTabs,
          followButton, followersDivider, followersTab, followersTextView, followingTab,
          followingsTextView);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // aboutLayout is present but aboutTab is not, id still equals R.id.aboutTab here, so the
    // message names aboutTab and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
