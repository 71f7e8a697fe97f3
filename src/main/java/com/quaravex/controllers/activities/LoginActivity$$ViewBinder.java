/*
 * Connects LoginActivity's nine views to its fields after the base binder has bound its own: the
 * failure label, the email and password input layouts with their edit fields, the row that holds
 * the password, the login and forgot-password buttons, and the toolbar title. Each lookup goes
 * through findRequiredView, so a layout missing any of these ids fails at bind time. unbind nulls
 * all nine again.
 */
package com.quaravex.controllers.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.login_failed, "field 'loginFailed'");
    target.loginFailed = (TextView) finder.castView(view, R.id.login_failed, "field 'loginFailed'");
    view = finder.findRequiredView(source, R.id.email_text_input_layout, "field 'emailTextInputLayout'");
    target.emailTextInputLayout = (TextInputLayout) finder.castView(view, R.id.email_text_input_layout, "field 'emailTextInputLayout'");
    view = finder.findRequiredView(source, R.id.password_text_input_layout, "field 'passwordTextInputLayout'");
    target.passwordTextInputLayout = (TextInputLayout) finder.castView(view, R.id.password_text_input_layout, "field 'passwordTextInputLayout'");
    // The fields are bound as TextInputEditText, not plain EditText, and sit inside the input
    // layouts bound above, which carry their hints.
    view = finder.findRequiredView(source, R.id.emailField, "field 'emailField'");
    target.emailField = (TextInputEditText) finder.castView(view, R.id.emailField, "field 'emailField'");
    view = finder.findRequiredView(source, R.id.passwordField, "field 'passwordField'");
    target.passwordField = (TextInputEditText) finder.castView(view, R.id.passwordField, "field 'passwordField'");
    // LoginActivity reads this row's visibility to decide whether a tap checks the email or
    // performs the login, so it must be bound before the first performLogin.
    view = finder.findRequiredView(source, R.id.password_layout, "field 'passwordLayout'");
    target.passwordLayout = (LinearLayout) finder.castView(view, R.id.password_layout, "field 'passwordLayout'");
    view = finder.findRequiredView(source, R.id.loginButton, "field 'loginButton'");
    target.loginButton = (Button) finder.castView(view, R.id.loginButton, "field 'loginButton'");
    view = finder.findRequiredView(source, R.id.forgottenPasswordButton, "field 'forgottenPasswordButton'");
    target.forgottenPasswordButton = (Button) finder.castView(view, R.id.forgottenPasswordButton, "field 'forgottenPasswordButton'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
  }

  /**
   * Runs the base unbind, then drops every view reference this binder set.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.loginFailed = null;
    target.emailTextInputLayout = null;
    target.passwordTextInputLayout = null;
    target.emailField = null;
    target.passwordField = null;
    target.passwordLayout = null;
    target.loginButton = null;
    target.forgottenPasswordButton = null;
    target.toolbarTitle = null;
  }
}
