/*
 * Binds the fragment_your_events layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id and only
 * then calls the private constructor, so a binding object exists only when every view was found.
 * If any child is absent, bind stops at the first missing one and throws a NullPointerException
 * naming that id instead of returning a partly filled binding.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaravex.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The child views are public final fields, so callers read them directly and cannot reassign them
 * after bind has set them.
 */
public final class FragmentYourEventsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout activeEventsContainer;

  @NonNull
  public final LottieAnimationView lottieFetchingevents;

  @NonNull
  public final MaterialTextView mtvLoadingeventsPrompt;

  @NonNull
  public final MaterialTextView mtvYoureventsNoeventsPrompt;

  @NonNull
  public final TextView newEventButton;

  @NonNull
  public final TextView notificationsBadge;

  @NonNull
  public final ImageView notificationsIcon;

  @NonNull
  public final ImageView optionsIcon;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final View topBarTabBarDivider;

  @NonNull
  public final RecyclerView yourEventsList;

  /**
   * Private, so only code in this class can create a binding; it does no checks itself and relies
   * on bind having found every view first.
   */
  private FragmentYourEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout activeEventsContainer,
      @NonNull LottieAnimationView lottieFetchingevents,
      @NonNull MaterialTextView mtvLoadingeventsPrompt,
      @NonNull MaterialTextView mtvYoureventsNoeventsPrompt, @NonNull TextView newEventButton,
      @NonNull TextView notificationsBadge, @NonNull ImageView notificationsIcon,
      @NonNull ImageView optionsIcon, @NonNull SearchView searchView,
      @NonNull LinearLayout tabBar, @NonNull LinearLayout topBar,
      @NonNull View topBarTabBarDivider, @NonNull RecyclerView yourEventsList) {
    this.rootView = rootView;
    this.activeEventsContainer = activeEventsContainer;
    this.lottieFetchingevents = lottieFetchingevents;
    this.mtvLoadingeventsPrompt = mtvLoadingeventsPrompt;
    this.mtvYoureventsNoeventsPrompt = mtvYoureventsNoeventsPrompt;
    this.newEventButton = newEventButton;
    this.notificationsBadge = notificationsBadge;
    this.notificationsIcon = notificationsIcon;
    this.optionsIcon = optionsIcon;
    this.searchView = searchView;
    this.tabBar = tabBar;
    this.topBar = topBar;
    this.topBarTabBarDivider = topBarTabBarDivider;
    this.yourEventsList = yourEventsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentYourEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentYourEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate returns the parent
    // rather than the new view when it attaches. Passing parent still lets layout params be built
    // for that container. The view is added by hand below, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_your_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere from this layout; each field is set only from views
   * found under rootView.
   */
  @NonNull
  public static FragmentYourEventsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order and the first failure ends the block. If tabBar and topBar are
    // both missing, the exception names tabBar only.
    missingId: {
      id = R.id.activeEventsContainer;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when no view has the id or when rootView is not a ViewGroup.
      SwipeRefreshLayout activeEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeEventsContainer == null) {
        break missingId;
      }

      id = R.id.lottie_fetchingevents;
      LottieAnimationView lottieFetchingevents = ViewBindings.findChildViewById(rootView, id);
      if (lottieFetchingevents == null) {
        break missingId;
      }

      id = R.id.mtv_loadingevents_prompt;
      MaterialTextView mtvLoadingeventsPrompt = ViewBindings.findChildViewById(rootView, id);
      if (mtvLoadingeventsPrompt == null) {
        break missingId;
      }

      id = R.id.mtv_yourevents_noevents_prompt;
      MaterialTextView mtvYoureventsNoeventsPrompt = ViewBindings.findChildViewById(rootView, id);
      if (mtvYoureventsNoeventsPrompt == null) {
        break missingId;
      }

      id = R.id.newEventButton;
      TextView newEventButton = ViewBindings.findChildViewById(rootView, id);
      if (newEventButton == null) {
        break missingId;
      }

      id = R.id.notificationsBadge;
      TextView notificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadge == null) {
        break missingId;
      }

      id = R.id.notificationsIcon;
      ImageView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.optionsIcon;
      ImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabBar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarTabBarDivider;
      View topBarTabBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (topBarTabBarDivider == null) {
        break missingId;
      }

      id = R.id.your_events_list;
      RecyclerView yourEventsList = ViewBindings.findChildViewById(rootView, id);
      if (yourEventsList == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new FragmentYourEventsBinding((RelativeLayout) rootView, activeEventsContainer,
          lottieFetchingevents, mtvLoadingeventsPrompt, mtvYoureventsNoeventsPrompt, newEventButton,
          notificationsBadge, notificationsIcon, optionsIcon, searchView, tabBar, topBar,
          topBarTabBarDivider, yourEventsList);
    }
    // id still holds the value set just before the failed lookup; getResourceName renders it in
    // package:id/name form, such as ending in id/tabBar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
