// Stand-in for the Google Maps v1 library, which no registry serves: a plain linear mapping
// between the MapView's pixels and microdegrees, around the map's current centre at its current
// zoom (360e6 / (256 << zoom) microdegrees per pixel; y grows downwards as latitude falls).
package com.google.android.maps;

import android.graphics.Point;

public final class Projection {
    private final MapView mapView;

    Projection(MapView mapView) {
        this.mapView = mapView;
    }

    private double microdegreesPerPixel() {
        return 360e6 / (256.0 * (1 << mapView.getZoom()));
    }

    public GeoPoint fromPixels(int x, int y) {
        double m = microdegreesPerPixel();
        GeoPoint c = mapView.getMapCenter();
        return new GeoPoint(
                (int) Math.round(c.getLatitudeE6() - (y - mapView.getHeight() / 2) * m),
                (int) Math.round(c.getLongitudeE6() + (x - mapView.getWidth() / 2) * m));
    }

    /** The inverse of fromPixels, for the map's own drawing, hit test and layout. */
    Point toPixels(GeoPoint point) {
        double m = microdegreesPerPixel();
        GeoPoint c = mapView.getMapCenter();
        return new Point(
                mapView.getWidth() / 2 + (int) Math.round((point.getLongitudeE6() - c.getLongitudeE6()) / m),
                mapView.getHeight() / 2 - (int) Math.round((point.getLatitudeE6() - c.getLatitudeE6()) / m));
    }
}
