// Stand-in for the Google Maps v1 library, which no registry serves: a view that draws no tiles,
// only a plain background, its overlays' markers and its child views at their map points. A drag
// pans the map; a tap goes to the overlays' markers.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    private static final int BACKGROUND = 0xFFE8E4D8;

    private final List<Overlay> overlays = new ArrayList<>();
    private final MapController controller = new MapController(this);
    private final Projection projection = new Projection(this);
    private GeoPoint center = new GeoPoint(0, 0);
    private int zoom = 2;
    private boolean builtInZoomControls;

    // The current touch: where it went down, where the last pan step left it, whether it panned.
    private float downX, downY, lastX, lastY;
    private boolean panned;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapController getController() {
        return controller;
    }

    /** The live overlay list, drawn and offered touches in order (the last one is topmost). */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    /** Stored only: this map shows no zoom controls. */
    public void setBuiltInZoomControls(boolean on) {
        builtInZoomControls = on;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public Projection getProjection() {
        return projection;
    }

    int getZoom() {
        return zoom;
    }

    void setCenter(GeoPoint point) {
        center = point;
        requestLayout();
        invalidate();
    }

    int setZoom(int zoomLevel) {
        zoom = Math.max(1, Math.min(21, zoomLevel));
        requestLayout();
        invalidate();
        return zoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Overlay[] snapshot = overlays.toArray(new Overlay[0]);
        for (int i = snapshot.length - 1; i >= 0; i--) {
            if (snapshot[i].onTouchEvent(event, this)) {
                return true;
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                panned = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.round(event.getX() - lastX);
                int dy = Math.round(event.getY() - lastY);
                if (dx != 0 || dy != 0) {
                    // The point under the finger stays under it: the centre moves against the drag.
                    setCenter(projection.fromPixels(getWidth() / 2 - dx, getHeight() / 2 - dy));
                    lastX += dx;
                    lastY += dy;
                    panned = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!panned && event.getX() == downX && event.getY() == downY) {
                    snapshot = overlays.toArray(new Overlay[0]);
                    for (int i = snapshot.length - 1; i >= 0; i--) {
                        if (snapshot[i].hitTest((int) event.getX(), (int) event.getY(), this)) {
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        for (Overlay overlay : overlays.toArray(new Overlay[0])) {
            overlay.draw(canvas, this);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /** Children with MapView.LayoutParams sit at their point plus (x, y); others at 0,0. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int left = 0;
            int top = 0;
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams p = (LayoutParams) child.getLayoutParams();
                left = p.x;
                top = p.y;
                if (p.point != null) {
                    Point anchor = projection.toPixels(p.point);
                    left += anchor.x;
                    top += anchor.y;
                }
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * Places a child at a map point shifted by (x, y) pixels, its top-left corner there (the
     * alignment is kept but only LEFT exists here). A null point makes (x, y) plain pixels.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int LEFT = 3;

        final GeoPoint point;
        final int x;
        final int y;
        final int alignment;

        public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
            super(width, height);
            this.point = point;
            this.x = x;
            this.y = y;
            this.alignment = alignment;
        }
    }
}
