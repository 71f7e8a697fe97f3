/*
 * Shows one barcode in full screen: the code string from the intent appears as text, and two PNG
 * images read from the app's private file storage are decoded into the barcode and QR image views.
 * The base theme is turned off, the root gets a fixed gray background, screen views are logged
 * under the class name, and the toolbar's navigation button behaves like Back.
 */
package com.quaravex.controllers.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaravex.R;

import java.io.FileInputStream;
import java.io.IOException;

public class FullscreenBarcode extends BaseActivity {

    TextView barcodeText;
    ImageView qr;
    ImageView barcodeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are used right after this call, so it relies on the base onCreate having bound
        // them.
        super.onCreate(savedInstanceState);

        FileInputStream qrStream = null;
        FileInputStream barcodeStream = null;

        String barcode = getIntent().getStringExtra("barcode");
        barcodeText.setText(barcode);
        try {
            // File names are the code plus a suffix, e.g. "A1B2" reads "A1B2barcode.png" and then
            // "A1B2qr.png"; both reads share one try, so a missing barcode file also leaves the QR
            // image empty.
            barcodeStream = openFileInput(barcode + "barcode.png");
            Bitmap bmp = BitmapFactory.decodeStream(barcodeStream);
            barcodeImage.setImageBitmap(bmp);
            barcodeStream.close();
            qrStream = openFileInput(barcode + "qr.png");
            bmp = BitmapFactory.decodeStream(qrStream);
            qr.setImageBitmap(bmp);
            qrStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_fullscreen_barcode;
    }

    @Override
    protected boolean shouldApplyTheme() {
        return false;
    }

    @Override
    protected void initLayout() {
        // Replaces the theming that shouldApplyTheme turns off with a fixed gray background on the
        // root view.
        getRoot().setBackgroundColor(ContextCompat.getColor(this, R.color.dadaGray));
    }

    @Override
    protected void logOnResume() {
        // Logs the simple class name, here "FullscreenBarcode", as the screen name.
        eventLogger.logScreenView(getClass().getSimpleName());
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The toolbar's navigation icon goes through onBackPressed, so it behaves exactly like the
        // system Back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
