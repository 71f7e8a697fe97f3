/*
 * Holds typed, final references to the views of the advertisement settings layout so callers need
 * no id lookups of their own. The inflate overloads build the tree from
 * R.layout.activity_advertisement_settings and pass its root to bind, and bind can also wrap a
 * tree that already exists. bind resolves sixteen child views by id in a fixed order. It then
 * either returns a fully populated binding or throws, so a binding that is returned never holds a
 * null view.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAdvertisementSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advCostLabel;

  @NonNull
  public final TextView advCostValueLabel;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final CheckBox enableLimitCheckBox;

  @NonNull
  public final TextView footnoteLabel;

  @NonNull
  public final TextView limitIsDescriptionLabel;

  @NonNull
  public final TextView limitIsLabel;

  @NonNull
  public final TextView limitIsUnit;

  @NonNull
  public final EditText limitIsValueLabel;

  @NonNull
  public final ConstraintLayout limitSettingsContainerView;

  @NonNull
  public final TextView limitWithLabel;

  /**
   * A TextInputLayout is the Material container around a text field, so the entered text is
   * reached through its inner EditText, for example via getEditText().
   */
  @NonNull
  public final TextInputLayout limitWithValue;

  @NonNull
  public final TextView ticketsSoldLabel;

  @NonNull
  public final TextView ticketsSoldValueLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button updateButton;

  private ActivityAdvertisementSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advCostLabel, @NonNull TextView advCostValueLabel,
      @NonNull TextView descriptionLabel, @NonNull CheckBox enableLimitCheckBox,
      @NonNull TextView footnoteLabel, @NonNull TextView limitIsDescriptionLabel,
      @NonNull TextView limitIsLabel, @NonNull TextView limitIsUnit,
      @NonNull EditText limitIsValueLabel,
      @NonNull ConstraintLayout limitSettingsContainerView, @NonNull TextView limitWithLabel,
      @NonNull TextInputLayout limitWithValue, @NonNull TextView ticketsSoldLabel,
      @NonNull TextView ticketsSoldValueLabel, @NonNull Toolbar toolbar,
      @NonNull Button updateButton) {
    this.rootView = rootView;
    this.advCostLabel = advCostLabel;
    this.advCostValueLabel = advCostValueLabel;
    this.descriptionLabel = descriptionLabel;
    this.enableLimitCheckBox = enableLimitCheckBox;
    this.footnoteLabel = footnoteLabel;
    this.limitIsDescriptionLabel = limitIsDescriptionLabel;
    this.limitIsLabel = limitIsLabel;
    this.limitIsUnit = limitIsUnit;
    this.limitIsValueLabel = limitIsValueLabel;
    this.limitSettingsContainerView = limitSettingsContainerView;
    this.limitWithLabel = limitWithLabel;
    this.limitWithValue = limitWithValue;
    this.ticketsSoldLabel = ticketsSoldLabel;
    this.ticketsSoldValueLabel = ticketsSoldValueLabel;
    this.toolbar = toolbar;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertisementSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertisementSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout root, and bind would run on the wrong view. Passing parent still lets the
    // root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.activity_advertisement_settings, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent this throws
    // NullPointerException after the tree was already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown while the tree
    // is already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertisementSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next. A null result leaves the block early,
    // skipping the return and reaching the throw below with id still set to the failed lookup.
    missingId: {
      id = R.id.advCostLabel;
      // The search calls findViewById on each direct child of rootView, so it reaches nested views
      // but never matches rootView itself.
      TextView advCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (advCostLabel == null) {
        break missingId;
      }

      id = R.id.advCostValueLabel;
      TextView advCostValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (advCostValueLabel == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.enableLimitCheckBox;
      // The generic lookup is assigned to CheckBox, so a view with this id but another type fails
      // here with ClassCastException rather than with the missing-view error.
      CheckBox enableLimitCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableLimitCheckBox == null) {
        break missingId;
      }

      id = R.id.footnoteLabel;
      TextView footnoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (footnoteLabel == null) {
        break missingId;
      }

      id = R.id.limitIsDescriptionLabel;
      TextView limitIsDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (limitIsDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.limitIsLabel;
      TextView limitIsLabel = ViewBindings.findChildViewById(rootView, id);
      if (limitIsLabel == null) {
        break missingId;
      }

      id = R.id.limitIsUnit;
      TextView limitIsUnit = ViewBindings.findChildViewById(rootView, id);
      if (limitIsUnit == null) {
        break missingId;
      }

      id = R.id.limitIsValueLabel;
      EditText limitIsValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (limitIsValueLabel == null) {
        break missingId;
      }

      id = R.id.limitSettingsContainerView;
      ConstraintLayout limitSettingsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (limitSettingsContainerView == null) {
        break missingId;
      }

      id = R.id.limitWithLabel;
      TextView limitWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (limitWithLabel == null) {
        break missingId;
      }

      id = R.id.limitWithValue;
      TextInputLayout limitWithValue = ViewBindings.findChildViewById(rootView, id);
      if (limitWithValue == null) {
        break missingId;
      }

      id = R.id.ticketsSoldLabel;
      TextView ticketsSoldLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSoldLabel == null) {
        break missingId;
      }

      id = R.id.ticketsSoldValueLabel;
      TextView ticketsSoldValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSoldValueLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateButton;
      // Order decides the message: if toolbar and updateButton were both absent, the block would
      // already have exited at toolbar, so only R.id.toolbar is reported.
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a missing child is reported before
      // a wrong root type would be.
      return new ActivityAdvertisementSettingsBinding((ConstraintLayout) rootView, advCostLabel,
          advCostValueLabel, descriptionLabel, enableLimitCheckBox, footnoteLabel,
          limitIsDescriptionLabel, limitIsLabel, limitIsUnit, limitIsValueLabel,
          limitSettingsContainerView, limitWithLabel, limitWithValue, ticketsSoldLabel,
          ticketsSoldValueLabel, toolbar, updateButton);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, such as one
    // ending in id/updateButton. It throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
