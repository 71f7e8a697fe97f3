// Stands in for the Mapbox map SDK's camera move: the position the camera moves to.
package com.mapbox.mapboxsdk.camera;

public final class CameraUpdate {

    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }
}
