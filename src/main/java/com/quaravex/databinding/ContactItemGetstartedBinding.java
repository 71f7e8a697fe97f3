/*
 * Binds one contact row layout: a constraint root with an add button, a round image, a text
 * container and two text views. bind checks the five children in declaration order and constructs
 * the binding only when all are present. The first child that is missing stops the process with an
 * exception naming it. bind also accepts an already inflated row, so a view created elsewhere can
 * be wrapped without inflating again.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactItemGetstartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddphoneAddfriend;

  /**
   * The image type comes from a circular image view library; bind looks it up like any other
   * child.
   */
  @NonNull
  public final CircleImageView imgContactitem;

  /**
   * A container found by its own id; the two text views are looked up from the root, not through
   * this view.
   */
  @NonNull
  public final LinearLayoutCompat linlayAddphoneFriendnameSocialmedia;

  @NonNull
  public final MaterialTextView txtContactitemFriendname;

  @NonNull
  public final MaterialTextView txtContactitemFriendplatform;

  /**
   * Every argument has passed a null check in bind, and the constructor only stores them.
   */
  private ContactItemGetstartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddphoneAddfriend, @NonNull CircleImageView imgContactitem,
      @NonNull LinearLayoutCompat linlayAddphoneFriendnameSocialmedia,
      @NonNull MaterialTextView txtContactitemFriendname,
      @NonNull MaterialTextView txtContactitemFriendplatform) {
    this.rootView = rootView;
    this.btnAddphoneAddfriend = btnAddphoneAddfriend;
    this.imgContactitem = imgContactitem;
    this.linlayAddphoneFriendnameSocialmedia = linlayAddphoneFriendnameSocialmedia;
    this.txtContactitemFriendname = txtContactitemFriendname;
    this.txtContactitemFriendplatform = txtContactitemFriendplatform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row's layout_* attributes are not applied until it is added to a
   * container.
   */
  @NonNull
  public static ContactItemGetstartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemGetstartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from the row's XML even though
    // attachment is false; the row is added to parent only in the branch below.
    View root = inflater.inflate(R.layout.contact_item_getstarted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemGetstartedBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the constructor and reaches the exception with id still set to the failed
    // lookup.
    missingId: {
      id = R.id.btn_addphone_addfriend;
      MaterialButton btnAddphoneAddfriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddphoneAddfriend == null) {
        break missingId;
      }

      id = R.id.img_contactitem;
      CircleImageView imgContactitem = ViewBindings.findChildViewById(rootView, id);
      if (imgContactitem == null) {
        break missingId;
      }

      id = R.id.linlay_addphone_friendname_socialmedia;
      LinearLayoutCompat linlayAddphoneFriendnameSocialmedia = ViewBindings.findChildViewById(rootView, id);
      if (linlayAddphoneFriendnameSocialmedia == null) {
        break missingId;
      }

      id = R.id.txt_contactitem_friendname;
      // Returns null when no view under the root carries this id, which sends control out of the
      // block.
      MaterialTextView txtContactitemFriendname = ViewBindings.findChildViewById(rootView, id);
      if (txtContactitemFriendname == null) {
        break missingId;
      }

      id = R.id.txt_contactitem_friendplatform;
      MaterialTextView txtContactitemFriendplatform = ViewBindings.findChildViewById(rootView, id);
      if (txtContactitemFriendplatform == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the root to be one; otherwise ClassCastException is
      // thrown after all five lookups have succeeded.
      return new ContactItemGetstartedBinding((ConstraintLayout) rootView, btnAddphoneAddfriend,
          imgContactitem, linlayAddphoneFriendnameSocialmedia, txtContactitemFriendname,
          txtContactitemFriendplatform);
    }
    // Reached only through a break, when id holds the first of the five ids whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
