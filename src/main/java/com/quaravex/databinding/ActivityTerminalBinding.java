/*
 * Binds the terminal screen layout, which nests two other bindings: bind finds the
 * content_terminal and terminal_progressbar views by id and binds each through
 * ContentTerminalBinding and LoadingLayoutBinding, then finds the refresh button, toolbar and
 * title. The result exposes the nested bindings rather than their root views, so their children
 * are reached through them. A missing outer id ends binding with a NullPointerException naming it.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

public final class ActivityTerminalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentTerminalBinding contentTerminal;

  @NonNull
  public final LoadingLayoutBinding terminalProgressbar;

  @NonNull
  public final ImageButton terminalRefreshIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityTerminalBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentTerminalBinding contentTerminal,
      @NonNull LoadingLayoutBinding terminalProgressbar,
      @NonNull ImageButton terminalRefreshIcon, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.contentTerminal = contentTerminal;
    this.terminalProgressbar = terminalProgressbar;
    this.terminalRefreshIcon = terminalRefreshIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; the parent only
    // supplies layout params, and the addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerminalBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_terminal;
      // Included layouts are looked up as plain View because the nested binding does the typed
      // work on their children.
      View contentTerminal = ViewBindings.findChildViewById(rootView, id);
      if (contentTerminal == null) {
        break missingId;
      }
      // The nested binding is built from the found view right away, before the remaining outer ids
      // are checked.
      ContentTerminalBinding binding_contentTerminal = ContentTerminalBinding.bind(contentTerminal);

      id = R.id.terminal_progressbar;
      View terminalProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (terminalProgressbar == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_terminalProgressbar = LoadingLayoutBinding.bind(terminalProgressbar);

      id = R.id.terminal_refresh_icon;
      ImageButton terminalRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (terminalRefreshIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once every lookup and nested bind has returned.
      return new ActivityTerminalBinding((RelativeLayout) rootView, binding_contentTerminal,
          binding_terminalProgressbar, terminalRefreshIcon, toolbar, toolbarTitle);
    }
    // Only outer lookups reach here, and id holds the first absent one in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
