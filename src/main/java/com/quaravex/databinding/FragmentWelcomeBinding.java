/*
 * Binds the welcome layout's views to typed fields, including four included layouts that each get
 * a nested WarningMessageBinding. The inflate overloads create the layout and pass its root to
 * bind, and bind can also wrap a tree built elsewhere. bind checks twenty-two ids in a fixed order
 * and throws a NullPointerException naming the first one it cannot find, so a returned binding has
 * every field set. theFrame is not looked up: it is the root FrameLayout itself, the same object
 * getRoot returns.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.quaravex.controllers.custom.AspectFitVideoView;

/**
 * Instances come only from bind through the private constructor, and all fields are final. The
 * binding therefore keeps the views found at bind time, even if the hierarchy changes later.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout blackContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final LinearLayout employeeLogin;

  @NonNull
  public final Button employeeLoginButton;

  /**
   * Holds a nested binding built by WarningMessageBinding.bind from the view with this id, not the
   * view itself. googleAlertMessage, signInAlertMessage and skipAlertMessage follow the same
   * pattern.
   */
  @NonNull
  public final WarningMessageBinding facebookAlertMessage;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final WarningMessageBinding googleAlertMessage;

  @NonNull
  public final Button googleButton;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final LinearLayout logoStuff;

  @NonNull
  public final AspectFitVideoView mVideoView;

  @NonNull
  public final WarningMessageBinding signInAlertMessage;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final WarningMessageBinding skipAlertMessage;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final ProgressBar splashProgress;

  @NonNull
  public final Button splashRetryButton;

  @NonNull
  public final TextView splashText;

  @NonNull
  public final RelativeLayout splashView;

  /**
   * Filled from the cast root view, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout theFrame;

  @NonNull
  public final RelativeLayout welcomeView;

  private FragmentWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout blackContainer, @NonNull LinearLayout buttonsContainer,
      @NonNull TextView detailTextView, @NonNull LinearLayout employeeLogin,
      @NonNull Button employeeLoginButton,
      @NonNull WarningMessageBinding facebookAlertMessage, @NonNull Button facebookButton,
      @NonNull WarningMessageBinding googleAlertMessage, @NonNull Button googleButton,
      @NonNull ImageView loginLogo, @NonNull LinearLayout logoStuff,
      @NonNull AspectFitVideoView mVideoView,
      @NonNull WarningMessageBinding signInAlertMessage, @NonNull Button signInButton,
      @NonNull WarningMessageBinding skipAlertMessage, @NonNull Button skipButton,
      @NonNull ImageView splashLogo, @NonNull ProgressBar splashProgress,
      @NonNull Button splashRetryButton, @NonNull TextView splashText,
      @NonNull RelativeLayout splashView, @NonNull FrameLayout theFrame,
      @NonNull RelativeLayout welcomeView) {
    this.rootView = rootView;
    this.blackContainer = blackContainer;
    this.buttonsContainer = buttonsContainer;
    this.detailTextView = detailTextView;
    this.employeeLogin = employeeLogin;
    this.employeeLoginButton = employeeLoginButton;
    this.facebookAlertMessage = facebookAlertMessage;
    this.facebookButton = facebookButton;
    this.googleAlertMessage = googleAlertMessage;
    this.googleButton = googleButton;
    this.loginLogo = loginLogo;
    this.logoStuff = logoStuff;
    this.mVideoView = mVideoView;
    this.signInAlertMessage = signInAlertMessage;
    this.signInButton = signInButton;
    this.skipAlertMessage = skipAlertMessage;
    this.skipButton = skipButton;
    this.splashLogo = splashLogo;
    this.splashProgress = splashProgress;
    this.splashRetryButton = splashRetryButton;
    this.splashText = splashText;
    this.splashView = splashView;
    this.theFrame = theFrame;
    this.welcomeView = welcomeView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout with no parent, so the root gets no parent layout params and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate would otherwise return parent rather than the new
    // root. parent is still passed so that its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is added only after
      // inflation, so bind still receives the root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws NullPointerException rather than returning null. A root that is not a
   * FrameLayout throws ClassCastException at the theFrame cast instead, but only once all
   * twenty-one lookups before that cast have succeeded.
   */
  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With blackContainer present and
      // buttonsContainer absent, the block exits with id equal to R.id.buttonsContainer, and that
      // name is reported even if later ids are missing too.
      id = R.id.blackContainer;
      LinearLayout blackContainer = ViewBindings.findChildViewById(rootView, id);
      if (blackContainer == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.detailTextView;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.employeeLogin;
      LinearLayout employeeLogin = ViewBindings.findChildViewById(rootView, id);
      if (employeeLogin == null) {
        break missingId;
      }

      id = R.id.employeeLoginButton;
      Button employeeLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (employeeLoginButton == null) {
        break missingId;
      }

      id = R.id.facebookAlertMessage;
      // Found as a plain View because it is the root of an included layout. The null check comes
      // first, so a missing include is reported under this id.
      View facebookAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (facebookAlertMessage == null) {
        break missingId;
      }
      // Bound as soon as the include is found, before later ids are checked, so anything this
      // nested bind throws comes ahead of any later missing views.
      WarningMessageBinding binding_facebookAlertMessage = WarningMessageBinding.bind(facebookAlertMessage);

      id = R.id.facebookButton;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.googleAlertMessage;
      View googleAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (googleAlertMessage == null) {
        break missingId;
      }
      WarningMessageBinding binding_googleAlertMessage = WarningMessageBinding.bind(googleAlertMessage);

      id = R.id.googleButton;
      Button googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.logoStuff;
      LinearLayout logoStuff = ViewBindings.findChildViewById(rootView, id);
      if (logoStuff == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      // The generic lookup takes its type from this variable. A view with this id that is not an
      // AspectFitVideoView therefore throws ClassCastException here rather than the missing-view
      // error, and the same holds for every typed lookup.
      AspectFitVideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.signInAlertMessage;
      View signInAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (signInAlertMessage == null) {
        break missingId;
      }
      WarningMessageBinding binding_signInAlertMessage = WarningMessageBinding.bind(signInAlertMessage);

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.skipAlertMessage;
      View skipAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (skipAlertMessage == null) {
        break missingId;
      }
      WarningMessageBinding binding_skipAlertMessage = WarningMessageBinding.bind(skipAlertMessage);

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splashProgress;
      ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      id = R.id.splashRetryButton;
      Button splashRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (splashRetryButton == null) {
        break missingId;
      }

      id = R.id.splashText;
      TextView splashText = ViewBindings.findChildViewById(rootView, id);
      if (splashText == null) {
        break missingId;
      }

      id = R.id.splashView;
      RelativeLayout splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds R.id.splashView. A failed cast throws before
      // the missing-view path could use that id.
      FrameLayout theFrame = (FrameLayout) rootView;

      id = R.id.welcomeView;
      RelativeLayout welcomeView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field.
      return new FragmentWelcomeBinding((FrameLayout) rootView, blackContainer, buttonsContainer,
          detailTextView, employeeLogin, employeeLoginButton, binding_facebookAlertMessage,
          facebookButton, binding_googleAlertMessage, googleButton, loginLogo, logoStuff,
          mVideoView, binding_signInAlertMessage, signInButton, binding_skipAlertMessage,
          skipButton, splashLogo, splashProgress, splashRetryButton, splashText, splashView,
          theFrame, welcomeView);
    }
    // Runs only after a break, with id holding the first missing view's id. getResourceName gives
    // its package:type/entry name, so a missing skipButton yields a name ending in id/skipButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
