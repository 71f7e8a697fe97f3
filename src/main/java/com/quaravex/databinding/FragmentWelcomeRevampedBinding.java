/*
 * Binds the revamped welcome layout's views to typed fields, with a nested ConnectionLostBinding
 * for one included layout. inflate creates the layout from its resource and hands the new root to
 * bind, which can also wrap a tree that already exists. bind looks up thirteen ids in a fixed
 * order and throws a NullPointerException naming the first one missing, so every field of a
 * returned binding is set. The root must be a CoordinatorLayout, and theFrame is that root itself
 * rather than a child.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.button.MaterialButton;

/**
 * Built only by bind through the private constructor. All fields are final, so the binding never
 * picks up views added to the hierarchy afterwards.
 */
public final class FragmentWelcomeRevampedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final LinearLayout brandView;

  @NonNull
  public final MaterialButton btnFragEnterorgkey;

  @NonNull
  public final MaterialButton btnFragWelcomeGetstarted;

  @NonNull
  public final MaterialButton btnFragWelcomeSignin;

  @NonNull
  public final MaterialButton btnFragWelcomeSignup;

  /**
   * Only the container view is bound; this binding holds no reference to any fragment placed
   * inside it.
   */
  @NonNull
  public final FragmentContainerView fcvWelcomefragBottomsheet;

  @NonNull
  public final LinearLayout layoutFragWelcButtons;

  @NonNull
  public final ProgressBar splashProgress;

  @NonNull
  public final TextView splashText;

  @NonNull
  public final LinearLayout splashView;

  /**
   * Filled from the cast root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout theFrame;

  @NonNull
  public final TextSwitcher txtSwitchFragWelcome;

  /**
   * Holds a nested binding built by ConnectionLostBinding.bind from the included view with this
   * id, not the view itself.
   */
  @NonNull
  public final ConnectionLostBinding vWelcomefragConnectionlost;

  private FragmentWelcomeRevampedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView brandLogo, @NonNull LinearLayout brandView,
      @NonNull MaterialButton btnFragEnterorgkey,
      @NonNull MaterialButton btnFragWelcomeGetstarted,
      @NonNull MaterialButton btnFragWelcomeSignin,
      @NonNull MaterialButton btnFragWelcomeSignup,
      @NonNull FragmentContainerView fcvWelcomefragBottomsheet,
      @NonNull LinearLayout layoutFragWelcButtons, @NonNull ProgressBar splashProgress,
      @NonNull TextView splashText, @NonNull LinearLayout splashView,
      @NonNull CoordinatorLayout theFrame, @NonNull TextSwitcher txtSwitchFragWelcome,
      @NonNull ConnectionLostBinding vWelcomefragConnectionlost) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.brandView = brandView;
    this.btnFragEnterorgkey = btnFragEnterorgkey;
    this.btnFragWelcomeGetstarted = btnFragWelcomeGetstarted;
    this.btnFragWelcomeSignin = btnFragWelcomeSignin;
    this.btnFragWelcomeSignup = btnFragWelcomeSignup;
    this.fcvWelcomefragBottomsheet = fcvWelcomefragBottomsheet;
    this.layoutFragWelcButtons = layoutFragWelcButtons;
    this.splashProgress = splashProgress;
    this.splashText = splashText;
    this.splashView = splashView;
    this.theFrame = theFrame;
    this.txtSwitchFragWelcome = txtSwitchFragWelcome;
    this.vWelcomefragConnectionlost = vWelcomefragConnectionlost;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeRevampedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeRevampedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, which bind needs, instead of
    // parent. parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.fragment_welcome_revamped, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id is absent. A root that is not a
   * CoordinatorLayout throws ClassCastException at the theFrame cast instead, which is reached
   * only after the first eleven lookups succeed.
   */
  @NonNull
  public static FragmentWelcomeRevampedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.brandLogo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.brandView;
      LinearLayout brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.btn_frag_enterorgkey;
      MaterialButton btnFragEnterorgkey = ViewBindings.findChildViewById(rootView, id);
      if (btnFragEnterorgkey == null) {
        break missingId;
      }

      id = R.id.btn_frag_welcome_getstarted;
      MaterialButton btnFragWelcomeGetstarted = ViewBindings.findChildViewById(rootView, id);
      if (btnFragWelcomeGetstarted == null) {
        break missingId;
      }

      id = R.id.btn_frag_welcome_signin;
      MaterialButton btnFragWelcomeSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnFragWelcomeSignin == null) {
        break missingId;
      }

      // Example of the order rule: if btn_frag_welcome_signin is present but
      // btn_frag_welcome_signup is absent, id is R.id.btn_frag_welcome_signup when the block
      // exits, and that name is reported.
      id = R.id.btn_frag_welcome_signup;
      MaterialButton btnFragWelcomeSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnFragWelcomeSignup == null) {
        break missingId;
      }

      id = R.id.fcv_welcomefrag_bottomsheet;
      FragmentContainerView fcvWelcomefragBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (fcvWelcomefragBottomsheet == null) {
        break missingId;
      }

      id = R.id.layout_frag_welc_buttons;
      LinearLayout layoutFragWelcButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragWelcButtons == null) {
        break missingId;
      }

      id = R.id.splashProgress;
      ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      id = R.id.splashText;
      TextView splashText = ViewBindings.findChildViewById(rootView, id);
      if (splashText == null) {
        break missingId;
      }

      id = R.id.splashView;
      LinearLayout splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.splashView; a failed cast throws
      // ClassCastException, not the missing-view error.
      CoordinatorLayout theFrame = (CoordinatorLayout) rootView;

      id = R.id.txtSwitch_frag_welcome;
      TextSwitcher txtSwitchFragWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitchFragWelcome == null) {
        break missingId;
      }

      id = R.id.v_welcomefrag_connectionlost;
      // Looked up as a plain View because it is the root of an included layout, and null-checked
      // before the nested bind.
      View vWelcomefragConnectionlost = ViewBindings.findChildViewById(rootView, id);
      if (vWelcomefragConnectionlost == null) {
        break missingId;
      }
      // Bound last, after every other lookup has passed, so anything ConnectionLostBinding.bind
      // throws is seen only when all of this layout's own views are present.
      ConnectionLostBinding binding_vWelcomefragConnectionlost = ConnectionLostBinding.bind(vWelcomefragConnectionlost);

      return new FragmentWelcomeRevampedBinding((CoordinatorLayout) rootView, brandLogo, brandView,
          btnFragEnterorgkey, btnFragWelcomeGetstarted, btnFragWelcomeSignin, btnFragWelcomeSignup,
          fcvWelcomefragBottomsheet, layoutFragWelcButtons, splashProgress, splashText, splashView,
          theFrame, txtSwitchFragWelcome, binding_vWelcomefragConnectionlost);
    }
    // id here is the one that failed. With v_welcomefrag_connectionlost missing, for example, the
    // message ends in id/v_welcomefrag_connectionlost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
