/*
 * Binds the views of the fragment_signin_organiserkey layout to typed final fields. Control runs
 * from either inflate overload, which builds the tree from the layout resource, into bind, which
 * looks up eleven required children by id and hands them with the root to the private constructor.
 * Instances can therefore only come from inflate or bind, and every field is set once. The root
 * must be a ConstraintLayout and each id must be present; the first absent id ends binding with a
 * NullPointerException that names it.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSigninOrganiserkeyBinding implements ViewBinding {
  /**
   * Top of the inflated tree, private and reached only through getRoot; typed as ConstraintLayout
   * because bind casts the root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetGrapple;

  @NonNull
  public final MaterialButton btnFragSigninBotsheetSignin;

  @NonNull
  public final MaterialTextView txtFragSigninBotsheetOrgkeyBody;

  @NonNull
  public final MaterialTextView txtFragSigninBotsheetOrgkeyTitle;

  @NonNull
  public final MaterialTextView txtFragSigninBotsheetOrgkeyTitle2;

  @NonNull
  public final MaterialTextView txtFragSigninBotsheetTerminalbody;

  @NonNull
  public final MaterialTextView txtFragSigninBotsheetTerminaltitle;

  @NonNull
  public final TextInputEditText txteditFragSigninBotsheetOrgkey;

  @NonNull
  public final TextInputEditText txteditFragSigninBotsheetTerminal;

  @NonNull
  public final TextInputLayout txtinputFragSigninBotsheetOrgkey;

  @NonNull
  public final TextInputLayout txtinputFragSigninBotsheetTerminal;

  /**
   * Private so that the only way in is bind, which has already rejected null for each view; the
   * constructor just stores the references it is given.
   */
  private FragmentSigninOrganiserkeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetGrapple, @NonNull MaterialButton btnFragSigninBotsheetSignin,
      @NonNull MaterialTextView txtFragSigninBotsheetOrgkeyBody,
      @NonNull MaterialTextView txtFragSigninBotsheetOrgkeyTitle,
      @NonNull MaterialTextView txtFragSigninBotsheetOrgkeyTitle2,
      @NonNull MaterialTextView txtFragSigninBotsheetTerminalbody,
      @NonNull MaterialTextView txtFragSigninBotsheetTerminaltitle,
      @NonNull TextInputEditText txteditFragSigninBotsheetOrgkey,
      @NonNull TextInputEditText txteditFragSigninBotsheetTerminal,
      @NonNull TextInputLayout txtinputFragSigninBotsheetOrgkey,
      @NonNull TextInputLayout txtinputFragSigninBotsheetTerminal) {
    this.rootView = rootView;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.btnFragSigninBotsheetSignin = btnFragSigninBotsheetSignin;
    this.txtFragSigninBotsheetOrgkeyBody = txtFragSigninBotsheetOrgkeyBody;
    this.txtFragSigninBotsheetOrgkeyTitle = txtFragSigninBotsheetOrgkeyTitle;
    this.txtFragSigninBotsheetOrgkeyTitle2 = txtFragSigninBotsheetOrgkeyTitle2;
    this.txtFragSigninBotsheetTerminalbody = txtFragSigninBotsheetTerminalbody;
    this.txtFragSigninBotsheetTerminaltitle = txtFragSigninBotsheetTerminaltitle;
    this.txteditFragSigninBotsheetOrgkey = txteditFragSigninBotsheetOrgkey;
    this.txteditFragSigninBotsheetTerminal = txteditFragSigninBotsheetTerminal;
    this.txtinputFragSigninBotsheetOrgkey = txtinputFragSigninBotsheetOrgkey;
    this.txtinputFragSigninBotsheetTerminal = txtinputFragSigninBotsheetTerminal;
  }

  /**
   * Returns the very root that was passed to bind, typed as ConstraintLayout, which the
   * ViewBinding interface allows as a covariant override of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has nothing to
   * build layout parameters from, so the root is left without LayoutParams until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentSigninOrganiserkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninOrganiserkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the layout's own root, not the parent,
    // which is what bind expects; the parent is still given so the root receives layout parameters
    // that fit it.
    View root = inflater.inflate(R.layout.fragment_signin_organiserkey, parent, false);
    // Attachment is done by hand instead; passing true with a null parent makes parent.addView
    // throw a NullPointerException before anything is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attachment, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSigninOrganiserkeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path with id still holding the id that was not found.
    missingId: {
      id = R.id.bottomSheetGrapple;
      // Lookups run in a fixed order and stop at the first miss: if the grapple image and the
      // sign-in button were both absent, only this first id would be reported, since the button is
      // never searched.
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
        break missingId;
      }

      id = R.id.btn_frag_signin_botsheet_signin;
      MaterialButton btnFragSigninBotsheetSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSigninBotsheetSignin == null) {
        break missingId;
      }

      id = R.id.txt_frag_signin_botsheet_orgkey_body;
      MaterialTextView txtFragSigninBotsheetOrgkeyBody = ViewBindings.findChildViewById(rootView, id);
      if (txtFragSigninBotsheetOrgkeyBody == null) {
        break missingId;
      }

      id = R.id.txt_frag_signin_botsheet_orgkey_title;
      MaterialTextView txtFragSigninBotsheetOrgkeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFragSigninBotsheetOrgkeyTitle == null) {
        break missingId;
      }

      id = R.id.txt_frag_signin_botsheet_orgkey_title2;
      MaterialTextView txtFragSigninBotsheetOrgkeyTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFragSigninBotsheetOrgkeyTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_frag_signin_botsheet_terminalbody;
      MaterialTextView txtFragSigninBotsheetTerminalbody = ViewBindings.findChildViewById(rootView, id);
      if (txtFragSigninBotsheetTerminalbody == null) {
        break missingId;
      }

      id = R.id.txt_frag_signin_botsheet_terminaltitle;
      MaterialTextView txtFragSigninBotsheetTerminaltitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFragSigninBotsheetTerminaltitle == null) {
        break missingId;
      }

      id = R.id.txtedit_frag_signin_botsheet_orgkey;
      TextInputEditText txteditFragSigninBotsheetOrgkey = ViewBindings.findChildViewById(rootView, id);
      if (txteditFragSigninBotsheetOrgkey == null) {
        break missingId;
      }

      id = R.id.txtedit_frag_signin_botsheet_terminal;
      TextInputEditText txteditFragSigninBotsheetTerminal = ViewBindings.findChildViewById(rootView, id);
      if (txteditFragSigninBotsheetTerminal == null) {
        break missingId;
      }

      id = R.id.txtinput_frag_signin_botsheet_orgkey;
      TextInputLayout txtinputFragSigninBotsheetOrgkey = ViewBindings.findChildViewById(rootView, id);
      if (txtinputFragSigninBotsheetOrgkey == null) {
        break missingId;
      }

      id = R.id.txtinput_frag_signin_botsheet_terminal;
      TextInputLayout txtinputFragSigninBotsheetTerminal = ViewBindings.findChildViewById(rootView, id);
      if (txtinputFragSigninBotsheetTerminal == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root of another type shows up
      // as a ClassCastException, not the missing-view message.
      return new FragmentSigninOrganiserkeyBinding((ConstraintLayout) rootView, bottomSheetGrapple,
          btnFragSigninBotsheetSignin, txtFragSigninBotsheetOrgkeyBody,
          txtFragSigninBotsheetOrgkeyTitle, txtFragSigninBotsheetOrgkeyTitle2,
          txtFragSigninBotsheetTerminalbody, txtFragSigninBotsheetTerminaltitle,
          txteditFragSigninBotsheetOrgkey, txteditFragSigninBotsheetTerminal,
          txtinputFragSigninBotsheetOrgkey, txtinputFragSigninBotsheetTerminal);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, so the message ends
    // in id/bottomSheetGrapple instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
