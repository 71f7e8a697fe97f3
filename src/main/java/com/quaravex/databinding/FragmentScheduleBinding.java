/*
 * Wraps an inflated layout whose root is a FrameLayout and which exposes no child views. The
 * inflate overloads load R.layout.fragment_schedule, attach the root to parent only when
 * attachToParent is true, and delegate to bind, which null-checks and casts the root.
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

public final class FragmentScheduleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentScheduleBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScheduleBinding bind(@NonNull View rootView) {
        // A null argument is rejected here with a NullPointerException named "rootView"; otherwise
        // the cast below would pass null through and produce a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentScheduleBinding((FrameLayout) rootView);
    }
}
