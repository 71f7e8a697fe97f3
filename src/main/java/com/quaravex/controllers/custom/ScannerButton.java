/*
 * Compound button that inflates the scanner_button layout into itself, sets its icon and text
 * colour from the ScannerButton styleable attributes at construction, and forwards clicks to a
 * ScannerButtonInterface. Clicks do nothing until one of the public initialize overloads registers
 * a callback; the setters change the icon, text and colour afterwards.
 */
package com.quaravex.controllers.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaravex.R;

public class ScannerButton extends RelativeLayout {

    private ImageView settingsIcon;
    private TextView text;
    private View view;
    private ScannerButtonInterface scannerButtonInterface;


    public ScannerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ScannerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // With a non-null root, inflate attaches the layout and returns the root, so view is this
        // layout itself.
        view = inflate(context, R.layout.scanner_button, this);

        settingsIcon = view.findViewById(R.id.button_icon);
        text = view.findViewById(R.id.button_text);


        // Set attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ScannerButton,
                0, 0);

        try {
            // set image
            settingsIcon.setImageDrawable(a.getDrawable(0));
            // set text color
            int color = a.getColor(1, getResources().getColor(R.color.blueButtonText));
            text.setTextColor(color);

        } finally {
            // In finally so the TypedArray is recycled even if reading an attribute throws.
            a.recycle();
        }
    }

    public void initialize(ScannerButtonInterface scannerButtonInterface) {
        this.scannerButtonInterface = scannerButtonInterface;

        // The listener calls the parameter captured here, so each call to initialize replaces the
        // callback along with the listener.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                scannerButtonInterface.onClick();
            }
        });
    }

    public void initialize(Drawable drawable, ScannerButtonInterface scannerButtonInterface) {
        // Overrides any icon set from XML attributes.
        settingsIcon.setImageDrawable(drawable);

        this.scannerButtonInterface = scannerButtonInterface;

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                scannerButtonInterface.onClick();
            }
        });
    }

    public void setImg(Drawable drawable) {
        settingsIcon.setImageDrawable(drawable);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    public void setText(String newText) {
        text.setText(newText);
    }

    public interface ScannerButtonInterface {
        void onClick();
    }
}
