/*
 * Wraps an inflated layout with a ConstraintLayout root holding two MaterialButtons and a
 * MaterialTextView. Both inflate overloads load R.layout.fragment_getstarted_usertype and call
 * bind, which resolves the three children in the order buyer button, organiser button, title.
 * Construction happens only after all three are found, so every public field of a returned
 * instance is non-null.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentGetstartedUsertypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnFragGetstarteduserBuyer;

    @NonNull
    public final MaterialButton btnFragGetstarteduserOrganiser;

    @NonNull
    public final MaterialTextView txtFragGetstarteduserTitle;

    private FragmentGetstartedUsertypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnFragGetstarteduserBuyer,
            @NonNull MaterialButton btnFragGetstarteduserOrganiser,
            @NonNull MaterialTextView txtFragGetstarteduserTitle) {
        this.rootView = rootView;
        this.btnFragGetstarteduserBuyer = btnFragGetstarteduserBuyer;
        this.btnFragGetstarteduserOrganiser = btnFragGetstarteduserOrganiser;
        this.txtFragGetstarteduserTitle = txtFragGetstarteduserTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGetstartedUsertypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGetstartedUsertypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_getstarted_usertype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGetstartedUsertypeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break to one shared error path. A successful
        // run returns from inside it, so the throw below is reached only when some view was not
        // found.
        missingId: {
            id = R.id.btn_frag_getstarteduser_buyer;
            MaterialButton btnFragGetstarteduserBuyer = ViewBindings.findChildViewById(rootView, id);
            if (btnFragGetstarteduserBuyer == null) {
                break missingId;
            }

            id = R.id.btn_frag_getstarteduser_organiser;
            MaterialButton btnFragGetstarteduserOrganiser = ViewBindings.findChildViewById(rootView, id);
            if (btnFragGetstarteduserOrganiser == null) {
                break missingId;
            }

            id = R.id.txt_frag_getstarteduser_title;
            MaterialTextView txtFragGetstarteduserTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtFragGetstarteduserTitle == null) {
                break missingId;
            }

            // The root is cast here, after the child lookups, so a missing child is reported
            // before a wrong root type could raise ClassCastException.
            return new FragmentGetstartedUsertypeBinding((ConstraintLayout) rootView,
                    btnFragGetstarteduserBuyer, btnFragGetstarteduserOrganiser,
                    txtFragGetstarteduserTitle);
        }
        // id still holds the id of the missing view. If only the organiser button is absent, the
        // buyer button is found first, id is then set to R.id.btn_frag_getstarteduser_organiser,
        // and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
