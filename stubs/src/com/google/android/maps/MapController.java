// Stand-in for the Google Maps v1 library, which no registry serves: moves a MapView's centre and
// zoom (at once, without animation).
package com.google.android.maps;

public final class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void animateTo(GeoPoint point) {
        mapView.setCenter(point);
    }

    /** Returns the zoom level set, clamped to 1..21. */
    public int setZoom(int zoomLevel) {
        return mapView.setZoom(zoomLevel);
    }
}
