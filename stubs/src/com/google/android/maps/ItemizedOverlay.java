// Stand-in for the Google Maps v1 library, which no registry serves: an overlay of markers, one
// per item, all drawn with the same marker drawable.
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay extends Overlay {
    private final Drawable defaultMarker;
    private final List<OverlayItem> items = new ArrayList<>();

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    /** Sets the marker's bounds so that its bottom centre sits on the item's point. */
    protected static Drawable boundCenterBottom(Drawable marker) {
        int w = Math.max(marker.getIntrinsicWidth(), 0);
        int h = Math.max(marker.getIntrinsicHeight(), 0);
        marker.setBounds(-w / 2, -h, w - w / 2, 0);
        return marker;
    }

    /** Reads size() and createItem(i) into this overlay's own item list. */
    protected final void populate() {
        items.clear();
        int n = size();
        for (int i = 0; i < n; i++) {
            items.add(createItem(i));
        }
    }

    protected abstract OverlayItem createItem(int i);

    public abstract int size();

    /** Called when the marker of item index is tapped; true if handled. */
    protected boolean onTap(int index) {
        return false;
    }

    @Override
    void draw(Canvas canvas, MapView mapView) {
        for (OverlayItem item : items) {
            Point p = mapView.getProjection().toPixels(item.getPoint());
            canvas.save();
            canvas.translate(p.x, p.y);
            defaultMarker.draw(canvas);
            canvas.restore();
        }
    }

    /** Calls onTap on the topmost (last) item whose marker contains (x, y). */
    @Override
    boolean hitTest(int x, int y, MapView mapView) {
        Rect bounds = defaultMarker.getBounds();
        for (int i = items.size() - 1; i >= 0; i--) {
            Point p = mapView.getProjection().toPixels(items.get(i).getPoint());
            if (bounds.contains(x - p.x, y - p.y)) {
                onTap(i);
                return true;
            }
        }
        return false;
    }
}
