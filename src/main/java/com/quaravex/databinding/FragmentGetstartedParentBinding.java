/*
 * Wraps an inflated layout with a CoordinatorLayout root that holds two FragmentContainerViews, a
 * StepView and an included view wrapped in its own ConnectionLostBinding. bind looks the four
 * children up by id in declaration order and stops at the first missing one, throwing a
 * NullPointerException that names that id. The included view is found as a plain View and then
 * handed to ConnectionLostBinding.bind, so this binding is built only after that nested bind
 * returns.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.shuhart.stepview.StepView;

public final class FragmentGetstartedParentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FragmentContainerView fragGetstartedBaseBotsheet;

    @NonNull
    public final FragmentContainerView fragGetstartedBaseFragcontainer;

    @NonNull
    public final StepView fragGetstartedBaseStepview;

    /**
     * Holds the ConnectionLostBinding built from the included view, not the view itself.
     */
    @NonNull
    public final ConnectionLostBinding vGetstartedParentConnectionlost;

    private FragmentGetstartedParentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FragmentContainerView fragGetstartedBaseBotsheet,
            @NonNull FragmentContainerView fragGetstartedBaseFragcontainer,
            @NonNull StepView fragGetstartedBaseStepview,
            @NonNull ConnectionLostBinding vGetstartedParentConnectionlost) {
        this.rootView = rootView;
        this.fragGetstartedBaseBotsheet = fragGetstartedBaseBotsheet;
        this.fragGetstartedBaseFragcontainer = fragGetstartedBaseFragcontainer;
        this.fragGetstartedBaseStepview = fragGetstartedBaseStepview;
        this.vGetstartedParentConnectionlost = vGetstartedParentConnectionlost;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGetstartedParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGetstartedParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the root receive layout parameters
        // from parent. The explicit addView runs only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_getstarted_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGetstartedParentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frag_getstarted_base_botsheet;
            FragmentContainerView fragGetstartedBaseBotsheet = ViewBindings.findChildViewById(rootView, id);
            if (fragGetstartedBaseBotsheet == null) {
                break missingId;
            }

            id = R.id.frag_getstarted_base_fragcontainer;
            FragmentContainerView fragGetstartedBaseFragcontainer = ViewBindings.findChildViewById(rootView, id);
            if (fragGetstartedBaseFragcontainer == null) {
                break missingId;
            }

            id = R.id.frag_getstarted_base_stepview;
            StepView fragGetstartedBaseStepview = ViewBindings.findChildViewById(rootView, id);
            if (fragGetstartedBaseStepview == null) {
                break missingId;
            }

            id = R.id.v_getstarted_parent_connectionlost;
            // Looked up as a plain View because it is passed on to ConnectionLostBinding.bind.
            // Only its absence is checked here, and any exception from that nested bind propagates
            // out of this method unchanged.
            View vGetstartedParentConnectionlost = ViewBindings.findChildViewById(rootView, id);
            if (vGetstartedParentConnectionlost == null) {
                break missingId;
            }
            ConnectionLostBinding binding_vGetstartedParentConnectionlost = ConnectionLostBinding.bind(vGetstartedParentConnectionlost);

            return new FragmentGetstartedParentBinding((CoordinatorLayout) rootView, fragGetstartedBaseBotsheet,
                    fragGetstartedBaseFragcontainer, fragGetstartedBaseStepview,
                    binding_vGetstartedParentConnectionlost);
        }
        // Reached only through a break, when id still holds the last id tried. For example, a
        // missing StepView leaves id at R.id.frag_getstarted_base_stepview, and the message ends
        // in id/frag_getstarted_base_stepview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
