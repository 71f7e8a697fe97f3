/*
 * Binds the country-choice step of the get-started flow, giving typed access to the next button, a
 * RecyclerView for the country list and the title text. Both inflate overloads inflate the layout
 * and delegate to bind. bind verifies the three children in a fixed order and constructs the
 * binding only when all exist; otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The private constructor forces every instance through bind, so the three public fields are never
 * null.
 */
public final class FragmentGetstartedChoosecountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFragGetstartedCountryNext;

  /**
   * Only the list view is bound; what fills it, such as an adapter, is set elsewhere by the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerFragGetstartedCountries;

  @NonNull
  public final MaterialTextView txtFragGetstartedCountryTitle;

  private FragmentGetstartedChoosecountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFragGetstartedCountryNext,
      @NonNull RecyclerView recyclerFragGetstartedCountries,
      @NonNull MaterialTextView txtFragGetstartedCountryTitle) {
    this.rootView = rootView;
    this.btnFragGetstartedCountryNext = btnFragGetstartedCountryNext;
    this.recyclerFragGetstartedCountries = recyclerFragGetstartedCountries;
    this.txtFragGetstartedCountryTitle = txtFragGetstartedCountryTitle;
  }

  /**
   * Returns the root as ConstraintLayout so it can be used directly as the fragment's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetstartedChoosecountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so parent only supplies layout params.
   * Attaching happens through addView, and only when attachToParent is true.
   */
  @NonNull
  public static FragmentGetstartedChoosecountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_getstarted_choosecountry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go button, list, title. For example, a layout missing both the list and the title
   * fails with the list's id, because the title is never reached.
   */
  @NonNull
  public static FragmentGetstartedChoosecountryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_frag_getstarted_country_next;
      MaterialButton btnFragGetstartedCountryNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFragGetstartedCountryNext == null) {
        break missingId;
      }

      id = R.id.recycler_frag_getstarted_countries;
      RecyclerView recyclerFragGetstartedCountries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFragGetstartedCountries == null) {
        break missingId;
      }

      id = R.id.txt_frag_getstarted_country_title;
      MaterialTextView txtFragGetstartedCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFragGetstartedCountryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentGetstartedChoosecountryBinding((ConstraintLayout) rootView,
          btnFragGetstartedCountryNext, recyclerFragGetstartedCountries,
          txtFragGetstartedCountryTitle);
    }
    // Reached only via a break, so the message names exactly the lookup that returned null, in
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
