/*
 * Gives typed access to the content_scanbottombuttons layout, a LinearLayout root holding three
 * ScannerButton views from the project's custom controllers. inflate builds the tree and passes
 * its root to bind. bind looks up the three buttons by id in order and throws a
 * NullPointerException naming the first one missing. Otherwise it passes them to the private
 * constructor.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.quaravex.controllers.custom.ScannerButton;

/**
 * All three public fields share the ScannerButton type; callers tell them apart only by field
 * name.
 */
public final class ContentScanbottombuttonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because the field is typed ScannerButton, a plain view under this id fails with
   * ClassCastException on assignment in bind.
   */
  @NonNull
  public final ScannerButton buttonsearch;

  @NonNull
  public final ScannerButton flashbutton;

  @NonNull
  public final ScannerButton stopScanner;

  /**
   * Only called by bind, after each button lookup has returned non-null.
   */
  private ContentScanbottombuttonsBinding(@NonNull LinearLayout rootView,
      @NonNull ScannerButton buttonsearch, @NonNull ScannerButton flashbutton,
      @NonNull ScannerButton stopScanner) {
    this.rootView = rootView;
    this.buttonsearch = buttonsearch;
    this.flashbutton = flashbutton;
    this.stopScanner = stopScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScanbottombuttonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScanbottombuttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView runs only when attachToParent is true and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_scanbottombuttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScanbottombuttonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Buttons are searched as buttonsearch, flashbutton, stopScanner; if flashbutton is absent, id
    // stays R.id.flashbutton when the block is left and stopScanner is not searched.
    missingId: {
      id = R.id.buttonsearch;
      ScannerButton buttonsearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonsearch == null) {
        break missingId;
      }

      id = R.id.flashbutton;
      ScannerButton flashbutton = ViewBindings.findChildViewById(rootView, id);
      if (flashbutton == null) {
        break missingId;
      }

      id = R.id.stopScanner;
      ScannerButton stopScanner = ViewBindings.findChildViewById(rootView, id);
      if (stopScanner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three buttons are found.
      return new ContentScanbottombuttonsBinding((LinearLayout) rootView, buttonsearch, flashbutton,
          stopScanner);
    }
    // Resolves the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
