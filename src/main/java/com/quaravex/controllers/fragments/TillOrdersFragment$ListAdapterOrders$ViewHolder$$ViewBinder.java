/*
 * Fills the seven TextView fields of one order row's ViewHolder from that row's inflated view,
 * matching each field to its resource id, and clears them all in unbind. ViewHolder's constructor
 * runs bind through ButterKnife.bind, so each recycled row keeps its own set of views.
 */
package com.quaravex.controllers.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;

/**
 * It implements ButterKnife.ViewBinder directly rather than extending a base binder, so bind and
 * unbind touch only these seven fields.
 */
public class TillOrdersFragment$ListAdapterOrders$ViewHolder$$ViewBinder<T extends TillOrdersFragment.ListAdapterOrders.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; if any id is missing, bind stops at that field and
        // the later fields stay unset.
        View view;
        view = finder.findRequiredView(source, R.id.terminal_name, "field 'terminal'");
        target.terminal = finder.castView(view, R.id.terminal_name, "field 'terminal'");
        view = finder.findRequiredView(source, R.id.order_id, "field 'orderId'");
        target.orderId = finder.castView(view, R.id.order_id, "field 'orderId'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
        target.amount = finder.castView(view, R.id.amount, "field 'amount'");
        view = finder.findRequiredView(source, R.id.payment, "field 'payment'");
        target.payment = finder.castView(view, R.id.payment, "field 'payment'");
        view = finder.findRequiredView(source, R.id.refundable, "field 'refundable'");
        target.refundable = finder.castView(view, R.id.refundable, "field 'refundable'");
        view = finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = finder.castView(view, R.id.email, "field 'email'");
    }

    @Override
    public void unbind(T target) {
        target.terminal = null;
        target.orderId = null;
        target.date = null;
        target.amount = null;
        target.payment = null;
        target.refundable = null;
        target.email = null;
    }
}
