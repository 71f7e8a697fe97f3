/*
 * Binds the views of the browse screen to the fields of a BrowseActivity and clears them again.
 * bind first lets the BaseActivity binder fill the inherited fields. It then takes each of thirty
 * view ids in turn, looks up the required view in the source and casts it to the type of the field
 * that receives it. unbind follows the same order: the base binder runs first, then every field
 * set here is reset to null. The target's fields must stay visible to this package and keep these
 * names, since the binder assigns them directly.
 */
package com.quaravex.controllers.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.custom.BrowseImageButton;
import com.quaravex.controllers.custom.SettingsButton;

/**
 * Typed on T so that a subclass of BrowseActivity can reuse these bindings. Its own binder would
 * then extend this one and call super.
 */
public class BrowseActivity$$ViewBinder<T extends BrowseActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Runs the lookups one after another, so the first missing or mistyped view stops binding, and
   * the remaining fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Inherited fields are bound before this screen's own fields, so the base binder's lookups see
    // the same source first.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it only carries each view from findRequiredView to
    // castView.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the source. The
    // quoted field description goes into that error message.
    view = finder.findRequiredView(source, R.id.musicBtn, "field 'musicBtn'");
    // castView converts the view to the declared field type, here SettingsButton. A layout element
    // of another type fails at this point, not later at first use.
    target.musicBtn = finder.castView(view, R.id.musicBtn, "field 'musicBtn'");
    view = finder.findRequiredView(source, R.id.foodBtn, "field 'foodBtn'");
    target.foodBtn = finder.castView(view, R.id.foodBtn, "field 'foodBtn'");
    view = finder.findRequiredView(source, R.id.entertainmentBtn, "field 'entertainmentBtn'");
    target.entertainmentBtn = finder.castView(view, R.id.entertainmentBtn, "field 'entertainmentBtn'");
    view = finder.findRequiredView(source, R.id.nightLifeBtn, "field 'nightLifeBtn'");
    target.nightLifeBtn = finder.castView(view, R.id.nightLifeBtn, "field 'nightLifeBtn'");
    view = finder.findRequiredView(source, R.id.theaterBtn, "field 'theaterBtn'");
    target.theaterBtn = finder.castView(view, R.id.theaterBtn, "field 'theaterBtn'");
    view = finder.findRequiredView(source, R.id.artBtn, "field 'artBtn'");
    target.artBtn = finder.castView(view, R.id.artBtn, "field 'artBtn'");
    view = finder.findRequiredView(source, R.id.sportBtn, "field 'sportBtn'");
    target.sportBtn = finder.castView(view, R.id.sportBtn, "field 'sportBtn'");
    view = finder.findRequiredView(source, R.id.outdoorBtn, "field 'outdoorBtn'");
    target.outdoorBtn = finder.castView(view, R.id.outdoorBtn, "field 'outdoorBtn'");
    view = finder.findRequiredView(source, R.id.lectureBtn, "field 'lectureBtn'");
    target.lectureBtn = finder.castView(view, R.id.lectureBtn, "field 'lectureBtn'");
    view = finder.findRequiredView(source, R.id.coursesBtn, "field 'coursesBtn'");
    target.coursesBtn = finder.castView(view, R.id.coursesBtn, "field 'coursesBtn'");
    view = finder.findRequiredView(source, R.id.charityBtn, "field 'charityBtn'");
    target.charityBtn = finder.castView(view, R.id.charityBtn, "field 'charityBtn'");
    view = finder.findRequiredView(source, R.id.otherBtn, "field 'otherBtn'");
    target.otherBtn = finder.castView(view, R.id.otherBtn, "field 'otherBtn'");
    // From here the ids and field names no longer match, for example imageViewNow goes into
    // nowImg. Renaming either side means editing both the lookup and the cast on the pair of
    // lines.
    view = finder.findRequiredView(source, R.id.imageViewNow, "field 'nowImg'");
    target.nowImg = finder.castView(view, R.id.imageViewNow, "field 'nowImg'");
    view = finder.findRequiredView(source, R.id.imageViewNear, "field 'nearImg'");
    target.nearImg = finder.castView(view, R.id.imageViewNear, "field 'nearImg'");
    // The field is named free although the id is imageViewFree. The description string follows the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.imageViewFree, "field 'free'");
    target.free = finder.castView(view, R.id.imageViewFree, "field 'free'");
    view = finder.findRequiredView(source, R.id.imageViewIndieMusic, "field 'indieMusic'");
    target.indieMusic = finder.castView(view, R.id.imageViewIndieMusic, "field 'indieMusic'");
    view = finder.findRequiredView(source, R.id.imageViewPerfectDate, "field 'perfectDate'");
    target.perfectDate = finder.castView(view, R.id.imageViewPerfectDate, "field 'perfectDate'");
    view = finder.findRequiredView(source, R.id.imageViewWeekendWinner, "field 'weekendWinner'");
    target.weekendWinner = finder.castView(view, R.id.imageViewWeekendWinner, "field 'weekendWinner'");
    view = finder.findRequiredView(source, R.id.imageViewSundayChill, "field 'sundayChill'");
    target.sundayChill = finder.castView(view, R.id.imageViewSundayChill, "field 'sundayChill'");
    view = finder.findRequiredView(source, R.id.imageViewPopUpKitchen, "field 'popUpKitchen'");
    target.popUpKitchen = finder.castView(view, R.id.imageViewPopUpKitchen, "field 'popUpKitchen'");
    view = finder.findRequiredView(source, R.id.imageViewGirlsNight, "field 'girlsNight'");
    target.girlsNight = finder.castView(view, R.id.imageViewGirlsNight, "field 'girlsNight'");
    view = finder.findRequiredView(source, R.id.imageViewArt, "field 'art'");
    target.art = finder.castView(view, R.id.imageViewArt, "field 'art'");
    view = finder.findRequiredView(source, R.id.imageViewEntertainment, "field 'entertainment'");
    target.entertainment = finder.castView(view, R.id.imageViewEntertainment, "field 'entertainment'");
    view = finder.findRequiredView(source, R.id.imageViewWeird, "field 'weird'");
    target.weird = finder.castView(view, R.id.imageViewWeird, "field 'weird'");
    // The id spelling imageViewJigsaw and the field jigSaw differ only in case. Both must be kept
    // exactly as written here.
    view = finder.findRequiredView(source, R.id.imageViewJigsaw, "field 'jigSaw'");
    target.jigSaw = finder.castView(view, R.id.imageViewJigsaw, "field 'jigSaw'");
    view = finder.findRequiredView(source, R.id.imageViewKnowledge, "field 'knowledge'");
    target.knowledge = finder.castView(view, R.id.imageViewKnowledge, "field 'knowledge'");
    view = finder.findRequiredView(source, R.id.imageViewUpInGear, "field 'upInGear'");
    target.upInGear = finder.castView(view, R.id.imageViewUpInGear, "field 'upInGear'");
    view = finder.findRequiredView(source, R.id.imageViewLordLoge, "field 'lordLoge'");
    target.lordLoge = finder.castView(view, R.id.imageViewLordLoge, "field 'lordLoge'");
    view = finder.findRequiredView(source, R.id.imageViewGrayMonday, "field 'grayMonday'");
    target.grayMonday = finder.castView(view, R.id.imageViewGrayMonday, "field 'grayMonday'");
    view = finder.findRequiredView(source, R.id.imageViewGiver, "field 'giver'");
    target.giver = finder.castView(view, R.id.imageViewGiver, "field 'giver'");
  }

  /**
   * Releases what bind set so that the target stops holding its views. The base binder clears its
   * fields first.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Each of the thirty fields bound above is cleared. A field added to bind needs a matching
    // line here, or it keeps its view after unbind.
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
