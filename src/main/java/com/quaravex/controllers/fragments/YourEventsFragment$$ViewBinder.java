/*
 * Wires the fragment's view fields to views in its inflated layout by resource id, and clears them
 * again on unbind. bind first lets the base binder fill the inherited fields, then looks up each
 * id with findRequiredView. That call fails with an error naming the field when the id is missing,
 * and castView converts the found View to the field's declared type. unbind does the reverse: it
 * runs the base unbind and then nulls every field set here, so the fragment keeps no view
 * references once its view is gone.
 */
package com.quaravex.controllers.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.quaravex.R;

public class YourEventsFragment$$ViewBinder<T extends YourEventsFragment> extends BaseFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first so fields declared on BaseFragment are set before any of the
        // ones below.
        super.bind(finder, target, source);
        target.tabBar = finder.castView((View) finder.findRequiredView(source, R.id.tabBar, "field 'tabBar'"), R.id.tabBar, "field 'tabBar'");
        target.searchView = finder.castView((View) finder.findRequiredView(source, R.id.searchView, "field 'searchView'"), R.id.searchView, "field 'searchView'");
        target.optionsIcon = finder.castView((View) finder.findRequiredView(source, R.id.optionsIcon, "field 'optionsIcon'"), R.id.optionsIcon, "field 'optionsIcon'");
        target.notificationsIcon = finder.castView((View) finder.findRequiredView(source, R.id.notificationsIcon, "field 'notificationsIcon'"), R.id.notificationsIcon, "field 'notificationsIcon'");
        target.notificationsBadge = finder.castView((View) finder.findRequiredView(source, R.id.notificationsBadge, "field 'notificationsBadge'"), R.id.notificationsBadge, "field 'notificationsBadge'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.your_events_list, "field 'listView'"), R.id.your_events_list, "field 'listView'");
        // No castView here because the newEventButton field is a plain View, so the found view is
        // assigned as is.
        target.newEventButton = finder.findRequiredView(source, R.id.newEventButton, "field 'newEventButton'");
        target.txtMissingEventPrompt = finder.castView((View) finder.findRequiredView(source, R.id.mtv_yourevents_noevents_prompt, "field 'txtMissingEventPrompt'"), R.id.mtv_yourevents_noevents_prompt, "field 'txtMissingEventPrompt'");
        target.txtLoadingEventsPrompt = finder.castView((View) finder.findRequiredView(source, R.id.mtv_loadingevents_prompt, "field 'txtLoadingEventsPrompt'"), R.id.mtv_loadingevents_prompt, "field 'txtLoadingEventsPrompt'");
        target.animFetchingEvents = finder.castView((View) finder.findRequiredView(source, R.id.lottie_fetchingevents, "field 'animFetchingEvents'"), R.id.lottie_fetchingevents, "field 'animFetchingEvents'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are released first, then each field bound above is reset to null.
        super.unbind(target);
        target.tabBar = null;
        target.searchView = null;
        target.optionsIcon = null;
        target.notificationsIcon = null;
        target.notificationsBadge = null;
        target.listView = null;
        target.newEventButton = null;
        target.txtMissingEventPrompt = null;
        target.txtLoadingEventsPrompt = null;
        target.animFetchingEvents = null;
    }
}
