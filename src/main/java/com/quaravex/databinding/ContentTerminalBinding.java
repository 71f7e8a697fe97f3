/*
 * Binds the content_terminal layout's views to typed fields: a confirm button, a text field, image
 * views, label and explanation text, and two sub-layouts. inflate creates the tree from
 * R.layout.content_terminal and hands its root to bind. bind resolves all eight children by id
 * before building the holder, so a returned binding never has a missing view. The root must be a
 * LinearLayout, or the final cast throws.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ContentTerminalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirmTerminal;

  @NonNull
  public final EditText editTextTerminal;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout selectTerminalNameLayout;

  @NonNull
  public final TextView terminalExplanation;

  @NonNull
  public final ImageView terminalSelectNameImageView;

  @NonNull
  public final TextView terminalSelectNameText;

  @NonNull
  public final RelativeLayout typeTerminalNameLayout;

  private ContentTerminalBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirmTerminal, @NonNull EditText editTextTerminal,
      @NonNull ImageView imageView, @NonNull LinearLayout selectTerminalNameLayout,
      @NonNull TextView terminalExplanation, @NonNull ImageView terminalSelectNameImageView,
      @NonNull TextView terminalSelectNameText, @NonNull RelativeLayout typeTerminalNameLayout) {
    this.rootView = rootView;
    this.buttonConfirmTerminal = buttonConfirmTerminal;
    this.editTextTerminal = editTextTerminal;
    this.imageView = imageView;
    this.selectTerminalNameLayout = selectTerminalNameLayout;
    this.terminalExplanation = terminalExplanation;
    this.terminalSelectNameImageView = terminalSelectNameImageView;
    this.terminalSelectNameText = terminalSelectNameText;
    this.typeTerminalNameLayout = typeTerminalNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent, so the root gets no parent-derived layout params and
   * the caller must add getRoot to a container.
   */
  @NonNull
  public static ContentTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTerminalBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. Attaching,
    // when asked, is done by addView below.
    View root = inflater.inflate(R.layout.content_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTerminalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every lookup below follows one pattern: store the id, search the root's descendants, and
    // break out to the throw on null. Order matters only for the message. For example, with
    // imageView and terminalExplanation both absent, the exception names imageView.
    missingId: {
      id = R.id.buttonConfirmTerminal;
      Button buttonConfirmTerminal = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmTerminal == null) {
        break missingId;
      }

      id = R.id.editTextTerminal;
      EditText editTextTerminal = ViewBindings.findChildViewById(rootView, id);
      if (editTextTerminal == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.select_terminal_name_layout;
      LinearLayout selectTerminalNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTerminalNameLayout == null) {
        break missingId;
      }

      id = R.id.terminalExplanation;
      TextView terminalExplanation = ViewBindings.findChildViewById(rootView, id);
      if (terminalExplanation == null) {
        break missingId;
      }

      id = R.id.terminal_select_name_imageView;
      ImageView terminalSelectNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (terminalSelectNameImageView == null) {
        break missingId;
      }

      id = R.id.terminal_select_name_text;
      TextView terminalSelectNameText = ViewBindings.findChildViewById(rootView, id);
      if (terminalSelectNameText == null) {
        break missingId;
      }

      id = R.id.type_terminal_name_layout;
      RelativeLayout typeTerminalNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTerminalNameLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast here, so a root of another
      // type fails with ClassCastException even when every child is present.
      return new ContentTerminalBinding((LinearLayout) rootView, buttonConfirmTerminal,
          editTextTerminal, imageView, selectTerminalNameLayout, terminalExplanation,
          terminalSelectNameImageView, terminalSelectNameText, typeTerminalNameLayout);
    }
    // Runs only after a break, when id still holds the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
