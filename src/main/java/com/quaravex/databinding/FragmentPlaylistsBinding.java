/*
 * Wraps an inflated layout with a CoordinatorLayout root and no exposed children; getRoot is its
 * only accessor. Both inflate overloads load R.layout.fragment_playlists. The one-argument form
 * passes a null parent and false, so the root is neither attached nor given parent layout
 * parameters.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.quaravex.R;

public final class FragmentPlaylistsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    private FragmentPlaylistsBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_playlists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaylistsBinding bind(@NonNull View rootView) {
        // Rejects null with a NullPointerException named "rootView" even though the parameter is
        // annotated @NonNull, since the annotation alone does not stop a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentPlaylistsBinding((CoordinatorLayout) rootView);
    }
}
