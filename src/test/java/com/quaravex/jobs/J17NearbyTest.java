/*
 * Opens the nearby map from a signed-in main screen in two states. With fine location granted and
 * a simulated GPS fix in Copenhagen, the map marks two events by title. Without the permission, it
 * shows no markers, centres on a fixed latitude and asks for location access. The map is read
 * through getMapAsync callbacks that fill a local list, so the test settles before checking it.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapView;
import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.NearbyActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17: the nearby map marks the server's events around the device's location. */
@RunWith(RobolectricTestRunner.class)
public class J17NearbyTest {

    @Test
    public void marksEventsAroundTheLocation() throws Exception {
        Activity main = Screens.signInAsMember(Screens.launch());
        // Granted before the map opens, so the screen finds the permission already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(55.6770);
        here.setLongitude(12.5690);
        // The fix gets the current time, so it is fresh.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Takes effect because the GPS provider was enabled just before.
        shadowOf(lm).simulateLocation(here);

        main.startActivity(new Intent(main, NearbyActivity.class));
        Activity nearby = Screens.next();
        // Advances the main looper's clock by one second, so delayed posts due by then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        List<String> titles = new ArrayList<>();
        ((MapView) nearby.findViewById(R.id.mapbox_mapview)).getMapAsync(map -> {
            for (Marker m : map.getMarkers()) titles.add(m.getTitle());
        });
        Screens.settle();
        // The list is compared in order, so marker order matters.
        assertEquals(List.of("Harbour Jazz Night", "Stand-up Comedy Club"), titles);
    }

    @Test
    public void withoutLocationPermissionShowsTheCountryAndAsks() throws Exception {
        Activity main = Screens.signInAsMember(Screens.launch());
        main.startActivity(new Intent(main, NearbyActivity.class));
        Activity nearby = Screens.next();
        List<Object> seen = new ArrayList<>();
        ((MapView) nearby.findViewById(R.id.mapbox_mapview)).getMapAsync(map -> {
            seen.addAll(map.getMarkers());
            // Markers are added first, so a one-item list holding the latitude means the map had
            // no markers.
            seen.add(map.getCameraPosition().target.getLatitude());
        });
        Screens.settle();
        assertEquals(List.of(56.26392), seen);
        // Asking for a runtime permission starts an activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(nearby).getNextStartedActivity().getAction());
    }
}
