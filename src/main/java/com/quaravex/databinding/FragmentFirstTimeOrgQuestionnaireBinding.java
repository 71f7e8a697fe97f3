/*
 * Binds the first-time organiser questionnaire layout. It gives typed access to the back,
 * get-started and skip buttons, the title and body text, the question container, the scroll view
 * and the utility button row. Callers either use an inflate overload, both of which end in bind,
 * or call bind directly on a view they inflated themselves. bind resolves all eight children by id
 * in a fixed order and only then calls the private constructor, so every public field of a
 * returned binding is non-null. A missing child stops the lookup at that point and is reported by
 * its resource name.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The private constructor means bind is the only way to get an instance, so no caller can build
 * one from unchecked views.
 */
public final class FragmentFirstTimeOrgQuestionnaireBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that the layout's root
   * is cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFragFirstTimeOrgQuestionnaireBack;

  @NonNull
  public final MaterialButton btnFragFirstTimeOrgQuestionnaireGetstarted;

  @NonNull
  public final MaterialButton btnFragFirstTimeOrgQuestionnaireSkip;

  @NonNull
  public final LinearLayoutCompat linlayFragFirstTimeOrgQuestionnaireQuestions;

  @NonNull
  public final NestedScrollView scrollviewOrganiserQuestionnaire;

  @NonNull
  public final MaterialTextView txtFragFirstTimeOrgQuestionnaireBody;

  @NonNull
  public final MaterialTextView txtFragFirstTimeOrgQuestionnaireTitle;

  @NonNull
  public final LinearLayoutCompat utilButtons;

  /**
   * Only stores the references, without checking them; bind has already rejected null for every
   * argument.
   */
  private FragmentFirstTimeOrgQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFragFirstTimeOrgQuestionnaireBack,
      @NonNull MaterialButton btnFragFirstTimeOrgQuestionnaireGetstarted,
      @NonNull MaterialButton btnFragFirstTimeOrgQuestionnaireSkip,
      @NonNull LinearLayoutCompat linlayFragFirstTimeOrgQuestionnaireQuestions,
      @NonNull NestedScrollView scrollviewOrganiserQuestionnaire,
      @NonNull MaterialTextView txtFragFirstTimeOrgQuestionnaireBody,
      @NonNull MaterialTextView txtFragFirstTimeOrgQuestionnaireTitle,
      @NonNull LinearLayoutCompat utilButtons) {
    this.rootView = rootView;
    this.btnFragFirstTimeOrgQuestionnaireBack = btnFragFirstTimeOrgQuestionnaireBack;
    this.btnFragFirstTimeOrgQuestionnaireGetstarted = btnFragFirstTimeOrgQuestionnaireGetstarted;
    this.btnFragFirstTimeOrgQuestionnaireSkip = btnFragFirstTimeOrgQuestionnaireSkip;
    this.linlayFragFirstTimeOrgQuestionnaireQuestions = linlayFragFirstTimeOrgQuestionnaireQuestions;
    this.scrollviewOrganiserQuestionnaire = scrollviewOrganiserQuestionnaire;
    this.txtFragFirstTimeOrgQuestionnaireBody = txtFragFirstTimeOrgQuestionnaireBody;
    this.txtFragFirstTimeOrgQuestionnaireTitle = txtFragFirstTimeOrgQuestionnaireTitle;
    this.utilButtons = utilButtons;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater does not turn the root's layout_ attributes into layout
   * params until the view is later added somewhere.
   */
  @NonNull
  public static FragmentFirstTimeOrgQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so parent only supplies layout params.
   * The root is then added explicitly, and bind runs after it is in place.
   */
  @NonNull
  public static FragmentFirstTimeOrgQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first_time_org_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, and the first miss wins. For example, if both the skip button and
   * the title are missing, only the skip button's id appears in the exception, because it is
   * checked earlier.
   */
  @NonNull
  public static FragmentFirstTimeOrgQuestionnaireBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_frag_first_time_org_questionnaire_back;
      MaterialButton btnFragFirstTimeOrgQuestionnaireBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFragFirstTimeOrgQuestionnaireBack == null) {
        break missingId;
      }

      id = R.id.btn_frag_first_time_org_questionnaire_getstarted;
      MaterialButton btnFragFirstTimeOrgQuestionnaireGetstarted = ViewBindings.findChildViewById(rootView, id);
      if (btnFragFirstTimeOrgQuestionnaireGetstarted == null) {
        break missingId;
      }

      id = R.id.btn_frag_first_time_org_questionnaire_skip;
      MaterialButton btnFragFirstTimeOrgQuestionnaireSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnFragFirstTimeOrgQuestionnaireSkip == null) {
        break missingId;
      }

      id = R.id.linlay_frag_first_time_org_questionnaire_questions;
      LinearLayoutCompat linlayFragFirstTimeOrgQuestionnaireQuestions = ViewBindings.findChildViewById(rootView, id);
      if (linlayFragFirstTimeOrgQuestionnaireQuestions == null) {
        break missingId;
      }

      id = R.id.scrollview_organiser_questionnaire;
      NestedScrollView scrollviewOrganiserQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewOrganiserQuestionnaire == null) {
        break missingId;
      }

      id = R.id.txt_frag_first_time_org_questionnaire_body;
      MaterialTextView txtFragFirstTimeOrgQuestionnaireBody = ViewBindings.findChildViewById(rootView, id);
      if (txtFragFirstTimeOrgQuestionnaireBody == null) {
        break missingId;
      }

      id = R.id.txt_frag_first_time_org_questionnaire_title;
      MaterialTextView txtFragFirstTimeOrgQuestionnaireTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFragFirstTimeOrgQuestionnaireTitle == null) {
        break missingId;
      }

      id = R.id.utilButtons;
      LinearLayoutCompat utilButtons = ViewBindings.findChildViewById(rootView, id);
      if (utilButtons == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a different root type fails
      // here with ClassCastException rather than with the missing-view message.
      return new FragmentFirstTimeOrgQuestionnaireBinding((ConstraintLayout) rootView,
          btnFragFirstTimeOrgQuestionnaireBack, btnFragFirstTimeOrgQuestionnaireGetstarted,
          btnFragFirstTimeOrgQuestionnaireSkip, linlayFragFirstTimeOrgQuestionnaireQuestions,
          scrollviewOrganiserQuestionnaire, txtFragFirstTimeOrgQuestionnaireBody,
          txtFragFirstTimeOrgQuestionnaireTitle, utilButtons);
    }
    // Reached only through a break, so id still holds the lookup that failed. The message then
    // reads "Missing required view with ID: " followed by that id's "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
