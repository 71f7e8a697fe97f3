/*
 * Wraps the list_item_org_questionnaire layout, whose root is a single MaterialTextView. The
 * binding keeps no public child field, so callers reach the text view only through getRoot.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaravex.R;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemOrgQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private ListItemOrgQuestionnaireBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrgQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrgQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_org_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrgQuestionnaireBinding bind(@NonNull View rootView) {
    // Runtime null guard, because the annotation alone does not reject a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast result is the only reference passed to the constructor, so it becomes rootView. A
    // root that is not a MaterialTextView throws ClassCastException.
    MaterialTextView text1 = (MaterialTextView) rootView;

    return new ListItemOrgQuestionnaireBinding(text1);
  }
}
