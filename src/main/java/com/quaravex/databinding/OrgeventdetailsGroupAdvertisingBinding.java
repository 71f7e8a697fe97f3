/*
 * Binds a ConstraintLayout panel of eleven text views, one SwitchCompat and one ImageView, and
 * exposes each as a public final field. Both inflate overloads funnel into bind, which looks the
 * thirteen children up one after another in declared order, reusing a single id variable. A lookup
 * that returns null breaks out of the labelled block with that id still set, so the code after the
 * block turns it into a resource name and throws a NullPointerException. Only when all thirteen
 * are found does the private constructor run, so a half-filled binding cannot be returned.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class OrgeventdetailsGroupAdvertisingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advertisingEarningsLabel;

  @NonNull
  public final TextView advertisingEarningsValue;

  /**
   * The only field with on/off state; the layout must use SwitchCompat or a subclass for this id.
   */
  @NonNull
  public final SwitchCompat advertisingEnableSwitch;

  @NonNull
  public final TextView advertisingReadMore;

  @NonNull
  public final TextView advertisingSalesUpliftLabel;

  @NonNull
  public final TextView advertisingSalesUpliftValue;

  /**
   * Declared as a TextView, so callers see only TextView methods through this field even if the
   * layout uses a subclass.
   */
  @NonNull
  public final TextView advertisingSettingsButton;

  @NonNull
  public final TextView advertisingTicketsSoldLabel;

  @NonNull
  public final TextView advertisingTicketsSoldValue;

  @NonNull
  public final TextView advertisingTitle;

  @NonNull
  public final TextView advertisingUpliftText;

  @NonNull
  public final TextView advertisingUpliftValue;

  /**
   * Bound from the iv_ba_tooltip id; the only ImageView in this binding.
   */
  @NonNull
  public final ImageView ivBaTooltip;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private OrgeventdetailsGroupAdvertisingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advertisingEarningsLabel, @NonNull TextView advertisingEarningsValue,
      @NonNull SwitchCompat advertisingEnableSwitch, @NonNull TextView advertisingReadMore,
      @NonNull TextView advertisingSalesUpliftLabel,
      @NonNull TextView advertisingSalesUpliftValue,
      @NonNull TextView advertisingSettingsButton,
      @NonNull TextView advertisingTicketsSoldLabel,
      @NonNull TextView advertisingTicketsSoldValue, @NonNull TextView advertisingTitle,
      @NonNull TextView advertisingUpliftText, @NonNull TextView advertisingUpliftValue,
      @NonNull ImageView ivBaTooltip) {
    this.rootView = rootView;
    this.advertisingEarningsLabel = advertisingEarningsLabel;
    this.advertisingEarningsValue = advertisingEarningsValue;
    this.advertisingEnableSwitch = advertisingEnableSwitch;
    this.advertisingReadMore = advertisingReadMore;
    this.advertisingSalesUpliftLabel = advertisingSalesUpliftLabel;
    this.advertisingSalesUpliftValue = advertisingSalesUpliftValue;
    this.advertisingSettingsButton = advertisingSettingsButton;
    this.advertisingTicketsSoldLabel = advertisingTicketsSoldLabel;
    this.advertisingTicketsSoldValue = advertisingTicketsSoldValue;
    this.advertisingTitle = advertisingTitle;
    this.advertisingUpliftText = advertisingUpliftText;
    this.advertisingUpliftValue = advertisingUpliftValue;
    this.ivBaTooltip = ivBaTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgeventdetailsGroupAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgeventdetailsGroupAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching and makes it return the panel root, which
    // bind needs; the parent, if given, still sets the root's layout params, and attachToParent
    // true requires it to be non-null.
    View root = inflater.inflate(R.layout.orgeventdetails_group_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgeventdetailsGroupAdvertisingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error message.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, which decides which id is reported when
      // several views are missing.
      id = R.id.advertisingEarningsLabel;
      TextView advertisingEarningsLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertisingEarningsLabel == null) {
        break missingId;
      }

      id = R.id.advertisingEarningsValue;
      TextView advertisingEarningsValue = ViewBindings.findChildViewById(rootView, id);
      if (advertisingEarningsValue == null) {
        break missingId;
      }

      id = R.id.advertisingEnableSwitch;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // SwitchCompat throws ClassCastException instead of reaching the missing-view path.
      SwitchCompat advertisingEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (advertisingEnableSwitch == null) {
        break missingId;
      }

      id = R.id.advertisingReadMore;
      TextView advertisingReadMore = ViewBindings.findChildViewById(rootView, id);
      if (advertisingReadMore == null) {
        break missingId;
      }

      id = R.id.advertisingSalesUpliftLabel;
      TextView advertisingSalesUpliftLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertisingSalesUpliftLabel == null) {
        break missingId;
      }

      id = R.id.advertisingSalesUpliftValue;
      TextView advertisingSalesUpliftValue = ViewBindings.findChildViewById(rootView, id);
      if (advertisingSalesUpliftValue == null) {
        break missingId;
      }

      id = R.id.advertisingSettingsButton;
      TextView advertisingSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (advertisingSettingsButton == null) {
        break missingId;
      }

      id = R.id.advertisingTicketsSoldLabel;
      TextView advertisingTicketsSoldLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertisingTicketsSoldLabel == null) {
        break missingId;
      }

      id = R.id.advertisingTicketsSoldValue;
      TextView advertisingTicketsSoldValue = ViewBindings.findChildViewById(rootView, id);
      if (advertisingTicketsSoldValue == null) {
        break missingId;
      }

      id = R.id.advertisingTitle;
      TextView advertisingTitle = ViewBindings.findChildViewById(rootView, id);
      if (advertisingTitle == null) {
        break missingId;
      }

      id = R.id.advertisingUpliftText;
      TextView advertisingUpliftText = ViewBindings.findChildViewById(rootView, id);
      if (advertisingUpliftText == null) {
        break missingId;
      }

      id = R.id.advertisingUpliftValue;
      TextView advertisingUpliftValue = ViewBindings.findChildViewById(rootView, id);
      if (advertisingUpliftValue == null) {
        break missingId;
      }

      // Last lookup; a missing ivBaTooltip is reported only after all twelve earlier views were
      // found.
      id = R.id.iv_ba_tooltip;
      ImageView ivBaTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivBaTooltip == null) {
        break missingId;
      }

      // The cast needs the panel root to be a ConstraintLayout, or ClassCastException is thrown
      // after every lookup succeeded.
      return new OrgeventdetailsGroupAdvertisingBinding((ConstraintLayout) rootView,
          advertisingEarningsLabel, advertisingEarningsValue, advertisingEnableSwitch,
          advertisingReadMore, advertisingSalesUpliftLabel, advertisingSalesUpliftValue,
          advertisingSettingsButton, advertisingTicketsSoldLabel, advertisingTicketsSoldValue,
          advertisingTitle, advertisingUpliftText, advertisingUpliftValue, ivBaTooltip);
    }
    // If advertisingTitle and everything after it are missing, id holds R.id.advertisingTitle, the
    // message names that entry, and the three later ids are never tried. The local String and the
    // block label share a name but live in separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
