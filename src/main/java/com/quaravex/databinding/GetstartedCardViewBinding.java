/*
 * Binds getstarted_card_view, rooted at a ConstraintLayout, to an ImageView, a MaterialCardView
 * and a MaterialTextView found by id. inflate produces the view tree and bind resolves each child.
 * bind returns a binding only when all are present, and otherwise throws a NullPointerException
 * naming the first absent id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class GetstartedCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewGetstartedCard;

  @NonNull
  public final MaterialCardView matcardGetstartedCardview;

  @NonNull
  public final MaterialTextView txtGetstartedCard;

  private GetstartedCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewGetstartedCard,
      @NonNull MaterialCardView matcardGetstartedCardview,
      @NonNull MaterialTextView txtGetstartedCard) {
    this.rootView = rootView;
    this.imgViewGetstartedCard = imgViewGetstartedCard;
    this.matcardGetstartedCardview = matcardGetstartedCardview;
    this.txtGetstartedCard = txtGetstartedCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetstartedCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetstartedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching with a null parent
    // would throw at addView.
    View root = inflater.inflate(R.layout.getstarted_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetstartedCardViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Order matters for the message: imgView_getstarted_card is tried first. If it and
    // txt_getstarted_card are both missing, only imgView_getstarted_card is reported.
    missingId: {
      id = R.id.imgView_getstarted_card;
      // Only descendants of rootView are searched, so a root view carrying this id would not be
      // found.
      ImageView imgViewGetstartedCard = ViewBindings.findChildViewById(rootView, id);
      if (imgViewGetstartedCard == null) {
        break missingId;
      }

      id = R.id.matcard_getstarted_cardview;
      MaterialCardView matcardGetstartedCardview = ViewBindings.findChildViewById(rootView, id);
      if (matcardGetstartedCardview == null) {
        break missingId;
      }

      id = R.id.txt_getstarted_card;
      MaterialTextView txtGetstartedCard = ViewBindings.findChildViewById(rootView, id);
      if (txtGetstartedCard == null) {
        break missingId;
      }

      return new GetstartedCardViewBinding((ConstraintLayout) rootView, imgViewGetstartedCard,
          matcardGetstartedCardview, txtGetstartedCard);
    }
    // getResourceName gives the full package:id/name form of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
