/*
 * Connects FullscreenBarcode's barcode text view and its QR and barcode image views to the
 * activity's fields after the base binder runs, and nulls them on unbind.
 */
package com.quaravex.controllers.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;

public class FullscreenBarcode$$ViewBinder<T extends FullscreenBarcode> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.barcode_textview, "field 'barcodeText'");
    target.barcodeText = (TextView) finder.castView(view, R.id.barcode_textview, "field 'barcodeText'");
    view = finder.findRequiredView(source, R.id.fulscreen_qr, "field 'qr'");
    target.qr = (ImageView) finder.castView(view, R.id.fulscreen_qr, "field 'qr'");
    view = finder.findRequiredView(source, R.id.fulscreen_barcode, "field 'barcodeImage'");
    target.barcodeImage = (ImageView) finder.castView(view, R.id.fulscreen_barcode, "field 'barcodeImage'");
  }

  /**
   * Clears the three references once the base unbind has run, so the activity keeps none of the
   * old views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.barcodeText = null;
    target.qr = null;
    target.barcodeImage = null;
  }
}
