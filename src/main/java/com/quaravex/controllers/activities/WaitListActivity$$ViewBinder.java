/*
 * Copies the wait-list screen's views into the activity's fields when the layout is bound, and
 * clears them again on unbind. bind first lets the base binder fill the inherited fields. It then
 * looks up each of thirteen ids in source and stores the view, cast to the field's type, in the
 * matching field of target. unbind calls the base unbind and sets the same thirteen fields back to
 * null, so each field assigned in bind has a matching clear in unbind.
 */
package com.quaravex.controllers.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class WaitListActivity$$ViewBinder<T extends WaitListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs before any subclass field is touched, so the inherited views are in
    // place first and this class only adds the fields declared on WaitListActivity.
    super.bind(finder, target, source);

    // One scratch variable is reused for every lookup. findRequiredView fails when the id is
    // absent and castView fails on a view of the wrong type, so a layout change makes bind fail
    // rather than leave a field null. The quoted field name is only used in that error message.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    // wait_list_view is the container the activity listens on to hide the keyboard.
    view = finder.findRequiredView(source, R.id.wait_list_view, "field 'waitListView'");
    target.waitListView = finder.castView(view, R.id.wait_list_view, "field 'waitListView'");
    // The two row containers must exist in the layout even though the activity hides them in leave
    // mode.
    view = finder.findRequiredView(source, R.id.name_layout, "field 'linearLayoutName'");
    target.linearLayoutName = finder.castView(view, R.id.name_layout, "field 'linearLayoutName'");
    view = finder.findRequiredView(source, R.id.amount_layout, "field 'linearLayoutAmount'");
    target.linearLayoutAmount = finder.castView(view, R.id.amount_layout, "field 'linearLayoutAmount'");
    view = finder.findRequiredView(source, R.id.name_text_input_layout, "field 'nameLayout'");
    target.nameLayout = finder.castView(view, R.id.name_text_input_layout, "field 'nameLayout'");
    view = finder.findRequiredView(source, R.id.email_text_input_layout, "field 'emailLayout'");
    target.emailLayout = finder.castView(view, R.id.email_text_input_layout, "field 'emailLayout'");
    view = finder.findRequiredView(source, R.id.amount_text_input_layout, "field 'amountLayout'");
    target.amountLayout = finder.castView(view, R.id.amount_text_input_layout, "field 'amountLayout'");
    view = finder.findRequiredView(source, R.id.nameField, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.nameField, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.emailField, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.emailField, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.amountField, "field 'amountEditText'");
    target.amountEditText = finder.castView(view, R.id.amountField, "field 'amountEditText'");
    view = finder.findRequiredView(source, R.id.subscribe_checkbox, "field 'subscribeCheckbox'");
    target.subscribeCheckbox = finder.castView(view, R.id.subscribe_checkbox, "field 'subscribeCheckbox'");
    view = finder.findRequiredView(source, R.id.wait_list_button, "field 'waitListButton'");
    target.waitListButton = finder.castView(view, R.id.wait_list_button, "field 'waitListButton'");
  }

  @Override
  public void unbind(T target) {
    // The inherited fields are cleared first, then the subclass ones. After this any access to
    // these fields returns null until bind runs again.
    super.unbind(target);

    target.toolbar = null;
    target.toolbarTitle = null;
    target.waitListView = null;
    target.linearLayoutName = null;
    target.linearLayoutAmount = null;
    target.nameLayout = null;
    target.emailLayout = null;
    target.amountLayout = null;
    target.nameEditText = null;
    target.emailEditText = null;
    target.amountEditText = null;
    target.subscribeCheckbox = null;
    target.waitListButton = null;
  }
}
