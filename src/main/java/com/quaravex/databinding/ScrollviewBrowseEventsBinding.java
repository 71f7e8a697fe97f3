/*
 * Wraps an inflated browse-events layout: a NestedScrollView root holding twelve SettingsButton
 * children, eighteen BrowseImageButton children and one LinearLayout, and exposes each of them as
 * a public final field. Callers either inflate through one of the two inflate overloads, which
 * build the view tree and then hand it to bind, or call bind on a tree they already have. bind
 * finds every child by id in a fixed order and builds the binding only when all thirty-one are
 * present. If one is absent it throws instead of returning a partial binding. Once built, the
 * fields are never reassigned, so a binding always points at the same views.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.quaravex.controllers.custom.BrowseImageButton;
import com.quaravex.controllers.custom.SettingsButton;

/**
 * Holds one reference per bound child plus the root. It has no state beyond these final fields,
 * and instances come only from bind.
 */
public final class ScrollviewBrowseEventsBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView because bind casts the supplied root to that type.
   * Callers reach it through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each SettingsButton field points to the descendant of the root whose id has the same name as
   * the field. bind guarantees that descendant existed when the binding was made.
   */
  @NonNull
  public final SettingsButton artBtn;

  @NonNull
  public final SettingsButton charityBtn;

  @NonNull
  public final SettingsButton coursesBtn;

  @NonNull
  public final SettingsButton entertainmentBtn;

  @NonNull
  public final SettingsButton foodBtn;

  /**
   * The eighteen BrowseImageButton fields follow the same rule as the buttons: each is the root
   * descendant with the matching id, found before the constructor ran.
   */
  @NonNull
  public final BrowseImageButton imageViewArt;

  @NonNull
  public final BrowseImageButton imageViewEntertainment;

  @NonNull
  public final BrowseImageButton imageViewFree;

  @NonNull
  public final BrowseImageButton imageViewGirlsNight;

  @NonNull
  public final BrowseImageButton imageViewGiver;

  @NonNull
  public final BrowseImageButton imageViewGrayMonday;

  @NonNull
  public final BrowseImageButton imageViewIndieMusic;

  @NonNull
  public final BrowseImageButton imageViewJigsaw;

  @NonNull
  public final BrowseImageButton imageViewKnowledge;

  @NonNull
  public final BrowseImageButton imageViewLordLoge;

  @NonNull
  public final BrowseImageButton imageViewNear;

  @NonNull
  public final BrowseImageButton imageViewNow;

  @NonNull
  public final BrowseImageButton imageViewPerfectDate;

  @NonNull
  public final BrowseImageButton imageViewPopUpKitchen;

  @NonNull
  public final BrowseImageButton imageViewSundayChill;

  @NonNull
  public final BrowseImageButton imageViewUpInGear;

  @NonNull
  public final BrowseImageButton imageViewWeekendWinner;

  @NonNull
  public final BrowseImageButton imageViewWeird;

  @NonNull
  public final SettingsButton lectureBtn;

  @NonNull
  public final SettingsButton musicBtn;

  @NonNull
  public final SettingsButton nightLifeBtn;

  @NonNull
  public final SettingsButton otherBtn;

  @NonNull
  public final SettingsButton outdoorBtn;

  /**
   * This is the only bound child that is not one of the custom button types. bind looks it up as a
   * plain LinearLayout.
   */
  @NonNull
  public final LinearLayout searchCategoriesLayout;

  @NonNull
  public final SettingsButton sportBtn;

  @NonNull
  public final SettingsButton theaterBtn;

  /**
   * Private so that only bind can call it, and bind does so only after every lookup has returned
   * non-null. That is what makes the NonNull annotations hold.
   */
  private ScrollviewBrowseEventsBinding(@NonNull NestedScrollView rootView,
      @NonNull SettingsButton artBtn, @NonNull SettingsButton charityBtn,
      @NonNull SettingsButton coursesBtn, @NonNull SettingsButton entertainmentBtn,
      @NonNull SettingsButton foodBtn, @NonNull BrowseImageButton imageViewArt,
      @NonNull BrowseImageButton imageViewEntertainment, @NonNull BrowseImageButton imageViewFree,
      @NonNull BrowseImageButton imageViewGirlsNight, @NonNull BrowseImageButton imageViewGiver,
      @NonNull BrowseImageButton imageViewGrayMonday,
      @NonNull BrowseImageButton imageViewIndieMusic, @NonNull BrowseImageButton imageViewJigsaw,
      @NonNull BrowseImageButton imageViewKnowledge, @NonNull BrowseImageButton imageViewLordLoge,
      @NonNull BrowseImageButton imageViewNear, @NonNull BrowseImageButton imageViewNow,
      @NonNull BrowseImageButton imageViewPerfectDate,
      @NonNull BrowseImageButton imageViewPopUpKitchen,
      @NonNull BrowseImageButton imageViewSundayChill,
      @NonNull BrowseImageButton imageViewUpInGear,
      @NonNull BrowseImageButton imageViewWeekendWinner, @NonNull BrowseImageButton imageViewWeird,
      @NonNull SettingsButton lectureBtn, @NonNull SettingsButton musicBtn,
      @NonNull SettingsButton nightLifeBtn, @NonNull SettingsButton otherBtn,
      @NonNull SettingsButton outdoorBtn, @NonNull LinearLayout searchCategoriesLayout,
      @NonNull SettingsButton sportBtn, @NonNull SettingsButton theaterBtn) {
    // The assignments depend only on argument position. Swapping two same-typed arguments in the
    // bind call would still compile but would wire a field to the wrong view, so keep the call in
    // bind in step with this parameter list.
    this.rootView = rootView;
    this.artBtn = artBtn;
    this.charityBtn = charityBtn;
    this.coursesBtn = coursesBtn;
    this.entertainmentBtn = entertainmentBtn;
    this.foodBtn = foodBtn;
    this.imageViewArt = imageViewArt;
    this.imageViewEntertainment = imageViewEntertainment;
    this.imageViewFree = imageViewFree;
    this.imageViewGirlsNight = imageViewGirlsNight;
    this.imageViewGiver = imageViewGiver;
    this.imageViewGrayMonday = imageViewGrayMonday;
    this.imageViewIndieMusic = imageViewIndieMusic;
    this.imageViewJigsaw = imageViewJigsaw;
    this.imageViewKnowledge = imageViewKnowledge;
    this.imageViewLordLoge = imageViewLordLoge;
    this.imageViewNear = imageViewNear;
    this.imageViewNow = imageViewNow;
    this.imageViewPerfectDate = imageViewPerfectDate;
    this.imageViewPopUpKitchen = imageViewPopUpKitchen;
    this.imageViewSundayChill = imageViewSundayChill;
    this.imageViewUpInGear = imageViewUpInGear;
    this.imageViewWeekendWinner = imageViewWeekendWinner;
    this.imageViewWeird = imageViewWeird;
    this.lectureBtn = lectureBtn;
    this.musicBtn = musicBtn;
    this.nightLifeBtn = nightLifeBtn;
    this.otherBtn = otherBtn;
    this.outdoorBtn = outdoorBtn;
    this.searchCategoriesLayout = searchCategoriesLayout;
    this.sportBtn = sportBtn;
    this.theaterBtn = theaterBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root stored at construction, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ScrollviewBrowseEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached, and its own layout_ attributes have no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollviewBrowseEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only supplies layout params for the
    // root. Attaching is done separately below, so the view returned is always the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.scrollview_browse_events, parent, false);
    // The caller must pass a non-null parent when attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, and the lookups search only the root's own subtree,
    // so attaching does not change which views are found.
    return bind(root);
  }

  /**
   * The given view must be the root of this layout's tree, and it must be a NestedScrollView. The
   * cast is made only when the binding is constructed, after every child has been found.
   */
  @NonNull
  public static ScrollviewBrowseEventsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below it. Because
    // id is assigned before each lookup, it still holds the id that failed when the block is left.
    missingId: {
      id = R.id.artBtn;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment. A view with the right id but an incompatible class would fail here with a
      // ClassCastException rather than with the missing-view error.
      SettingsButton artBtn = ViewBindings.findChildViewById(rootView, id);
      if (artBtn == null) {
        break missingId;
      }

      id = R.id.charityBtn;
      SettingsButton charityBtn = ViewBindings.findChildViewById(rootView, id);
      if (charityBtn == null) {
        break missingId;
      }

      id = R.id.coursesBtn;
      SettingsButton coursesBtn = ViewBindings.findChildViewById(rootView, id);
      if (coursesBtn == null) {
        break missingId;
      }

      id = R.id.entertainmentBtn;
      SettingsButton entertainmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (entertainmentBtn == null) {
        break missingId;
      }

      id = R.id.foodBtn;
      SettingsButton foodBtn = ViewBindings.findChildViewById(rootView, id);
      if (foodBtn == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the field names, with the SettingsButton and
      // BrowseImageButton children interleaved accordingly. So when several views are missing,
      // only the alphabetically first is reported. For example, if both foodBtn and theaterBtn are
      // absent, the exception names foodBtn.
      id = R.id.imageViewArt;
      BrowseImageButton imageViewArt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArt == null) {
        break missingId;
      }

      id = R.id.imageViewEntertainment;
      BrowseImageButton imageViewEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEntertainment == null) {
        break missingId;
      }

      id = R.id.imageViewFree;
      BrowseImageButton imageViewFree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFree == null) {
        break missingId;
      }

      id = R.id.imageViewGirlsNight;
      BrowseImageButton imageViewGirlsNight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGirlsNight == null) {
        break missingId;
      }

      id = R.id.imageViewGiver;
      BrowseImageButton imageViewGiver = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGiver == null) {
        break missingId;
      }

      id = R.id.imageViewGrayMonday;
      BrowseImageButton imageViewGrayMonday = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGrayMonday == null) {
        break missingId;
      }

      id = R.id.imageViewIndieMusic;
      BrowseImageButton imageViewIndieMusic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIndieMusic == null) {
        break missingId;
      }

      id = R.id.imageViewJigsaw;
      BrowseImageButton imageViewJigsaw = ViewBindings.findChildViewById(rootView, id);
      if (imageViewJigsaw == null) {
        break missingId;
      }

      id = R.id.imageViewKnowledge;
      BrowseImageButton imageViewKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKnowledge == null) {
        break missingId;
      }

      id = R.id.imageViewLordLoge;
      BrowseImageButton imageViewLordLoge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLordLoge == null) {
        break missingId;
      }

      id = R.id.imageViewNear;
      BrowseImageButton imageViewNear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNear == null) {
        break missingId;
      }

      id = R.id.imageViewNow;
      BrowseImageButton imageViewNow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNow == null) {
        break missingId;
      }

      id = R.id.imageViewPerfectDate;
      BrowseImageButton imageViewPerfectDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPerfectDate == null) {
        break missingId;
      }

      id = R.id.imageViewPopUpKitchen;
      BrowseImageButton imageViewPopUpKitchen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPopUpKitchen == null) {
        break missingId;
      }

      id = R.id.imageViewSundayChill;
      BrowseImageButton imageViewSundayChill = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSundayChill == null) {
        break missingId;
      }

      id = R.id.imageViewUpInGear;
      BrowseImageButton imageViewUpInGear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpInGear == null) {
        break missingId;
      }

      id = R.id.imageViewWeekendWinner;
      BrowseImageButton imageViewWeekendWinner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWeekendWinner == null) {
        break missingId;
      }

      id = R.id.imageViewWeird;
      BrowseImageButton imageViewWeird = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWeird == null) {
        break missingId;
      }

      id = R.id.lectureBtn;
      SettingsButton lectureBtn = ViewBindings.findChildViewById(rootView, id);
      if (lectureBtn == null) {
        break missingId;
      }

      id = R.id.musicBtn;
      SettingsButton musicBtn = ViewBindings.findChildViewById(rootView, id);
      if (musicBtn == null) {
        break missingId;
      }

      id = R.id.nightLifeBtn;
      SettingsButton nightLifeBtn = ViewBindings.findChildViewById(rootView, id);
      if (nightLifeBtn == null) {
        break missingId;
      }

      id = R.id.otherBtn;
      SettingsButton otherBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherBtn == null) {
        break missingId;
      }

      id = R.id.outdoorBtn;
      SettingsButton outdoorBtn = ViewBindings.findChildViewById(rootView, id);
      if (outdoorBtn == null) {
        break missingId;
      }

      // The layout container is checked in its alphabetical place, between outdoorBtn and
      // sportBtn, like any other child.
      id = R.id.searchCategoriesLayout;
      LinearLayout searchCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.sportBtn;
      SettingsButton sportBtn = ViewBindings.findChildViewById(rootView, id);
      if (sportBtn == null) {
        break missingId;
      }

      id = R.id.theaterBtn;
      SettingsButton theaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (theaterBtn == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. The root cast is the last check that
      // can fail.
      return new ScrollviewBrowseEventsBinding((NestedScrollView) rootView, artBtn, charityBtn,
          coursesBtn, entertainmentBtn, foodBtn, imageViewArt, imageViewEntertainment,
          imageViewFree, imageViewGirlsNight, imageViewGiver, imageViewGrayMonday,
          imageViewIndieMusic, imageViewJigsaw, imageViewKnowledge, imageViewLordLoge, imageViewNear,
          imageViewNow, imageViewPerfectDate, imageViewPopUpKitchen, imageViewSundayChill,
          imageViewUpInGear, imageViewWeekendWinner, imageViewWeird, lectureBtn, musicBtn,
          nightLifeBtn, otherBtn, outdoorBtn, searchCategoriesLayout, sportBtn, theaterBtn);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in the
    // platform's package:type/entry form. This makes the message name the exact view entry that is
    // absent from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is treated as fatal: bind never returns null or a partly filled binding, so
    // callers can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
