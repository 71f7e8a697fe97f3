/*
 * Defines the UI colours and the dialog style for each appearance, with one dark and one light
 * implementation. Each colour accessor builds a new ColorInfo that resolves its colour resource
 * through the Context held by the implementation. Results are therefore resolved at call time, and
 * nothing is cached between calls.
 */
package com.quaravex.tools;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.quaravex.R;

public interface Theme {
    /**
     * Bundles a colour resource id, the ARGB int it resolved to, and a ColorDrawable of that int.
     * The fields are public and mutable, so changing resolved later does not update drawable.
     */
    class ColorInfo {
        public int resource;
        public int resolved;
        public Drawable drawable;

        public String hex() {

            // Masking drops the alpha byte so that exactly six hex digits remain; for example,
            // resolved 0xFF1A2B3C gives "#1A2B3C".
            return String.format("#%06X", (0xFFFFFF & resolved));
        }

        /**
         * The constructor is package-private, so only code in this package can create instances,
         * as both implementations below do.
         */
        ColorInfo(int res, Context context) {
            this.resource = res;
            // Without a Context the colour falls back to 0x00FFFFFF, which is white with zero
            // alpha. The drawable is then transparent, while hex() still reports "#FFFFFF".
            this.resolved = (context == null) ? 0xffffff : ContextCompat.getColor(context, res);
            this.drawable = new ColorDrawable(this.resolved);
        }
    }


    ColorInfo mainBackground(); // global background

    int dialogStyle(); // the theme for dialogs

    ColorInfo navButtonTextColor(); // button color in the navbar

    ColorInfo navButtonBackColor(); // navbar button background

    ColorInfo barsBackground(); // background color of top/bottom bars in activities

    ColorInfo lessContrast(); // light gray in dark mode

    ColorInfo minContrast(); // dark gray in dark mode

    ColorInfo contrast(); // a strong contrast to the background

    ColorInfo contrastOverlay(); // black overlay, weaker in dark mode

    boolean isDark();

    /**
     * Dark implementation: warmBlack for both the bars and the main background, with white nav
     * text on faded_azure.
     */
    class Black implements Theme {

        /**
         * Kept as given and passed to every ColorInfo, so a null context makes every accessor
         * return the fallback colour.
         */
        Context context;

        public Black(Context context) {
            this.context = context;
        }

        @Override
        public ColorInfo barsBackground() {
            return new ColorInfo(R.color.warmBlack, this.context);
        }

        @Override
        public ColorInfo mainBackground() {

            return new ColorInfo(R.color.warmBlack, this.context);
        }

        @Override
        public ColorInfo navButtonTextColor() {
            return new ColorInfo(R.color.white, this.context);
        }

        @Override
        public ColorInfo navButtonBackColor() {
            return new ColorInfo(R.color.faded_azure, this.context);
        }

        @Override
        public ColorInfo contrast() {
            return new ColorInfo(R.color.cloudGrey, this.context);
        }

        @Override
        public ColorInfo lessContrast() {
            return new ColorInfo(R.color.lightGray, this.context);
        }

        @Override
        public ColorInfo minContrast() {
            return new ColorInfo(R.color.darkGray, this.context);
        }

        @Override
        public ColorInfo contrastOverlay() {
            return new ColorInfo(R.color.weakOverlayBlack, this.context);
        }

        @Override
        public int dialogStyle() {
            return R.style.darkDialog;
        }

        @Override
        public boolean isDark() {
            return true;
        }

    }

    /**
     * Light implementation: a white main background, dadaGray for the bars and nav buttons, and
     * faded_azure nav text.
     */
    class White implements Theme {

        Context context;

        public White(Context context) {
            this.context = context;
        }

        @Override
        public ColorInfo barsBackground() {
            return new ColorInfo(R.color.dadaGray, this.context);
        }

        @Override
        public ColorInfo mainBackground() {
            return new ColorInfo(R.color.white, this.context);
        }

        @Override
        public ColorInfo navButtonTextColor() {
            return new ColorInfo(R.color.faded_azure, this.context);
        }

        @Override
        public ColorInfo navButtonBackColor() {
            return new ColorInfo(R.color.dadaGray, this.context);
        }

        @Override
        public ColorInfo contrast() {
            return new ColorInfo(R.color.black, this.context);
        }

        @Override
        public ColorInfo lessContrast() {
            return new ColorInfo(R.color.darkGray, this.context);
        }

        @Override
        public ColorInfo minContrast() {
            // This is the same dadaGray used for the bars and the nav button background, so
            // minimal-contrast elements blend with them.
            return new ColorInfo(R.color.dadaGray, this.context);
        }

        @Override
        public ColorInfo contrastOverlay() {
            return new ColorInfo(R.color.overlayBlack, this.context);
        }

        @Override
        public int dialogStyle() {
            return R.style.lightDialog;
        }

        @Override
        public boolean isDark() {
            return false;
        }

    }


}
