/*
 * Settings row that inflates the settings_button layout into itself, filling an icon, title,
 * subtitle and checkbox. initialize picks one of two modes: checkbox mode shows the checkbox,
 * hides the subtitle and listens to checkbox taps only, while the normal mode shows the subtitle
 * and makes the whole row clickable. Both routes call the stored SettingsButtonInterface.
 */
package com.quaravex.controllers.custom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaravex.R;

public class SettingsButton extends LinearLayout {

    private ImageView settingsIcon;
    private TextView settingsTitle;
    private TextView settingsSubtitle;
    private CheckBox customCheckbox;
    private View view;
    private SettingsButtonInterface settingsInterface;

    /**
     * Title and icon take the first colour, the subtitle the second; SRC_IN recolours the icon
     * while keeping its alpha. Each view is skipped when null.
     */
    public void setTint(int color, int color2) {
        if (settingsTitle != null)
            settingsTitle.setTextColor(color);
        if (settingsSubtitle != null)
            settingsSubtitle.setTextColor(color2);
        if (settingsIcon != null)
            settingsIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public SettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public SettingsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        view = inflate(context, R.layout.settings_button, this);
        settingsIcon = view.findViewById(R.id.settingsIcon);
        settingsTitle = view.findViewById(R.id.settingsTitle);
        settingsSubtitle = view.findViewById(R.id.settingsSubtitle);
        customCheckbox = view.findViewById(R.id.customCheckbox);
    }

    /**
     * img is a drawable resource id. The listeners read the settingsInterface field at click time,
     * so a later call changes the callback, though a listener set in one mode stays when the mode
     * changes.
     */
    public void initialize(String title, String subtitle, boolean onlyCheckbox, int img, SettingsButtonInterface settingsButtonInterface) {
        settingsTitle.setText(title);
        settingsSubtitle.setText(subtitle);
        settingsIcon.setImageResource(img);
        settingsInterface = settingsButtonInterface;
        customCheckbox.setVisibility(onlyCheckbox ? View.VISIBLE : View.GONE);
        settingsSubtitle.setVisibility(onlyCheckbox ? View.GONE : View.VISIBLE);
        if (onlyCheckbox) {
            // A resource id of 0 removes the row's background.
            this.setBackgroundResource(0);
            customCheckbox.setOnClickListener((v) -> settingsInterface.onClick());
        } else {
            view.setOnClickListener((v) -> settingsInterface.onClick());
        }
    }

    public interface SettingsButtonInterface {
        void onClick();
    }
}
