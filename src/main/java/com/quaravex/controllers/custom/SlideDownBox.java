/*
 * Message box that starts invisible and is shown by initialize, which sets a background colour
 * from OverlayColor, fills the title and subtitle and plays the slide-down animation. Tapping the
 * box, or calling slideUpAnimation, plays the slide-up animation and hides it again.
 */
package com.quaravex.controllers.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaravex.R;

import timber.log.Timber;

public class SlideDownBox extends LinearLayout {

    public enum OverlayColor {
        PINK, ORANGE, LIGHT_PURPLE, TEAL, RED, PURPLE, BLUE, GREEN
    }

    private View view;
    private TextView messageTitle;
    private TextView messageSubtitle;

    public SlideDownBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private int getColor(OverlayColor color) {
        String hexColor;
        // PINK and RED share a colour; BLUE has no case and gets the default.
        switch (color) {
            case PINK:
            case RED:
                hexColor = "e4495e";
                break;
            case ORANGE:
                hexColor = "e89624";
                break;
            case LIGHT_PURPLE:
                hexColor = "b3438e";
                break;
            case TEAL:
                hexColor = "22afb7";
                break;
            case PURPLE:
                hexColor = "803f8f";
                break;
            case GREEN:
                hexColor = "2aba5a";
                break;
            default:
                hexColor = "dc447e";
                break;
        }
        // Color.parseColor needs the leading '#'; six digits give a fully opaque colour.
        hexColor = "#" + hexColor;

        return Color.parseColor(hexColor);

    }

    private int[] getRGB(String hexColor) {
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            rgb[i] = Integer.parseInt(hexColor.substring(2 * i, 2 * i + 2), 16);
        }

        return rgb;
    }


    public SlideDownBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {

        view = inflate(context, R.layout.slide_down_box, this);

        // Hidden until the public initialize is called.
        setVisibility(View.INVISIBLE);


        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.d("Clicked on slide-down-box");
                // Uses the context captured from the constructor.
                slideUpAnimation(context);
            }
        });


        messageTitle = view.findViewById(R.id.messageTitle);
        messageSubtitle = view.findViewById(R.id.messageSubtitle);

        // Must follow the findViewById calls because slideUpAnimation logs messageTitle's text.
        slideUpAnimation(context);
    }


    public void initialize(Context context, OverlayColor overlayColor, String title, String subtitle) {

        Timber.d("## Initialize slider: " + title);

        int color = getColor(overlayColor);
        this.setBackgroundColor(color);
        // Alpha applies to the whole view, text included.
        this.setAlpha(0.85f);

        messageTitle.setText(title);
        messageSubtitle.setText(subtitle);

        this.startAnimation(AnimationUtils.loadAnimation(context, R.anim.box_slide_down));
        this.setVisibility(View.VISIBLE);


    }

    public void slideUpAnimation(Context context) {

        Timber.d("## Slide up: " + messageTitle.getText());
        this.startAnimation(AnimationUtils.loadAnimation(context, R.anim.box_slide_up));
        // Visibility changes at once; this also runs when the box is already hidden.
        this.setVisibility(View.INVISIBLE);
    }
}
