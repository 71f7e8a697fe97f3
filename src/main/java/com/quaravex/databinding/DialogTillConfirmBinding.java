/*
 * Holds the eight views of the dialog_till_confirm layout: a RelativeLayout root with two buttons,
 * a close image button, an EditText, a LinearLayout, a Switch and two text views. Construction
 * goes through bind, reached either directly or through one of the inflate overloads. bind
 * resolves each id by lookup and stops at the first one that is absent. Every public field is
 * final and set once, so the binding keeps referring to the views found at bind time.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class DialogTillConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLater;

  @NonNull
  public final Button buttonNow;

  @NonNull
  public final ImageButton closeButtonDialog;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Typed as the platform Switch widget. The lookup result is assigned to a Switch variable in
   * bind, so a view of another class under that id throws ClassCastException at that assignment.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textSwitch;

  private DialogTillConfirmBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonLater,
      @NonNull Button buttonNow, @NonNull ImageButton closeButtonDialog,
      @NonNull EditText emailField, @NonNull LinearLayout linearLayout3, @NonNull Switch switch1,
      @NonNull TextView textInfo, @NonNull TextView textSwitch) {
    this.rootView = rootView;
    this.buttonLater = buttonLater;
    this.buttonNow = buttonNow;
    this.closeButtonDialog = closeButtonDialog;
    this.emailField = emailField;
    this.linearLayout3 = linearLayout3;
    this.switch1 = switch1;
    this.textInfo = textInfo;
    this.textSwitch = textSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTillConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTillConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the inflated root rather than parent. Attaching is
    // handled by the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_till_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTillConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonLater;
      Button buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.buttonNow;
      Button buttonNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNow == null) {
        break missingId;
      }

      id = R.id.closeButtonDialog;
      ImageButton closeButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonDialog == null) {
        break missingId;
      }

      id = R.id.emailField;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      // Worked case: if the first four views are present and linearLayout3 is absent, the break
      // leaves id at R.id.linearLayout3. The lookups for switch1, textInfo and textSwitch never
      // run.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textSwitch;
      TextView textSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textSwitch == null) {
        break missingId;
      }

      // All eight views have been found by this point, and the cast requires rootView to be a
      // RelativeLayout.
      return new DialogTillConfirmBinding((RelativeLayout) rootView, buttonLater, buttonNow,
          closeButtonDialog, emailField, linearLayout3, switch1, textInfo, textSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
