/*
 * Binds the views of a TerminalActivity's layout onto its fields, after the parent binder has
 * bound the base activity's views, and clears those fields again on unbind. Each view is looked up
 * by id with findRequiredView and then cast to the declared type of its field. The quoted field
 * name in each call is only used to describe a missing or mistyped view in the error ButterKnife
 * raises.
 */
package com.quaravex.controllers.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.quaravex.R;

public class TerminalActivity$$ViewBinder<T extends com.quaravex.controllers.activities.TerminalActivity>
    extends com.quaravex.controllers.activities.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the fields inherited from the base activity are bound before this class's own
    // fields.
    super.bind(finder, target, source);

    View view;
    // Each pair below must stay in step with activity_terminal: a missing id or a view of another
    // type makes binding fail for the whole activity.
    view = finder.findRequiredView(source, R.id.editTextTerminal, "field 'terminalEditText'");
    target.terminalEditText = finder.castView(view, R.id.editTextTerminal, "field 'terminalEditText'");
    view = finder.findRequiredView(source, R.id.buttonConfirmTerminal, "field 'confirmButton'");
    target.confirmButton = finder.castView(view, R.id.buttonConfirmTerminal, "field 'confirmButton'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.terminalExplanation, "field 'terminalExplanation'");
    target.terminalExplanation = finder.castView(view, R.id.terminalExplanation, "field 'terminalExplanation'");
    view = finder.findRequiredView(source, R.id.terminal_refresh_icon, "field 'refreshButton'");
    target.refreshButton = finder.castView(view, R.id.terminal_refresh_icon, "field 'refreshButton'");
    view = finder.findRequiredView(source, R.id.terminal_progressbar, "field 'refreshProgressBar'");
    target.refreshProgressBar = finder.castView(view, R.id.terminal_progressbar, "field 'refreshProgressBar'");
    view = finder.findRequiredView(source, R.id.type_terminal_name_layout, "field 'typeTerminalLayout'");
    target.typeTerminalLayout = finder.castView(view, R.id.type_terminal_name_layout, "field 'typeTerminalLayout'");
    view = finder.findRequiredView(source, R.id.select_terminal_name_layout, "field 'selectTerminalLayout'");
    target.selectTerminalLayout = finder.castView(view, R.id.select_terminal_name_layout, "field 'selectTerminalLayout'");
    view = finder.findRequiredView(source, R.id.terminal_select_name_text, "field 'selectNameText'");
    target.selectNameText = finder.castView(view, R.id.terminal_select_name_text, "field 'selectNameText'");
    view = finder.findRequiredView(source, R.id.content_terminal, "field 'terminalContent'");
    target.terminalContent = finder.castView(view, R.id.content_terminal, "field 'terminalContent'");
  }

  @Override
  public void unbind(T target) {
    // The parent clears the inherited fields; the lines below null this class's fields so the
    // activity keeps no references to the views of a torn-down layout.
    super.unbind(target);

    target.terminalEditText = null;
    target.confirmButton = null;
    target.toolbarTitle = null;
    target.terminalExplanation = null;
    target.refreshButton = null;
    target.refreshProgressBar = null;
    target.typeTerminalLayout = null;
    target.selectTerminalLayout = null;
    target.selectNameText = null;
    target.terminalContent = null;
  }
}
