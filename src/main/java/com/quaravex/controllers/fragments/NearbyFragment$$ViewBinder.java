/*
 * Binds the three views the nearby map screen uses, on top of whatever the base binder handles,
 * and releases them again. bind looks each view up by id in the source and casts it into the
 * target's field; unbind clears the same fields after the base unbind.
 */
package com.quaravex.controllers.fragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

public class NearbyFragment$$ViewBinder<T extends NearbyFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails when the id is missing from the inflated layout, so removing one
        // of these ids breaks binding immediately rather than later.
        target.mapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.mapbox_mapview, "field 'mapView'"), R.id.mapbox_mapview, "field 'mapView'");
        target.floatingActionButton = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.location_toggle_fab, "field 'floatingActionButton'"), R.id.location_toggle_fab, "field 'floatingActionButton'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.nearby_progressbar, "field 'progressBar'"), R.id.nearby_progressbar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling the fields drops the fragment's references to views that belong to the destroyed
        // layout.
        target.mapView = null;
        target.floatingActionButton = null;
        target.progressBar = null;
    }
}
