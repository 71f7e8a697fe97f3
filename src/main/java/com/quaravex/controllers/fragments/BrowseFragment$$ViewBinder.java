/*
 * Fills the view fields of a BrowseFragment from its inflated layout, and clears them again. bind
 * first lets the parent binder handle the base fragment's fields. It then looks up thirty ids
 * through the ButterKnife Finder, casts each view to the field's declared type and stores it on
 * the target. unbind also calls the parent first and then nulls the same thirty fields. Both
 * methods must stay in step with the @Bind annotations on BrowseFragment, and an id listed here
 * must exist in the layout or binding stops with an exception.
 */
package com.quaravex.controllers.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.custom.BrowseImageButton;
import com.quaravex.controllers.custom.SettingsButton;

/**
 * The type parameter T lets a binder for a subclass of BrowseFragment extend this one and call
 * super.bind, in the same way this class chains to the base fragment's binder.
 */
public class BrowseFragment$$ViewBinder<T extends BrowseFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * source is the inflated root view handed to the Finder. The target's fields are
   * package-private, which is why this class can assign them directly from the same package.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent fields are bound first, so whatever the base binder sets is already in place before
    // these fields are filled.
    super.bind(finder, target, source);

    // A single scratch variable is reused for every lookup, and each value is overwritten right
    // after it is cast and stored.
    View view;
    // findRequiredView throws if the id is not found under source, and castView throws if the view
    // is not a SettingsButton; both put the quoted description in the message. A failure partway
    // leaves the earlier fields set and the later ones null.
    view = finder.findRequiredView(source, R.id.musicBtn, "field 'musicBtn'");
    target.musicBtn = (SettingsButton) finder.castView(view, R.id.musicBtn, "field 'musicBtn'");
    view = finder.findRequiredView(source, R.id.foodBtn, "field 'foodBtn'");
    target.foodBtn = (SettingsButton) finder.castView(view, R.id.foodBtn, "field 'foodBtn'");
    view = finder.findRequiredView(source, R.id.entertainmentBtn, "field 'entertainmentBtn'");
    target.entertainmentBtn = (SettingsButton) finder.castView(view, R.id.entertainmentBtn, "field 'entertainmentBtn'");
    view = finder.findRequiredView(source, R.id.nightLifeBtn, "field 'nightLifeBtn'");
    target.nightLifeBtn = (SettingsButton) finder.castView(view, R.id.nightLifeBtn, "field 'nightLifeBtn'");
    view = finder.findRequiredView(source, R.id.theaterBtn, "field 'theaterBtn'");
    target.theaterBtn = (SettingsButton) finder.castView(view, R.id.theaterBtn, "field 'theaterBtn'");
    view = finder.findRequiredView(source, R.id.artBtn, "field 'artBtn'");
    target.artBtn = (SettingsButton) finder.castView(view, R.id.artBtn, "field 'artBtn'");
    view = finder.findRequiredView(source, R.id.sportBtn, "field 'sportBtn'");
    target.sportBtn = (SettingsButton) finder.castView(view, R.id.sportBtn, "field 'sportBtn'");
    view = finder.findRequiredView(source, R.id.outdoorBtn, "field 'outdoorBtn'");
    target.outdoorBtn = (SettingsButton) finder.castView(view, R.id.outdoorBtn, "field 'outdoorBtn'");
    view = finder.findRequiredView(source, R.id.lectureBtn, "field 'lectureBtn'");
    target.lectureBtn = (SettingsButton) finder.castView(view, R.id.lectureBtn, "field 'lectureBtn'");
    view = finder.findRequiredView(source, R.id.coursesBtn, "field 'coursesBtn'");
    target.coursesBtn = (SettingsButton) finder.castView(view, R.id.coursesBtn, "field 'coursesBtn'");
    view = finder.findRequiredView(source, R.id.charityBtn, "field 'charityBtn'");
    target.charityBtn = (SettingsButton) finder.castView(view, R.id.charityBtn, "field 'charityBtn'");
    view = finder.findRequiredView(source, R.id.otherBtn, "field 'otherBtn'");
    target.otherBtn = (SettingsButton) finder.castView(view, R.id.otherBtn, "field 'otherBtn'");
    // From here on, field names differ from the ids (imageViewNow binds nowImg, imageViewFree
    // binds free). The description strings name the field, so they must be updated when a field in
    // BrowseFragment is renamed.
    view = finder.findRequiredView(source, R.id.imageViewNow, "field 'nowImg'");
    target.nowImg = (BrowseImageButton) finder.castView(view, R.id.imageViewNow, "field 'nowImg'");
    view = finder.findRequiredView(source, R.id.imageViewNear, "field 'nearImg'");
    target.nearImg = (BrowseImageButton) finder.castView(view, R.id.imageViewNear, "field 'nearImg'");
    view = finder.findRequiredView(source, R.id.imageViewFree, "field 'free'");
    target.free = (BrowseImageButton) finder.castView(view, R.id.imageViewFree, "field 'free'");
    view = finder.findRequiredView(source, R.id.imageViewIndieMusic, "field 'indieMusic'");
    target.indieMusic = (BrowseImageButton) finder.castView(view, R.id.imageViewIndieMusic, "field 'indieMusic'");
    view = finder.findRequiredView(source, R.id.imageViewPerfectDate, "field 'perfectDate'");
    target.perfectDate = (BrowseImageButton) finder.castView(view, R.id.imageViewPerfectDate, "field 'perfectDate'");
    view = finder.findRequiredView(source, R.id.imageViewWeekendWinner, "field 'weekendWinner'");
    target.weekendWinner = (BrowseImageButton) finder.castView(view, R.id.imageViewWeekendWinner, "field 'weekendWinner'");
    view = finder.findRequiredView(source, R.id.imageViewSundayChill, "field 'sundayChill'");
    target.sundayChill = (BrowseImageButton) finder.castView(view, R.id.imageViewSundayChill, "field 'sundayChill'");
    view = finder.findRequiredView(source, R.id.imageViewPopUpKitchen, "field 'popUpKitchen'");
    target.popUpKitchen = (BrowseImageButton) finder.castView(view, R.id.imageViewPopUpKitchen, "field 'popUpKitchen'");
    view = finder.findRequiredView(source, R.id.imageViewGirlsNight, "field 'girlsNight'");
    target.girlsNight = (BrowseImageButton) finder.castView(view, R.id.imageViewGirlsNight, "field 'girlsNight'");
    view = finder.findRequiredView(source, R.id.imageViewArt, "field 'art'");
    target.art = (BrowseImageButton) finder.castView(view, R.id.imageViewArt, "field 'art'");
    view = finder.findRequiredView(source, R.id.imageViewEntertainment, "field 'entertainment'");
    target.entertainment = (BrowseImageButton) finder.castView(view, R.id.imageViewEntertainment, "field 'entertainment'");
    view = finder.findRequiredView(source, R.id.imageViewWeird, "field 'weird'");
    target.weird = (BrowseImageButton) finder.castView(view, R.id.imageViewWeird, "field 'weird'");
    view = finder.findRequiredView(source, R.id.imageViewJigsaw, "field 'jigSaw'");
    target.jigSaw = (BrowseImageButton) finder.castView(view, R.id.imageViewJigsaw, "field 'jigSaw'");
    view = finder.findRequiredView(source, R.id.imageViewKnowledge, "field 'knowledge'");
    target.knowledge = (BrowseImageButton) finder.castView(view, R.id.imageViewKnowledge, "field 'knowledge'");
    view = finder.findRequiredView(source, R.id.imageViewUpInGear, "field 'upInGear'");
    target.upInGear = (BrowseImageButton) finder.castView(view, R.id.imageViewUpInGear, "field 'upInGear'");
    view = finder.findRequiredView(source, R.id.imageViewLordLoge, "field 'lordLoge'");
    target.lordLoge = (BrowseImageButton) finder.castView(view, R.id.imageViewLordLoge, "field 'lordLoge'");
    view = finder.findRequiredView(source, R.id.imageViewGrayMonday, "field 'grayMonday'");
    target.grayMonday = (BrowseImageButton) finder.castView(view, R.id.imageViewGrayMonday, "field 'grayMonday'");
    view = finder.findRequiredView(source, R.id.imageViewGiver, "field 'giver'");
    target.giver = (BrowseImageButton) finder.castView(view, R.id.imageViewGiver, "field 'giver'");
  }

  /**
   * Mirrors bind: it calls super first, then sets each of the same thirty fields to null so the
   * fragment no longer points at views from the old layout. Any field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.musicBtn = null;
    target.foodBtn = null;
    target.entertainmentBtn = null;
    target.nightLifeBtn = null;
    target.theaterBtn = null;
    target.artBtn = null;
    target.sportBtn = null;
    target.outdoorBtn = null;
    target.lectureBtn = null;
    target.coursesBtn = null;
    target.charityBtn = null;
    target.otherBtn = null;
    target.nowImg = null;
    target.nearImg = null;
    target.free = null;
    target.indieMusic = null;
    target.perfectDate = null;
    target.weekendWinner = null;
    target.sundayChill = null;
    target.popUpKitchen = null;
    target.girlsNight = null;
    target.art = null;
    target.entertainment = null;
    target.weird = null;
    target.jigSaw = null;
    target.knowledge = null;
    target.upInGear = null;
    target.lordLoge = null;
    target.grayMonday = null;
    target.giver = null;
  }
}
