/*
 * Gives typed access to the views of the content_calendar layout. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up ten child views by id in a fixed
 * order and hands them to the private constructor. The no-connection prompt is kept as its own
 * PromptNoConnectionBinding rather than as a raw view. All references are final, so they point at
 * the views bind found. If a required child is absent, construction stops with a
 * NullPointerException that names that id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The root is a ConstraintLayout. The public fields are the child views found by bind, and callers
 * read them directly instead of calling findViewById.
 */
public final class ContentCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; unlike the children it is private and reached
   * only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout calendarscontainer;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final AppBarLayout fragContentCalendarAppbarlayout;

  @NonNull
  public final ImageView imageBrowseCancel;

  @NonNull
  public final ImageView imageFilters;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final RecyclerView listViewCalendar;

  @NonNull
  public final TextView listViewCalendarHeader;

  /**
   * Nested binding produced by running PromptNoConnectionBinding.bind on the child found under
   * prompt_content_calendar_lostconnection, so callers reach the prompt's own views through it.
   */
  @NonNull
  public final PromptNoConnectionBinding promptContentCalendarLostconnection;

  @NonNull
  public final RelativeLayout searchBarLayout;

  private ContentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout calendarscontainer, @NonNull EditText editSearch,
      @NonNull AppBarLayout fragContentCalendarAppbarlayout, @NonNull ImageView imageBrowseCancel,
      @NonNull ImageView imageFilters, @NonNull ImageView imageSearch,
      @NonNull RecyclerView listViewCalendar, @NonNull TextView listViewCalendarHeader,
      @NonNull PromptNoConnectionBinding promptContentCalendarLostconnection,
      @NonNull RelativeLayout searchBarLayout) {
    this.rootView = rootView;
    this.calendarscontainer = calendarscontainer;
    this.editSearch = editSearch;
    this.fragContentCalendarAppbarlayout = fragContentCalendarAppbarlayout;
    this.imageBrowseCancel = imageBrowseCancel;
    this.imageFilters = imageFilters;
    this.imageSearch = imageSearch;
    this.listViewCalendar = listViewCalendar;
    this.listViewCalendarHeader = listViewCalendarHeader;
    this.promptContentCalendarLostconnection = promptContentCalendarLostconnection;
    this.searchBarLayout = searchBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from any parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned root is the layout's own top view
    // and not the parent; the parent only supplies layout params. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.content_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that failed. For
    // example, if calendarscontainer is found but editSearch is not, id is R.id.editSearch and the
    // message reports that resource name; no later view is looked up after the first miss.
    missingId: {
      id = R.id.calendarscontainer;
      SwipeRefreshLayout calendarscontainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarscontainer == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.frag_content_calendar_appbarlayout;
      AppBarLayout fragContentCalendarAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragContentCalendarAppbarlayout == null) {
        break missingId;
      }

      id = R.id.imageBrowseCancel;
      ImageView imageBrowseCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageBrowseCancel == null) {
        break missingId;
      }

      id = R.id.imageFilters;
      ImageView imageFilters = ViewBindings.findChildViewById(rootView, id);
      if (imageFilters == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.listView_calendar;
      RecyclerView listViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (listViewCalendar == null) {
        break missingId;
      }

      id = R.id.listView_calendar_header;
      TextView listViewCalendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (listViewCalendarHeader == null) {
        break missingId;
      }

      id = R.id.prompt_content_calendar_lostconnection;
      // Fetched as a plain View because what is stored is the nested binding built from it on the
      // next step, not the view itself.
      View promptContentCalendarLostconnection = ViewBindings.findChildViewById(rootView, id);
      if (promptContentCalendarLostconnection == null) {
        break missingId;
      }
      PromptNoConnectionBinding binding_promptContentCalendarLostconnection = PromptNoConnectionBinding.bind(promptContentCalendarLostconnection);

      id = R.id.search_bar_layout;
      RelativeLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child has been found; a root
      // of another type raises ClassCastException at this point instead of a missing-view error.
      return new ContentCalendarBinding((ConstraintLayout) rootView, calendarscontainer, editSearch,
          fragContentCalendarAppbarlayout, imageBrowseCancel, imageFilters, imageSearch,
          listViewCalendar, listViewCalendarHeader, binding_promptContentCalendarLostconnection,
          searchBarLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
