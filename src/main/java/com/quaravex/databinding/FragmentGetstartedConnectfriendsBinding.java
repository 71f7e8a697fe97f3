/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes no child views, only the
 * root through getRoot. Both inflate overloads inflate R.layout.fragment_getstarted_connectfriends
 * and pass the result to bind, which only checks and casts it.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaravex.R;

public final class FragmentGetstartedConnectfriendsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentGetstartedConnectfriendsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGetstartedConnectfriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGetstartedConnectfriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_getstarted_connectfriends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGetstartedConnectfriendsBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null argument would yield a
        // binding with a null root despite the @NonNull annotation. A non-null view that is not a
        // ConstraintLayout fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentGetstartedConnectfriendsBinding((ConstraintLayout) rootView);
    }
}
