/*
 * Binds the ten view fields of TransferDialog to the views of its inflated layout, and clears them
 * again. bind looks up each view by resource id through the finder and casts it to the type of the
 * field it is stored in. unbind sets every one of those fields back to null so the dialog no
 * longer holds the views.
 */
package com.quaravex.controllers.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.quaravex.R;

public class TransferDialog$$ViewBinder<T extends TransferDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails at bind time instead of
   * leaving a null field. The quoted field name is passed along for the finder's error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.transfer_title, "field 'title'");
    target.title = finder.castView(view, R.id.transfer_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.transfer_text, "field 'text'");
    target.text = finder.castView(view, R.id.transfer_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.transfer_close_button, "field 'closeButton'");
    target.closeButton = finder.castView(view, R.id.transfer_close_button, "field 'closeButton'");
    view = finder.findRequiredView(source, R.id.transfer_select_tickets, "field 'selectTickets'");
    target.selectTickets = finder.castView(view, R.id.transfer_select_tickets, "field 'selectTickets'");
    view = finder.findRequiredView(source, R.id.transfer_select_tickets_text, "field 'selectTicketsText'");
    target.selectTicketsText = finder.castView(view, R.id.transfer_select_tickets_text, "field 'selectTicketsText'");
    view = finder.findRequiredView(source, R.id.transfer_name_text_input_layout, "field 'nameTextInputLayout'");
    target.nameTextInputLayout = finder.castView(view, R.id.transfer_name_text_input_layout, "field 'nameTextInputLayout'");
    view = finder.findRequiredView(source, R.id.transfer_email_text_input_layout, "field 'emailTextInputLayout'");
    target.emailTextInputLayout = finder.castView(view, R.id.transfer_email_text_input_layout, "field 'emailTextInputLayout'");
    view = finder.findRequiredView(source, R.id.transfer_nameField, "field 'nameField'");
    target.nameField = finder.castView(view, R.id.transfer_nameField, "field 'nameField'");
    view = finder.findRequiredView(source, R.id.transfer_emailField, "field 'emailField'");
    target.emailField = finder.castView(view, R.id.transfer_emailField, "field 'emailField'");
    view = finder.findRequiredView(source, R.id.transfer_confirm, "field 'confirmButton'");
    target.confirmButton = finder.castView(view, R.id.transfer_confirm, "field 'confirmButton'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order, so the two methods must be
   * edited together when a view is added or removed.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.text = null;
    target.closeButton = null;
    target.selectTickets = null;
    target.selectTicketsText = null;
    target.nameTextInputLayout = null;
    target.emailTextInputLayout = null;
    target.nameField = null;
    target.emailField = null;
    target.confirmButton = null;
  }
}
