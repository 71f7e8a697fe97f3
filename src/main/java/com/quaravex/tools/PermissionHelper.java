/*
 * Static permission checks for camera, location and storage, each comparing
 * ContextCompat.checkSelfPermission against PERMISSION_GRANTED, plus a pass-through to
 * ActivityCompat.requestPermissions. The request code constants let an activity tell results
 * apart, because onRequestPermissionsResult receives the code passed here.
 */
package com.quaravex.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {
    public static int CAMERA_PERMISSION_REQUEST_CODE = 23;
    public static int FILE_PERMISSION_REQUEST_CODE = 24;
    public static int ACCESS_NETWORK_STATUS_REQUEST_CODE = 25;
    public static int ACCESS_FINE_AND_COARSE_LOCATION_PERMISSION_REQUEST_CODE = 3555;

    private PermissionHelper() {
        // Do nothing
    }

    private static boolean hasPermission(Context context, String permission) {
        return (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean canTakePicture(Context context) {
        return hasPermission(context, Manifest.permission.CAMERA);
    }

    public static boolean canAccessFineLocation(Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean canAccessCoarseLocation(Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Checks write access only; read access is checked separately by canReadFiles.
     */
    public static boolean canAccessFiles(Context context) {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean canReadFiles(Context context) {
        return hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * This only starts the request. The grant or denial arrives later in the activity's
     * onRequestPermissionsResult, with the same requestCode.
     */
    public static void requestPermissions(Activity act, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(act, permissions, requestCode);
    }
}
