/*
 * Binds the views of the scrollview_eventinfo_b layout to typed final fields, with the same flow
 * as ScrollviewEventinfoABinding. It adds one RecyclerView and one header TextView to the set of
 * children it finds. inflate inflates the layout and hands its root to bind, and bind can also be
 * called directly on a view tree that already exists. bind looks up 28 children by id in a fixed
 * order and uses the root itself as scrollView. It throws a NullPointerException naming the first
 * id it cannot find, and creates the binding through the private constructor only when every
 * lookup succeeds.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScrollviewEventinfoBBinding implements ViewBinding {
  /**
   * Holds the same object as scrollView, because bind casts the root instead of looking up a
   * child. getRoot returns it.
   */
  @NonNull private final ScrollView rootView;

  @NonNull public final RelativeLayout addressLayout;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final TextView eventInfoCat;

  @NonNull public final TextView eventInfoDateandTime;

  /**
   * Held as a WebView rather than a TextView, so its content is loaded through WebView calls, not
   * setText.
   */
  @NonNull public final WebView eventInfoDes;

  @NonNull public final TextView eventInfoDescriptionTag;

  @NonNull public final ImageView eventInfoImg;

  @NonNull public final TextView eventInfoLocation;

  @NonNull public final TextView eventInfoName;

  @NonNull public final TextView eventInfoOrganizerEmail;

  /**
   * The lookup casts to this ImageView subclass, so a plain ImageView under this id fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull public final CircleImageView eventInfoOrganizerImg;

  @NonNull public final RelativeLayout eventInfoOrganizerLayout;

  @NonNull public final TextView eventInfoStreetNameAddress;

  @NonNull public final HorizontalScrollView horizView;

  @NonNull public final ImageView imgCategoryIcon;

  @NonNull public final ImageView imgClock;

  @NonNull public final ImageView imgLocation;

  @NonNull public final RelativeLayout likeLayout;

  @NonNull public final LinearLayout linearAttendeeList;

  @NonNull public final TextView linkToMoreEvents;

  @NonNull public final LinearLayout listTicketLinear;

  @NonNull public final ImageView mapView;

  @NonNull public final ImageView planIcon;

  /**
   * This field and the header TextView below are the two children that this binding requires and
   * the A binding does not. Inflating the A layout and passing its root to this bind therefore
   * fails once it reaches this lookup.
   */
  @NonNull public final RecyclerView rwScrollvieweventinfoSimilarevents;

  /**
   * This is the root view, not a child found by id, so it cannot be reported as missing.
   */
  @NonNull public final ScrollView scrollView;

  @NonNull public final ImageView tempImage;

  @NonNull public final TextView textAttendees;

  /**
   * Must exist in the layout like every other field. The resource entry
   * tv_scrollvieweventinfo_similarevents_header is the name that appears if it is absent.
   */
  @NonNull public final TextView tvScrollvieweventinfoSimilareventsHeader;

  @NonNull public final TextView unsplashInfoTextView;

  /**
   * Private, so only bind can create an instance, and only after all 28 lookups have returned
   * non-null views. The parameters follow the field order, with the RecyclerView between planIcon
   * and scrollView.
   */
  private ScrollviewEventinfoBBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout addressLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView eventInfoCat, @NonNull TextView eventInfoDateandTime,
      @NonNull WebView eventInfoDes, @NonNull TextView eventInfoDescriptionTag,
      @NonNull ImageView eventInfoImg, @NonNull TextView eventInfoLocation,
      @NonNull TextView eventInfoName, @NonNull TextView eventInfoOrganizerEmail,
      @NonNull CircleImageView eventInfoOrganizerImg,
      @NonNull RelativeLayout eventInfoOrganizerLayout,
      @NonNull TextView eventInfoStreetNameAddress, @NonNull HorizontalScrollView horizView,
      @NonNull ImageView imgCategoryIcon, @NonNull ImageView imgClock,
      @NonNull ImageView imgLocation, @NonNull RelativeLayout likeLayout,
      @NonNull LinearLayout linearAttendeeList, @NonNull TextView linkToMoreEvents,
      @NonNull LinearLayout listTicketLinear, @NonNull ImageView mapView,
      @NonNull ImageView planIcon, @NonNull RecyclerView rwScrollvieweventinfoSimilarevents,
      @NonNull ScrollView scrollView, @NonNull ImageView tempImage, @NonNull TextView textAttendees,
      @NonNull TextView tvScrollvieweventinfoSimilareventsHeader,
      @NonNull TextView unsplashInfoTextView) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.contentLayout = contentLayout;
    this.eventInfoCat = eventInfoCat;
    this.eventInfoDateandTime = eventInfoDateandTime;
    this.eventInfoDes = eventInfoDes;
    this.eventInfoDescriptionTag = eventInfoDescriptionTag;
    this.eventInfoImg = eventInfoImg;
    this.eventInfoLocation = eventInfoLocation;
    this.eventInfoName = eventInfoName;
    this.eventInfoOrganizerEmail = eventInfoOrganizerEmail;
    this.eventInfoOrganizerImg = eventInfoOrganizerImg;
    this.eventInfoOrganizerLayout = eventInfoOrganizerLayout;
    this.eventInfoStreetNameAddress = eventInfoStreetNameAddress;
    this.horizView = horizView;
    this.imgCategoryIcon = imgCategoryIcon;
    this.imgClock = imgClock;
    this.imgLocation = imgLocation;
    this.likeLayout = likeLayout;
    this.linearAttendeeList = linearAttendeeList;
    this.linkToMoreEvents = linkToMoreEvents;
    this.listTicketLinear = listTicketLinear;
    this.mapView = mapView;
    this.planIcon = planIcon;
    this.rwScrollvieweventinfoSimilarevents = rwScrollvieweventinfoSimilarevents;
    this.scrollView = scrollView;
    this.tempImage = tempImage;
    this.textAttendees = textAttendees;
    this.tvScrollvieweventinfoSimilareventsHeader = tvScrollvieweventinfoSimilareventsHeader;
    this.unsplashInfoTextView = unsplashInfoTextView;
  }

  /**
   * Returns the outermost view of the layout. It is the view to attach or pass to setContentView;
   * every field is this view or a descendant of it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the root's layout parameters
   * from the XML cannot be resolved against one.
   */
  @NonNull
  public static ScrollviewEventinfoBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollviewEventinfoBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams. Letting inflate attach would
    // make it return the parent instead of the layout's root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.scrollview_eventinfo_b, parent, false);
    // Attaching is done here by hand, which requires a non-null parent whenever attachToParent is
    // true. A null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is fully inflated before the lookups run, so every id in the layout can already be
    // found under root.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView that is the root of this layout. A view from any other layout
   * fails at the first id it lacks, or at the ScrollView cast.
   */
  @NonNull
  public static ScrollviewEventinfoBBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the view it was
    // looking for. The block can only end in the return at its bottom, so the throw after it runs
    // only after a break.
    missingId: {
      id = R.id.addressLayout;
      // findChildViewById returns null when no view with this id is found. A view with the right
      // id but a different class passes the null check and then fails the cast implied by the
      // assignment.
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      // The error message uses the resource entry content_layout, not the field name
      // contentLayout.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.eventInfoCat;
      TextView eventInfoCat = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoCat == null) {
        break missingId;
      }

      id = R.id.eventInfoDateandTime;
      TextView eventInfoDateandTime = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoDateandTime == null) {
        break missingId;
      }

      id = R.id.eventInfoDes;
      WebView eventInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoDes == null) {
        break missingId;
      }

      id = R.id.eventInfoDescriptionTag;
      TextView eventInfoDescriptionTag = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoDescriptionTag == null) {
        break missingId;
      }

      id = R.id.eventInfoImg;
      ImageView eventInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoImg == null) {
        break missingId;
      }

      id = R.id.eventInfoLocation;
      TextView eventInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoLocation == null) {
        break missingId;
      }

      id = R.id.eventInfoName;
      TextView eventInfoName = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoName == null) {
        break missingId;
      }

      id = R.id.eventInfoOrganizerEmail;
      TextView eventInfoOrganizerEmail = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoOrganizerEmail == null) {
        break missingId;
      }

      id = R.id.eventInfoOrganizerImg;
      CircleImageView eventInfoOrganizerImg = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoOrganizerImg == null) {
        break missingId;
      }

      id = R.id.eventInfoOrganizerLayout;
      RelativeLayout eventInfoOrganizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoOrganizerLayout == null) {
        break missingId;
      }

      id = R.id.eventInfoStreetNameAddress;
      TextView eventInfoStreetNameAddress = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoStreetNameAddress == null) {
        break missingId;
      }

      id = R.id.horizView;
      HorizontalScrollView horizView = ViewBindings.findChildViewById(rootView, id);
      if (horizView == null) {
        break missingId;
      }

      // A missing view here is reported as img_category_icon, the resource entry, rather than
      // imgCategoryIcon.
      id = R.id.img_category_icon;
      ImageView imgCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryIcon == null) {
        break missingId;
      }

      id = R.id.imgClock;
      ImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.linearAttendeeList;
      LinearLayout linearAttendeeList = ViewBindings.findChildViewById(rootView, id);
      if (linearAttendeeList == null) {
        break missingId;
      }

      id = R.id.linkToMoreEvents;
      TextView linkToMoreEvents = ViewBindings.findChildViewById(rootView, id);
      if (linkToMoreEvents == null) {
        break missingId;
      }

      id = R.id.listTicketLinear;
      LinearLayout listTicketLinear = ViewBindings.findChildViewById(rootView, id);
      if (listTicketLinear == null) {
        break missingId;
      }

      id = R.id.mapView;
      ImageView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      // The resource entry rw_scrollvieweventinfo_similarevents is what the error names if the
      // RecyclerView is absent, for example when the A layout is bound here by mistake.
      id = R.id.rw_scrollvieweventinfo_similarevents;
      RecyclerView rwScrollvieweventinfoSimilarevents = ViewBindings.findChildViewById(rootView, id);
      if (rwScrollvieweventinfoSimilarevents == null) {
        break missingId;
      }

      // No id is assigned for this step. A root that is not a ScrollView throws ClassCastException
      // here, after the 24 lookups before it have succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tempImage;
      ImageView tempImage = ViewBindings.findChildViewById(rootView, id);
      if (tempImage == null) {
        break missingId;
      }

      id = R.id.textAttendees;
      TextView textAttendees = ViewBindings.findChildViewById(rootView, id);
      if (textAttendees == null) {
        break missingId;
      }

      // This is the last of the two lookups that the A binding lacks. It runs after tempImage and
      // textAttendees, so those are checked first if several views are missing.
      id = R.id.tv_scrollvieweventinfo_similarevents_header;
      TextView tvScrollvieweventinfoSimilareventsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollvieweventinfoSimilareventsHeader == null) {
        break missingId;
      }

      id = R.id.unsplashInfoTextView;
      TextView unsplashInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashInfoTextView == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The root is cast again because
      // rootView is still declared as View.
      return new ScrollviewEventinfoBBinding((ScrollView) rootView, addressLayout, contentLayout,
          eventInfoCat, eventInfoDateandTime, eventInfoDes, eventInfoDescriptionTag, eventInfoImg,
          eventInfoLocation, eventInfoName, eventInfoOrganizerEmail, eventInfoOrganizerImg,
          eventInfoOrganizerLayout, eventInfoStreetNameAddress, horizView, imgCategoryIcon, imgClock,
          imgLocation, likeLayout, linearAttendeeList, linkToMoreEvents, listTicketLinear, mapView,
          planIcon, rwScrollvieweventinfoSimilarevents, scrollView, tempImage, textAttendees,
          tvScrollvieweventinfoSimilareventsHeader, unsplashInfoTextView);
    }
    // id holds the id of the failed lookup. For example, an absent RecyclerView gives a name of
    // the form package:id/rw_scrollvieweventinfo_similarevents.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure happens here, at bind time, with the missing view named, so a layout that no
    // longer matches this class is caught before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
