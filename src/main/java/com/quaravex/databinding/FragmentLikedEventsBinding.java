/*
 * Wraps an inflated layout with a CoordinatorLayout root, a ListView and a Toolbar. Both inflate
 * overloads load R.layout.fragment_liked_events and pass the root to bind. bind finds the ListView
 * and then the Toolbar by id and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class FragmentLikedEventsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ListView likedListView;

    @NonNull
    public final Toolbar toolbar;

    private FragmentLikedEventsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ListView likedListView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.likedListView = likedListView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLikedEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLikedEventsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_liked_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLikedEventsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.likedListView;
            ListView likedListView = ViewBindings.findChildViewById(rootView, id);
            if (likedListView == null) {
                break missingId;
            }

            // Looked up only after the list view was found, so when both are absent the error
            // names likedListView, not toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentLikedEventsBinding((CoordinatorLayout) rootView, likedListView,
                    toolbar);
        }
        // id is still set to whichever lookup broke out of the block, and getResourceName turns it
        // into a readable name for the message. For example, the name ends in id/toolbar when only
        // the toolbar is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
