/*
 * Gives typed access to a questionnaire question layout with a ConstraintLayout root, holding a
 * MaterialTextView and a TextInputLayout from the Material Components library. Each inflate path
 * ends in bind. bind resolves the description view before the input layout and throws naming the
 * first that is absent.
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragFirstTimeOrgQuestionnaireQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtFragFirstTimeOrgQuestionDesc;

  /**
   * This is the TextInputLayout wrapper, not the edit field inside it; entered text is reached
   * through the wrapper's edit field.
   */
  @NonNull
  public final TextInputLayout txtFragFirstTimeOrgQuestionQuestion;

  private FragFirstTimeOrgQuestionnaireQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtFragFirstTimeOrgQuestionDesc,
      @NonNull TextInputLayout txtFragFirstTimeOrgQuestionQuestion) {
    this.rootView = rootView;
    this.txtFragFirstTimeOrgQuestionDesc = txtFragFirstTimeOrgQuestionDesc;
    this.txtFragFirstTimeOrgQuestionQuestion = txtFragFirstTimeOrgQuestionQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFirstTimeOrgQuestionnaireQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout width and height attributes are not turned into
    // layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFirstTimeOrgQuestionnaireQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent.
    View root = inflater.inflate(R.layout.frag_first_time_org_questionnaire_question, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFirstTimeOrgQuestionnaireQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.txt_frag_first_time_org_question_desc;
      MaterialTextView txtFragFirstTimeOrgQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFragFirstTimeOrgQuestionDesc == null) {
        break missingId;
      }

      // Looked up only after the description succeeded, so if both are missing the error names the
      // description ID.
      id = R.id.txt_frag_first_time_org_question_question;
      TextInputLayout txtFragFirstTimeOrgQuestionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtFragFirstTimeOrgQuestionQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragFirstTimeOrgQuestionnaireQuestionBinding((ConstraintLayout) rootView,
          txtFragFirstTimeOrgQuestionDesc, txtFragFirstTimeOrgQuestionQuestion);
    }
    // Example: with only the question view missing, id is
    // R.id.txt_frag_first_time_org_question_question and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
