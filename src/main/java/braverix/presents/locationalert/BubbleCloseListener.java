/*
 * Removes the tapped bubble from the map and clears the overlay's bubbleView field, which
 * showBubble checks before adding another.
 */
package braverix.presents.locationalert;

import android.view.View;

final class BubbleCloseListener implements View.OnClickListener {
	private TrackOverlay overlay;

	BubbleCloseListener(TrackOverlay overlay) {
		this.overlay = overlay;
	}

	public final void onClick(View v) {
		overlay.activity.mapView.removeView(overlay.bubbleView);
		overlay.bubbleView = null;
	}
}
