/*
 * Binds the city-choice step of the get-started flow, exposing the next button, a RecyclerView for
 * the city list and the title text. Either inflate overload ends in bind. bind checks the three
 * children in order and only then builds the binding via the private constructor, so a returned
 * binding never holds a null field.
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
 * Instances exist only through bind, which rejects any layout lacking one of the three ids.
 */
public final class FragmentGetstartedChoosecityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFragGetstartedCityNext;

  /**
   * Only the RecyclerView is bound; its adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView recyclerFragGetstartedCity;

  @NonNull
  public final MaterialTextView txtFragGetstartedCityTitle;

  private FragmentGetstartedChoosecityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFragGetstartedCityNext,
      @NonNull RecyclerView recyclerFragGetstartedCity,
      @NonNull MaterialTextView txtFragGetstartedCityTitle) {
    this.rootView = rootView;
    this.btnFragGetstartedCityNext = btnFragGetstartedCityNext;
    this.recyclerFragGetstartedCity = recyclerFragGetstartedCity;
    this.txtFragGetstartedCityTitle = txtFragGetstartedCityTitle;
  }

  /**
   * Gives back the exact view bind was called with, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetstartedChoosecityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only shapes layout params. It then adds the root
   * manually when attachToParent is true and binds it.
   */
  @NonNull
  public static FragmentGetstartedChoosecityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_getstarted_choosecity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With all three views present, the binding is returned. With, say, the RecyclerView missing,
   * the title is never looked up and the exception names recycler_frag_getstarted_city.
   */
  @NonNull
  public static FragmentGetstartedChoosecityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_frag_getstarted_city_next;
      MaterialButton btnFragGetstartedCityNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFragGetstartedCityNext == null) {
        break missingId;
      }

      id = R.id.recycler_frag_getstarted_city;
      RecyclerView recyclerFragGetstartedCity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFragGetstartedCity == null) {
        break missingId;
      }

      id = R.id.txt_frag_getstarted_city_title;
      MaterialTextView txtFragGetstartedCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFragGetstartedCityTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentGetstartedChoosecityBinding((ConstraintLayout) rootView,
          btnFragGetstartedCityNext, recyclerFragGetstartedCity, txtFragGetstartedCityTitle);
    }
    // id still holds the failed lookup, and getResourceName renders it as "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
