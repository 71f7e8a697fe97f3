/*
 * Binds a ConstraintLayout holding one MaterialTextView title, checking on bind that the title
 * exists and throwing a NullPointerException with its resource name if it does not.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.textview.MaterialTextView;

public final class OnboardingFlowViewTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtFragOnboardingTitle;

  private OnboardingFlowViewTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtFragOnboardingTitle) {
    this.rootView = rootView;
    this.txtFragOnboardingTitle = txtFragOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFlowViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFlowViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; addView attaches it
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_flow_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFlowViewTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error message.
    int id;
    missingId: {
      id = R.id.txt_frag_onboarding_title;
      // The lookup is generic, so a view with this id that is not a MaterialTextView fails with
      // ClassCastException rather than the missing-view error.
      MaterialTextView txtFragOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFragOnboardingTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new OnboardingFlowViewTitleBinding((ConstraintLayout) rootView,
          txtFragOnboardingTitle);
    }
    // With a single lookup, id here is always the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
