/*
 * Binds the wait-list screen's layout to typed view references: inflate loads the layout and hands
 * its root to bind, which looks up each required child by id and passes them all to the private
 * constructor. A caller can either inflate a fresh tree or bind a tree it already has. Either way,
 * every field is filled or bind throws, so a binding never exists with a null view. The instance
 * holds nothing but these final references to the wrapped view tree.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.quaravex.controllers.custom.InteractiveScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityWaitListBinding implements ViewBinding {
  /**
   * Holds the inflated layout root that getRoot returns; bind stores the same object here and in
   * waitListView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText amountField;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextInputLayout amountTextInputLayout;

  @NonNull
  public final LinearLayout contentWaitList;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText nameField;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final InteractiveScrollView scrollViewEdit;

  @NonNull
  public final AppCompatCheckBox subscribeCheckbox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Button waitListButton;

  /**
   * Same view object as rootView, because bind takes it from the root rather than searching for it
   * by id.
   */
  @NonNull
  public final LinearLayout waitListView;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument.
   */
  private ActivityWaitListBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText amountField, @NonNull LinearLayout amountLayout,
      @NonNull TextInputLayout amountTextInputLayout, @NonNull LinearLayout contentWaitList,
      @NonNull TextInputEditText emailField, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull TextInputEditText nameField, @NonNull LinearLayout nameLayout,
      @NonNull TextInputLayout nameTextInputLayout, @NonNull InteractiveScrollView scrollViewEdit,
      @NonNull AppCompatCheckBox subscribeCheckbox, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull Button waitListButton,
      @NonNull LinearLayout waitListView) {
    this.rootView = rootView;
    this.amountField = amountField;
    this.amountLayout = amountLayout;
    this.amountTextInputLayout = amountTextInputLayout;
    this.contentWaitList = contentWaitList;
    this.emailField = emailField;
    this.emailTextInputLayout = emailTextInputLayout;
    this.nameField = nameField;
    this.nameLayout = nameLayout;
    this.nameTextInputLayout = nameTextInputLayout;
    this.scrollViewEdit = scrollViewEdit;
    this.subscribeCheckbox = subscribeCheckbox;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.waitListButton = waitListButton;
    this.waitListView = waitListView;
  }

  /**
   * Typed as LinearLayout because bind casts the root to that type before constructing the
   * binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes in the XML are not turned into
   * layout parameters until the view is added to a container.
   */
  @NonNull
  public static ActivityWaitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot false, because with true the inflater would return the
   * parent instead of the layout's own root, and bind needs the latter. The parent, when given,
   * still supplies layout parameters. Attaching is done by hand afterwards, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityWaitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wait_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when a lookup fails and control breaks out of the
    // block, it holds the id of the first view that was missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below.
    // The lookups run in a fixed order: if both emailField and toolbar are absent, for example,
    // the message names emailField.
    missingId: {
      id = R.id.amountField;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id; the result is cast to the declared variable type.
      TextInputEditText amountField = ViewBindings.findChildViewById(rootView, id);
      if (amountField == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_text_input_layout;
      TextInputLayout amountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.content_wait_list;
      LinearLayout contentWaitList = ViewBindings.findChildViewById(rootView, id);
      if (contentWaitList == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_text_input_layout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextInputEditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text_input_layout;
      TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewEdit;
      InteractiveScrollView scrollViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEdit == null) {
        break missingId;
      }

      id = R.id.subscribe_checkbox;
      AppCompatCheckBox subscribeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCheckbox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.wait_list_button;
      Button waitListButton = ViewBindings.findChildViewById(rootView, id);
      if (waitListButton == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, so it can never be the missing view.
      LinearLayout waitListView = (LinearLayout) rootView;

      return new ActivityWaitListBinding((LinearLayout) rootView, amountField, amountLayout,
          amountTextInputLayout, contentWaitList, emailField, emailTextInputLayout, nameField,
          nameLayout, nameTextInputLayout, scrollViewEdit, subscribeCheckbox, toolbar, toolbarTitle,
          waitListButton, waitListView);
    }
    // Converts the numeric id into its resource name, for example "com.quaravex:id/toolbar", so
    // the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning a partly filled binding means no public field
    // is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
