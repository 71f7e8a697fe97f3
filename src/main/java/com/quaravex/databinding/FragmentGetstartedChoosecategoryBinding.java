/*
 * Binds the category-choice step of the get-started flow. It gives typed access to the next
 * button, a chip group, a scroll view meant for subcategory chip groups, and the title text.
 * inflate inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * resolves the four children by id in order and builds the binding only when all are found;
 * otherwise it throws with the missing id's name.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor is private, so instances always come from bind with all four children verified.
 */
public final class FragmentGetstartedChoosecategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFragGetstartedCategNext;

  @NonNull
  public final ChipGroup chipGroupFragGetstartedCat;

  /**
   * Held as the scroll view itself; any chip groups placed inside it are not bound here.
   */
  @NonNull
  public final NestedScrollView scrollFragGetstartedSubcatChipgroups;

  @NonNull
  public final MaterialTextView txtFragGetstartedCategTitle;

  private FragmentGetstartedChoosecategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFragGetstartedCategNext,
      @NonNull ChipGroup chipGroupFragGetstartedCat,
      @NonNull NestedScrollView scrollFragGetstartedSubcatChipgroups,
      @NonNull MaterialTextView txtFragGetstartedCategTitle) {
    this.rootView = rootView;
    this.btnFragGetstartedCategNext = btnFragGetstartedCategNext;
    this.chipGroupFragGetstartedCat = chipGroupFragGetstartedCat;
    this.scrollFragGetstartedSubcatChipgroups = scrollFragGetstartedSubcatChipgroups;
    this.txtFragGetstartedCategTitle = txtFragGetstartedCategTitle;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, so callers avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetstartedChoosecategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate for layout params only, with attachToRoot false. The view is
   * added by hand when attachToParent is true, before bind is called.
   */
  @NonNull
  public static FragmentGetstartedChoosecategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_getstarted_choosecategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent id in field order ends the lookup. For instance, a missing chip group is
   * reported even if the title is also missing, because the chip group is checked first.
   */
  @NonNull
  public static FragmentGetstartedChoosecategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_frag_getstarted_categ_next;
      MaterialButton btnFragGetstartedCategNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFragGetstartedCategNext == null) {
        break missingId;
      }

      id = R.id.chipGroup_frag_getstarted_cat;
      ChipGroup chipGroupFragGetstartedCat = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFragGetstartedCat == null) {
        break missingId;
      }

      id = R.id.scroll_frag_getstarted_subcat_chipgroups;
      NestedScrollView scrollFragGetstartedSubcatChipgroups = ViewBindings.findChildViewById(rootView, id);
      if (scrollFragGetstartedSubcatChipgroups == null) {
        break missingId;
      }

      id = R.id.txt_frag_getstarted_categ_title;
      MaterialTextView txtFragGetstartedCategTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFragGetstartedCategTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentGetstartedChoosecategoryBinding((ConstraintLayout) rootView,
          btnFragGetstartedCategNext, chipGroupFragGetstartedCat,
          scrollFragGetstartedSubcatChipgroups, txtFragGetstartedCategTitle);
    }
    // Builds the message from the id that failed, in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
