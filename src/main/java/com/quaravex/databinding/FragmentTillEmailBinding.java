/*
 * Binds the fragment_till_email layout, a RelativeLayout root with the buttonAcceptOrder button
 * and an EditText, to two final fields. inflate builds the tree and hands the root to bind, which
 * finds both ids and constructs the binding, or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class FragmentTillEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAcceptOrder;

  @NonNull
  public final EditText emailEditText;

  private FragmentTillEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAcceptOrder, @NonNull EditText emailEditText) {
    this.rootView = rootView;
    this.buttonAcceptOrder = buttonAcceptOrder;
    this.emailEditText = emailEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTillEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTillEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so the returned view is the layout root bind expects; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_till_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTillEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the button is missing its id is reported and the email field is never searched; only a
    // found button lets the second lookup run.
    missingId: {
      id = R.id.buttonAcceptOrder;
      Button buttonAcceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcceptOrder == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // Cast after both lookups, so a root that is not a RelativeLayout fails with a
      // ClassCastException.
      return new FragmentTillEmailBinding((RelativeLayout) rootView, buttonAcceptOrder,
          emailEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
