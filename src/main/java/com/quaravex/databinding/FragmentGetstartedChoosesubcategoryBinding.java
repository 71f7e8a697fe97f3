/*
 * Wraps an inflated subcategory-selection layout whose root is a CoordinatorLayout and exposes
 * five of its child views as final fields. Both inflate overloads inflate
 * R.layout.fragment_getstarted_choosesubcategory and hand the root to bind. bind looks each child
 * up by id in a fixed order and builds the instance only when all five are found. The first id
 * that is not found stops the lookup and becomes the message of a NullPointerException, so a
 * caller gets either a complete binding or an exception, never a partly filled one.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentGetstartedChoosesubcategoryBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and returned through getRoot. bind casts the given
     * view to CoordinatorLayout, so a root of another type fails with ClassCastException before
     * this field is ever set.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnFragGetstartedSubcatNext;

    @NonNull
    public final ChipGroup chipGroupFragGetstartedSubcat;

    @NonNull
    public final FragmentContainerView contViewFragChoosesubcat;

    @NonNull
    public final NestedScrollView scrollFragGetstartedSubcatChipgroups;

    @NonNull
    public final MaterialTextView txtFragGetstartedSubcatTitle;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private FragmentGetstartedChoosesubcategoryBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnFragGetstartedSubcatNext,
            @NonNull ChipGroup chipGroupFragGetstartedSubcat,
            @NonNull FragmentContainerView contViewFragChoosesubcat,
            @NonNull NestedScrollView scrollFragGetstartedSubcatChipgroups,
            @NonNull MaterialTextView txtFragGetstartedSubcatTitle) {
        this.rootView = rootView;
        this.btnFragGetstartedSubcatNext = btnFragGetstartedSubcatNext;
        this.chipGroupFragGetstartedSubcat = chipGroupFragGetstartedSubcat;
        this.contViewFragChoosesubcat = contViewFragChoosesubcat;
        this.scrollFragGetstartedSubcatChipgroups = scrollFragGetstartedSubcatChipgroups;
        this.txtFragGetstartedSubcatTitle = txtFragGetstartedSubcatTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGetstartedChoosesubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attachToRoot false, so the root takes layout
     * parameters from it without being added. It is added afterwards only when attachToParent is
     * true, and in that case parent must be non-null.
     */
    @NonNull
    public static FragmentGetstartedChoosesubcategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_getstarted_choosesubcategory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGetstartedChoosesubcategoryBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the missing
        // view. For example, if the chip group is absent, the block stops with id equal to
        // R.id.chipGroup_frag_getstarted_subcat and the button found before it is discarded.
        int id;
        missingId: {
            id = R.id.btn_frag_getstarted_subcat_next;
            MaterialButton btnFragGetstartedSubcatNext = ViewBindings.findChildViewById(rootView, id);
            if (btnFragGetstartedSubcatNext == null) {
                break missingId;
            }

            id = R.id.chipGroup_frag_getstarted_subcat;
            ChipGroup chipGroupFragGetstartedSubcat = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupFragGetstartedSubcat == null) {
                break missingId;
            }

            id = R.id.contView_frag_choosesubcat;
            FragmentContainerView contViewFragChoosesubcat = ViewBindings.findChildViewById(rootView, id);
            if (contViewFragChoosesubcat == null) {
                break missingId;
            }

            id = R.id.scroll_frag_getstarted_subcat_chipgroups;
            NestedScrollView scrollFragGetstartedSubcatChipgroups = ViewBindings.findChildViewById(rootView, id);
            if (scrollFragGetstartedSubcatChipgroups == null) {
                break missingId;
            }

            id = R.id.txt_frag_getstarted_subcat_title;
            MaterialTextView txtFragGetstartedSubcatTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtFragGetstartedSubcatTitle == null) {
                break missingId;
            }

            return new FragmentGetstartedChoosesubcategoryBinding((CoordinatorLayout) rootView, btnFragGetstartedSubcatNext,
                    chipGroupFragGetstartedSubcat, contViewFragChoosesubcat, scrollFragGetstartedSubcatChipgroups,
                    txtFragGetstartedSubcatTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // ends in something like id/chipGroup_frag_getstarted_subcat rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
