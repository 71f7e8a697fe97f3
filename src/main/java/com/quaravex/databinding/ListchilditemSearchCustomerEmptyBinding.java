/*
 * Wraps the listchilditem_search_customer_empty layout, whose LinearLayout root has no child views
 * bound by ID. inflate builds the tree and passes it to bind, and getRoot returns that root.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaravex.R;

public final class ListchilditemSearchCustomerEmptyBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   private ListchilditemSearchCustomerEmptyBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ListchilditemSearchCustomerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListchilditemSearchCustomerEmptyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.listchilditem_search_customer_empty, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListchilditemSearchCustomerEmptyBinding bind(@NonNull View rootView) {
      // There are no child lookups that could fail, so this null check is the only validation. A
      // null rootView throws NullPointerException with the message "rootView".
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ListchilditemSearchCustomerEmptyBinding((LinearLayout) rootView);
   }
}
