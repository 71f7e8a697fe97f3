/*
 * Gives typed access to the twelve views of the dialog_transfer layout under a RelativeLayout
 * root. These are a close image button, a confirm button, name and email edit fields each paired
 * with a LinearLayout and a TextInputLayout, another LinearLayout with a text view, and two more
 * text views. Both inflate overloads build the tree from R.layout.dialog_transfer and delegate to
 * bind. bind resolves the twelve ids in a fixed order and passes the results to the private
 * constructor. If an id cannot be found, bind throws NullPointerException naming it, so a binding
 * never holds a null field.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogTransferBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot. Because bind casts it, the layout's root must be
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton transferCloseButton;

  @NonNull
  public final Button transferConfirm;

  /**
   * The email edit field and its TextInputLayout are looked up under separate ids, so removing
   * either from the layout makes bind fail.
   */
  @NonNull
  public final TextInputEditText transferEmailField;

  @NonNull
  public final LinearLayout transferEmailLayout;

  @NonNull
  public final TextInputLayout transferEmailTextInputLayout;

  @NonNull
  public final TextInputEditText transferNameField;

  @NonNull
  public final LinearLayout transferNameLayout;

  @NonNull
  public final TextInputLayout transferNameTextInputLayout;

  @NonNull
  public final LinearLayout transferSelectTickets;

  @NonNull
  public final TextView transferSelectTicketsText;

  @NonNull
  public final TextView transferText;

  @NonNull
  public final TextView transferTitle;

  /**
   * Receives the views in the order bind found them and assigns each to its final field; only bind
   * calls it.
   */
  private DialogTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton transferCloseButton, @NonNull Button transferConfirm,
      @NonNull TextInputEditText transferEmailField, @NonNull LinearLayout transferEmailLayout,
      @NonNull TextInputLayout transferEmailTextInputLayout,
      @NonNull TextInputEditText transferNameField, @NonNull LinearLayout transferNameLayout,
      @NonNull TextInputLayout transferNameTextInputLayout,
      @NonNull LinearLayout transferSelectTickets,
      @NonNull TextView transferSelectTicketsText, @NonNull TextView transferText,
      @NonNull TextView transferTitle) {
    this.rootView = rootView;
    this.transferCloseButton = transferCloseButton;
    this.transferConfirm = transferConfirm;
    this.transferEmailField = transferEmailField;
    this.transferEmailLayout = transferEmailLayout;
    this.transferEmailTextInputLayout = transferEmailTextInputLayout;
    this.transferNameField = transferNameField;
    this.transferNameLayout = transferNameLayout;
    this.transferNameTextInputLayout = transferNameTextInputLayout;
    this.transferSelectTickets = transferSelectTickets;
    this.transferSelectTicketsText = transferSelectTicketsText;
    this.transferText = transferText;
    this.transferTitle = transferTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a root that is not attached to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects; passing true
    // would make it return parent instead.
    View root = inflater.inflate(R.layout.dialog_transfer, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.transfer_close_button;
      ImageButton transferCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (transferCloseButton == null) {
        break missingId;
      }

      id = R.id.transfer_confirm;
      Button transferConfirm = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirm == null) {
        break missingId;
      }

      id = R.id.transfer_emailField;
      TextInputEditText transferEmailField = ViewBindings.findChildViewById(rootView, id);
      if (transferEmailField == null) {
        break missingId;
      }

      id = R.id.transfer_email_layout;
      LinearLayout transferEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferEmailLayout == null) {
        break missingId;
      }

      // Example: if the email field and its LinearLayout exist but
      // transfer_email_text_input_layout does not, the break leaves id at that id. The seven
      // lookups after it are skipped, and the exception names transfer_email_text_input_layout.
      id = R.id.transfer_email_text_input_layout;
      TextInputLayout transferEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.transfer_nameField;
      TextInputEditText transferNameField = ViewBindings.findChildViewById(rootView, id);
      if (transferNameField == null) {
        break missingId;
      }

      id = R.id.transfer_name_layout;
      LinearLayout transferNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferNameLayout == null) {
        break missingId;
      }

      id = R.id.transfer_name_text_input_layout;
      TextInputLayout transferNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.transfer_select_tickets;
      LinearLayout transferSelectTickets = ViewBindings.findChildViewById(rootView, id);
      if (transferSelectTickets == null) {
        break missingId;
      }

      id = R.id.transfer_select_tickets_text;
      TextView transferSelectTicketsText = ViewBindings.findChildViewById(rootView, id);
      if (transferSelectTicketsText == null) {
        break missingId;
      }

      id = R.id.transfer_text;
      TextView transferText = ViewBindings.findChildViewById(rootView, id);
      if (transferText == null) {
        break missingId;
      }

      // This is the twelfth and last lookup; passing it means every field of the binding will be
      // non-null.
      id = R.id.transfer_title;
      TextView transferTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferTitle == null) {
        break missingId;
      }

      // The cast happens only after all children were found, so a wrong root type still fails here
      // with ClassCastException.
      return new DialogTransferBinding((RelativeLayout) rootView, transferCloseButton,
          transferConfirm, transferEmailField, transferEmailLayout, transferEmailTextInputLayout,
          transferNameField, transferNameLayout, transferNameTextInputLayout, transferSelectTickets,
          transferSelectTicketsText, transferText, transferTitle);
    }
    // Builds the message from the resource name of the id left set by the failing check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
