/*
 * Connects the forgotten-password screen's email field, request button and toolbar title to the
 * activity's fields through ButterKnife's finder, after the base binder has bound its own views.
 * bind must run before the activity reads these fields, and findRequiredView throws when an id is
 * absent from the inflated layout. unbind clears them again.
 */
package com.quaravex.controllers.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;

public class ForgottenPasswordActivity$$ViewBinder<T extends ForgottenPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.emailField, "field 'emailField'");
    target.emailField = (EditText) finder.castView(view, R.id.emailField, "field 'emailField'");
    view = finder.findRequiredView(source, R.id.requestForgottenPasswordButton, "field 'requestForgottenPasswordButton'");
    target.requestForgottenPasswordButton = (Button) finder.castView(view, R.id.requestForgottenPasswordButton, "field 'requestForgottenPasswordButton'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
  }

  /**
   * The base unbind runs first; the activity's own references are then nulled so it stops holding
   * views from a torn-down layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.emailField = null;
    target.requestForgottenPasswordButton = null;
    target.toolbarTitle = null;
  }
}
