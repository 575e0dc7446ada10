// Stand-in for the Google Maps v1 library, which no registry serves: the base of everything a
// MapView draws above the map and hands touches to.
package com.google.android.maps;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class Overlay {
    /** Sees every touch on the MapView before the map does; true consumes it. */
    public boolean onTouchEvent(MotionEvent e, MapView mapView) {
        return false;
    }

    /** Drawing hook used by MapView.dispatchDraw. */
    void draw(Canvas canvas, MapView mapView) {
    }

    /** Tap hook used by MapView: true if this overlay had something at pixel (x, y). */
    boolean hitTest(int x, int y, MapView mapView) {
        return false;
    }
}
