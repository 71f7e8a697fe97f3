/*
 * Assigns the fragment's swipe-refresh layout and orders list from the inflated view by resource
 * id once the base binder has run, and unbind sets both fields back to null after the base unbind.
 */
package com.quaravex.controllers.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quaravex.R;

public class TillOrdersFragment$$ViewBinder<T extends TillOrdersFragment>
        extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails, naming the field in its message, when the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.order_swiperefresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.order_swiperefresh, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.till_orders_listview, "field 'ordersListView'");
        target.ordersListView = finder.castView(view, R.id.till_orders_listview, "field 'ordersListView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.swipeRefreshLayout = null;
        target.ordersListView = null;
    }
}
