/*
 * Binds the prompt_no_connection layout, a ConstraintLayout whose only required child is one
 * MaterialTextView. inflate creates the view and hands it to bind, which either wraps the root and
 * text view or throws a NullPointerException naming the missing ID.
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

public final class PromptNoConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtPromptNoconnection;

  private PromptNoConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtPromptNoconnection) {
    this.rootView = rootView;
    this.txtPromptNoconnection = txtPromptNoconnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is inflated without a parent's layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. A true attachToParent adds it below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.prompt_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptNoConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is one lookup, so a failure can only ever report txt_prompt_noconnection.
      id = R.id.txt_prompt_noconnection;
      MaterialTextView txtPromptNoconnection = ViewBindings.findChildViewById(rootView, id);
      if (txtPromptNoconnection == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or a ClassCastException is thrown.
      return new PromptNoConnectionBinding((ConstraintLayout) rootView, txtPromptNoconnection);
    }
    // Only the break above leads here, with id still set to the text view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
