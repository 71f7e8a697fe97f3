/*
 * Picks one location fix when constructed and afterwards only reports it; a tracker never
 * refreshes, so a newer fix needs a new instance.
 */
package com.quaravex.tools;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Takes the newest last-known fix of the enabled providers when created.
 */
public class GPSTracker {

    private Location location;

    public GPSTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location l = locationManager.getLastKnownLocation(provider);
                // Example: fixes timed at 1000 and 1500 ms pick the 1500 one; with equal times,
                // the first provider's fix is kept.
                if (l != null && (location == null || l.getTime() > location.getTime())) {
                    location = l;
                }
            }
        } catch (SecurityException ignored) {
            // Without a location permission there is no fix.
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        // 0 stands for no fix, but 0,0 is also a real point, so callers check canGetLocation
        // first.
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }
}
