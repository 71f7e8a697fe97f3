/*
 * Binds the layout R.layout.activity_create_edit_user: a LinearLayout root holding text input
 * fields with their icons, a profile picture area, a WebView, buttons, a scroll view and a
 * toolbar. The inflate overloads build the tree and pass its root to bind. bind resolves each
 * child by id in a fixed order and either returns a complete binding or throws with the first
 * missing id. One field, createUserView, is not looked up but is the root view itself, so it holds
 * the same object as rootView.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.quaravex.controllers.custom.InteractiveScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCreateEditUserBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and createUserView refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImageButton;

  @NonNull
  public final TextView chooseCountry;

  @NonNull
  public final TextView chooseFacebook;

  @NonNull
  public final TextView chosenCountry;

  @NonNull
  public final LinearLayout contentCreateUser;

  @NonNull
  public final Button createUserButton;

  /**
   * This class loads nothing into the WebView; it only holds the reference.
   */
  @NonNull
  public final WebView createUserTerms;

  /**
   * Not looked up by id: bind sets it to the root, so it is never reported missing and is the same
   * object getRoot() returns.
   */
  @NonNull
  public final LinearLayout createUserView;

  @NonNull
  public final Button deleteUserButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final LinearLayout facebookLayout;

  @NonNull
  public final ImageView imgviewActCreateuserEmailIcon;

  @NonNull
  public final ImageView imgviewActCreateuserPasswordIcon;

  @NonNull
  public final ImageView imgviewActCreateuserProfilenameIcon;

  @NonNull
  public final ImageView imgviewActCreateuserResetpasswordIcon;

  @NonNull
  public final TextInputEditText nameField;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  /**
   * The editable TextInputEditText fields and their TextInputLayout wrappers are bound as separate
   * fields, so callers reach the field and the surrounding layout independently.
   */
  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout profilePicureLayout;

  @NonNull
  public final TextInputEditText resetPasswordField;

  @NonNull
  public final TextInputLayout resetPasswordTextInputLayout;

  /**
   * The declared type is the project's InteractiveScrollView, so the view with this id in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final InteractiveScrollView scrollViewEdit;

  @NonNull
  public final LinearLayout selectCountryLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so only bind creates instances. Many parameters share a type, such as the four
   * ImageView icons, so a swapped argument would still compile and bind the wrong view; the order
   * must match the call in bind.
   */
  private ActivityCreateEditUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImageButton, @NonNull TextView chooseCountry,
      @NonNull TextView chooseFacebook, @NonNull TextView chosenCountry,
      @NonNull LinearLayout contentCreateUser, @NonNull Button createUserButton,
      @NonNull WebView createUserTerms, @NonNull LinearLayout createUserView,
      @NonNull Button deleteUserButton, @NonNull TextInputEditText emailField,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull LinearLayout facebookLayout,
      @NonNull ImageView imgviewActCreateuserEmailIcon,
      @NonNull ImageView imgviewActCreateuserPasswordIcon,
      @NonNull ImageView imgviewActCreateuserProfilenameIcon,
      @NonNull ImageView imgviewActCreateuserResetpasswordIcon, @NonNull TextInputEditText nameField,
      @NonNull TextInputLayout nameTextInputLayout, @NonNull TextInputEditText passwordField,
      @NonNull LinearLayout passwordLayout, @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout profilePicureLayout,
      @NonNull TextInputEditText resetPasswordField,
      @NonNull TextInputLayout resetPasswordTextInputLayout,
      @NonNull InteractiveScrollView scrollViewEdit, @NonNull LinearLayout selectCountryLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.chooseCountry = chooseCountry;
    this.chooseFacebook = chooseFacebook;
    this.chosenCountry = chosenCountry;
    this.contentCreateUser = contentCreateUser;
    this.createUserButton = createUserButton;
    this.createUserTerms = createUserTerms;
    this.createUserView = createUserView;
    this.deleteUserButton = deleteUserButton;
    this.emailField = emailField;
    this.emailTextInputLayout = emailTextInputLayout;
    this.facebookLayout = facebookLayout;
    this.imgviewActCreateuserEmailIcon = imgviewActCreateuserEmailIcon;
    this.imgviewActCreateuserPasswordIcon = imgviewActCreateuserPasswordIcon;
    this.imgviewActCreateuserProfilenameIcon = imgviewActCreateuserProfilenameIcon;
    this.imgviewActCreateuserResetpasswordIcon = imgviewActCreateuserResetpasswordIcon;
    this.nameField = nameField;
    this.nameTextInputLayout = nameTextInputLayout;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.profileImage = profileImage;
    this.profilePicureLayout = profilePicureLayout;
    this.resetPasswordField = resetPasswordField;
    this.resetPasswordTextInputLayout = resetPasswordTextInputLayout;
    this.scrollViewEdit = scrollViewEdit;
    this.selectCountryLayout = selectCountryLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned detached and its root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not parent; parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_edit_user, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the attach, so a missing view throws while the tree is already inside parent.
    return bind(root);
  }

  /**
   * Requires a view whose children contain every id below. Ids on rootView itself are not matched,
   * because findChildViewById searches only through the root's children and their subtrees.
   */
  @NonNull
  public static ActivityCreateEditUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A null lookup leaves the block with id set to that lookup's resource, skipping the return;
    // every found view falls through to the next check.
    missingId: {
      id = R.id.addImageButton;
      ImageView addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.chooseCountry;
      TextView chooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountry == null) {
        break missingId;
      }

      id = R.id.chooseFacebook;
      TextView chooseFacebook = ViewBindings.findChildViewById(rootView, id);
      if (chooseFacebook == null) {
        break missingId;
      }

      id = R.id.chosenCountry;
      TextView chosenCountry = ViewBindings.findChildViewById(rootView, id);
      if (chosenCountry == null) {
        break missingId;
      }

      // Ids written with underscores map to camelCase names, so content_create_user is stored as
      // contentCreateUser.
      id = R.id.content_create_user;
      LinearLayout contentCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (contentCreateUser == null) {
        break missingId;
      }

      id = R.id.createUserButton;
      Button createUserButton = ViewBindings.findChildViewById(rootView, id);
      if (createUserButton == null) {
        break missingId;
      }

      id = R.id.createUserTerms;
      // Assigned to WebView via the generic lookup, so a view of another type with this id throws
      // ClassCastException here.
      WebView createUserTerms = ViewBindings.findChildViewById(rootView, id);
      if (createUserTerms == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. If the root is not a LinearLayout, bind
      // throws ClassCastException even when, say, deleteUserButton is also missing, because that
      // lookup comes later.
      LinearLayout createUserView = (LinearLayout) rootView;

      id = R.id.deleteUserButton;
      Button deleteUserButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserButton == null) {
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

      id = R.id.facebookLayout;
      LinearLayout facebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      // The four icon lookups all yield ImageView, so their order here is what ties each resource
      // id to its field.
      id = R.id.imgview_act_createuser_email_icon;
      ImageView imgviewActCreateuserEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgviewActCreateuserEmailIcon == null) {
        break missingId;
      }

      id = R.id.imgview_act_createuser_password_icon;
      ImageView imgviewActCreateuserPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgviewActCreateuserPasswordIcon == null) {
        break missingId;
      }

      id = R.id.imgview_act_createuser_profilename_icon;
      ImageView imgviewActCreateuserProfilenameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgviewActCreateuserProfilenameIcon == null) {
        break missingId;
      }

      id = R.id.imgview_act_createuser_resetpassword_icon;
      ImageView imgviewActCreateuserResetpasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgviewActCreateuserResetpasswordIcon == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextInputEditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.name_text_input_layout;
      TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordField;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      // Assigned to CircleImageView, a subclass of ImageView, so a plain ImageView with this id
      // would fail the cast.
      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_picure_layout;
      RelativeLayout profilePicureLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicureLayout == null) {
        break missingId;
      }

      id = R.id.resetPasswordField;
      TextInputEditText resetPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordField == null) {
        break missingId;
      }

      id = R.id.resetPassword_text_input_layout;
      TextInputLayout resetPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewEdit;
      InteractiveScrollView scrollViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEdit == null) {
        break missingId;
      }

      id = R.id.select_country_layout;
      LinearLayout selectCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup; if toolbar and toolbarTitle were both absent, the block would already have
      // left at toolbar, so the message names R.id.toolbar only.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast again for the constructor; after the earlier cast for createUserView
      // succeeded, this one cannot fail.
      return new ActivityCreateEditUserBinding((LinearLayout) rootView, addImageButton, chooseCountry,
          chooseFacebook, chosenCountry, contentCreateUser, createUserButton, createUserTerms,
          createUserView, deleteUserButton, emailField, emailTextInputLayout, facebookLayout,
          imgviewActCreateuserEmailIcon, imgviewActCreateuserPasswordIcon,
          imgviewActCreateuserProfilenameIcon, imgviewActCreateuserResetpasswordIcon, nameField,
          nameTextInputLayout, passwordField, passwordLayout, passwordTextInputLayout, profileImage,
          profilePicureLayout, resetPasswordField, resetPasswordTextInputLayout, scrollViewEdit,
          selectCountryLayout, toolbar, toolbarTitle);
    }
    // getResourceName gives the full name package:type/entry, for example one ending in
    // id/toolbarTitle. It throws Resources.NotFoundException for an id these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carrying that name is how a missing view is reported; no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
