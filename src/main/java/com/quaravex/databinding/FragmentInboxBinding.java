/*
 * Wraps an inflated layout whose root is a SwipeRefreshLayout containing a ListView. bind treats
 * the root itself as the conversation container and looks up only the ListView by id. If the
 * ListView is absent, it throws a NullPointerException with that id's resource name.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class FragmentInboxBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Refers to the same object as rootView; bind passes one cast root for both parameters, so
     * this is the root exposed a second time under another name.
     */
    @NonNull
    public final SwipeRefreshLayout conversationContainer;

    @NonNull
    public final ListView listViewConversation;

    private FragmentInboxBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull SwipeRefreshLayout conversationContainer,
            @NonNull ListView listViewConversation) {
        this.rootView = rootView;
        this.conversationContainer = conversationContainer;
        this.listViewConversation = listViewConversation;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInboxBinding bind(@NonNull View rootView) {
        // No lookup is done for the container: the root is cast directly, so a root of another
        // type fails here with ClassCastException before the ListView is searched.
        SwipeRefreshLayout conversationContainer = (SwipeRefreshLayout) rootView;

        int id = R.id.listView_conversation;
        ListView listViewConversation = ViewBindings.findChildViewById(rootView, id);
        // With a single required child, a plain if replaces the labelled-block pattern, and the
        // message is built the same way from getResourceName.
        if (listViewConversation == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FragmentInboxBinding((SwipeRefreshLayout) rootView, conversationContainer,
                listViewConversation);
    }
}
