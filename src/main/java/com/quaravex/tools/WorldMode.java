/*
 * Holds the integer constants for the app's world modes, plus lookups that map a mode to a
 * drawable, a colour and a switching text. ORGANIZER and EMPLOYEE share the organiser drawable and
 * colour, and LOGGED_OUT has its own. Every other value, including MEMBER, LIVE, NON_SAVED and
 * unknown ints, falls to the member branch.
 */
package com.quaravex.tools;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.quaravex.R;

public final class WorldMode {
    public static final int LOGGED_OUT = 0;
    /**
     * Shares the value 2 with MEMBER, so the two cannot be told apart in comparisons or switches.
     */
    public static final int FIRST_WORLD_MODE = 2;
    public static final int MEMBER = 2;
    public static final int ORGANIZER = 3;
    public static final int EMPLOYEE = 4;
    public static final int LIVE = 5;
    public static final int NON_SAVED = 6;
    public static final String WORLD_MODE_NEW = "WORLD_MODE_NEW";
    public static final String WORLD_MODE_OLD = "WORLD_MODE_OLD";

    public static int getImageResource(int worldMode) {
        int imageResource;
        switch (worldMode) {
            case WorldMode.ORGANIZER: {
                imageResource = R.drawable.switch_to_organizer;
                break;
            }
            case WorldMode.EMPLOYEE: {
                imageResource = R.drawable.switch_to_organizer;
                break;
            }
            case WorldMode.LOGGED_OUT: {
                imageResource = R.drawable.switch_to_logged_out;
                break;
            }
            default: {
                imageResource = R.drawable.switch_to_member;
                break;
            }
        }
        return imageResource;
    }


    /**
     * Resolves the colour resource through the given Context on each call.
     */
    public static int getColor(Context context, int worldMode) {
        switch (worldMode) {
            case WorldMode.ORGANIZER:
            case WorldMode.EMPLOYEE:
                return ContextCompat.getColor(context, R.color.colorPrimaryDarkOrganizer);
            case WorldMode.LOGGED_OUT: {
                return ContextCompat.getColor(context, R.color.colorPrimaryLoggedOut);
            }
            default: {
                return ContextCompat.getColor(context, R.color.colorPrimaryDarkMember);
            }
        }
    }


    /**
     * Unlike the other lookups, this one gives EMPLOYEE its own text instead of sharing
     * ORGANIZER's.
     */
    public static String getSwitchingText(int worldMode) {
        switch (worldMode) {
            case WorldMode.ORGANIZER: {
                return "uiSwitchingToOrganiser";
            }
            case WorldMode.EMPLOYEE: {
                return "uiSwitchingToEmployee";
            }
            case WorldMode.LOGGED_OUT: {
                return "uiSwitchingToLoggedOut";
            }
            default: {
                return "uiSwitchingToMember";
            }
        }
    }
}
