/*
 * Binds PlaylistActivity's event list and delete button from the layout into its fields after the
 * base binder has bound the inherited views, and clears both again on unbind.
 */
package com.quaravex.controllers.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quaravex.R;

public class PlaylistActivity$$ViewBinder<T extends com.quaravex.controllers.activities.PlaylistActivity> extends com.quaravex.controllers.activities.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // inflated layout, so both views must exist in the activity layout.
        view = finder.findRequiredView(source, R.id.listview_playlist_events, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.listview_playlist_events, "field 'listView'");
        view = finder.findRequiredView(source, R.id.deletePlaylist, "field 'deletePlaylist'");
        target.deletePlaylist = (ImageButton) finder.castView(view, R.id.deletePlaylist, "field 'deletePlaylist'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.listView = null;
        target.deletePlaylist = null;
    }
}
