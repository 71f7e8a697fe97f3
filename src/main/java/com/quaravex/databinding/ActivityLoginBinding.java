/*
 * Holds typed references to the views of the login screen layout, so callers read them as fields
 * instead of searching the view tree. Both inflate overloads inflate the layout and hand the root
 * to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up each
 * required view in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The references are set once in the private constructor and never change, and getRoot
 * returns the root LinearLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and non-null once bind returns, so code holding a binding needs no null
 * checks on its views.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object as loginView; kept private and exposed through getRoot with its exact LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final Button forgottenPasswordButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginFailed;

  /**
   * Not found by id: bind stores the root view itself here.
   */
  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that instances come only from bind, after it has checked every argument for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText emailField, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull Button forgottenPasswordButton, @NonNull Button loginButton,
      @NonNull TextView loginFailed, @NonNull LinearLayout loginView,
      @NonNull TextInputEditText passwordField, @NonNull LinearLayout passwordLayout,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.emailTextInputLayout = emailTextInputLayout;
    this.forgottenPasswordButton = forgottenPasswordButton;
    this.loginButton = loginButton;
    this.loginFailed = loginFailed;
    this.loginView = loginView;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own layout
   * attributes are ignored until it is added somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so it can build layout params, but attaching is done
   * afterwards with addView; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast both for loginView and for the constructor's
   * root argument.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing only the first one in this
      // sequence is named in the exception.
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

      id = R.id.forgottenPasswordButton;
      Button forgottenPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_failed;
      TextView loginFailed = ViewBindings.findChildViewById(rootView, id);
      if (loginFailed == null) {
        break missingId;
      }

      // A root of another type fails here with a ClassCastException, after the first five lookups
      // have already succeeded.
      LinearLayout loginView = (LinearLayout) rootView;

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

      return new ActivityLoginBinding((LinearLayout) rootView, emailField, emailTextInputLayout,
          forgottenPasswordButton, loginButton, loginFailed, loginView, passwordField,
          passwordLayout, passwordTextInputLayout, toolbar, toolbarTitle);
    }
    // Turns the numeric id into its full resource name for the message, such as
    // "com.quaravex:id/login_failed".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails at bind time with the resource name, rather than
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
