/*
 * Butter Knife binder for LikedEventsFragment: after the base binder runs, bind finds the required
 * list view by id and stores it in eventsListView, and unbind clears that field again.
 */
package com.quaravex.controllers.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quaravex.R;

public class LikedEventsFragment$$ViewBinder<T extends LikedEventsFragment> extends BaseFragment$$ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.likedListView, "field 'eventsListView'");
		target.eventsListView = (ListView) finder.castView(view, R.id.likedListView, "field 'eventsListView'");
	}

	@Override public void unbind(T target) {
		super.unbind(target);

		target.eventsListView = null;
	}
}
