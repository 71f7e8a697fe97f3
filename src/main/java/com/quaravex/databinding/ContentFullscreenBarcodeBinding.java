/*
 * Gives typed access to the views of the content_fullscreen_barcode layout, which has a
 * LinearLayout root, one TextView and two ImageViews. inflate builds the tree and passes its root
 * to bind. bind finds the three children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Otherwise it hands them to the private constructor.
 */
package com.quaravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaravex.R;

/**
 * All fields are final and fixed by bind; getRoot returns the LinearLayout containing the three
 * children.
 */
public final class ContentFullscreenBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeTextview;

  /**
   * This ImageView and fulscreenQr are looked up under separate ids, so both must be present in
   * the layout even if only one is shown.
   */
  @NonNull
  public final ImageView fulscreenBarcode;

  @NonNull
  public final ImageView fulscreenQr;

  /**
   * Only called by bind once all three children are non-null.
   */
  private ContentFullscreenBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barcodeTextview, @NonNull ImageView fulscreenBarcode,
      @NonNull ImageView fulscreenQr) {
    this.rootView = rootView;
    this.barcodeTextview = barcodeTextview;
    this.fulscreenBarcode = fulscreenBarcode;
    this.fulscreenQr = fulscreenQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFullscreenBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFullscreenBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only on request; a true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.content_fullscreen_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFullscreenBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search, so for example a missing fulscreen_qr, with the other two
    // found, leaves id at R.id.fulscreen_qr and that name appears in the exception.
    missingId: {
      id = R.id.barcode_textview;
      TextView barcodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTextview == null) {
        break missingId;
      }

      id = R.id.fulscreen_barcode;
      ImageView fulscreenBarcode = ViewBindings.findChildViewById(rootView, id);
      if (fulscreenBarcode == null) {
        break missingId;
      }

      id = R.id.fulscreen_qr;
      ImageView fulscreenQr = ViewBindings.findChildViewById(rootView, id);
      if (fulscreenQr == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout happens only after all lookups succeed; another root type
      // fails here.
      return new ContentFullscreenBarcodeBinding((LinearLayout) rootView, barcodeTextview,
          fulscreenBarcode, fulscreenQr);
    }
    // Converts the failing int id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
