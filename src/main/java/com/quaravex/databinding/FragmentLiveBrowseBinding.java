/*
 * Wraps an inflated layout whose root is a FrameLayout and which exposes no child views. Both
 * inflate overloads load R.layout.fragment_live_browse and hand the root to bind, which only
 * rejects null and casts it.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaravex.R;

public final class FragmentLiveBrowseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentLiveBrowseBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveBrowseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live_browse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveBrowseBinding bind(@NonNull View rootView) {
        // Casting null would succeed in Java, so without this check a null argument would give a
        // binding whose getRoot returns null. A root that is not a FrameLayout fails at the cast
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentLiveBrowseBinding((FrameLayout) rootView);
    }
}
