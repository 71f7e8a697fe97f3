/*
 * Binds the fragment_till_confirm layout, a RelativeLayout root with the buttonCash and
 * buttonCreditCard buttons, a basket ListView and two TextViews, to final fields. inflate builds
 * the tree and passes the root to bind, which resolves the five ids in order and calls the private
 * constructor only when every one is found; the first missing id is reported by resource name in a
 * NullPointerException.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class FragmentTillConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCash;

  @NonNull
  public final Button buttonCreditCard;

  @NonNull
  public final ListView listViewBasketConfirm;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textInBasket;

  private FragmentTillConfirmBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCash,
      @NonNull Button buttonCreditCard, @NonNull ListView listViewBasketConfirm,
      @NonNull TextView textAmount, @NonNull TextView textInBasket) {
    this.rootView = rootView;
    this.buttonCash = buttonCash;
    this.buttonCreditCard = buttonCreditCard;
    this.listViewBasketConfirm = listViewBasketConfirm;
    this.textAmount = textAmount;
    this.textInBasket = textInBasket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTillConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so it returns the layout root itself; attachment, if asked
   * for, happens afterwards through addView and needs a non-null parent.
   */
  @NonNull
  public static FragmentTillConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_till_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTillConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the constructor to the error path; e.g. if textAmount and
    // textInBasket are both missing, id holds textAmount's id when the block is left.
    missingId: {
      id = R.id.buttonCash;
      Button buttonCash = ViewBindings.findChildViewById(rootView, id);
      if (buttonCash == null) {
        break missingId;
      }

      id = R.id.buttonCreditCard;
      Button buttonCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreditCard == null) {
        break missingId;
      }

      id = R.id.listViewBasketConfirm;
      ListView listViewBasketConfirm = ViewBindings.findChildViewById(rootView, id);
      if (listViewBasketConfirm == null) {
        break missingId;
      }

      id = R.id.textAmount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textInBasket;
      TextView textInBasket = ViewBindings.findChildViewById(rootView, id);
      if (textInBasket == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check; a root of another type gives a
      // ClassCastException rather than the missing-view message.
      return new FragmentTillConfirmBinding((RelativeLayout) rootView, buttonCash, buttonCreditCard,
          listViewBasketConfirm, textAmount, textInBasket);
    }
    // Resolves the numeric id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
