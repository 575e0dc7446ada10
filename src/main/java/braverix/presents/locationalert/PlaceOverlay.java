/*
 * Map overlay holding a growing list of markers, all drawn with one shared icon anchored at its
 * bottom centre.
 */
package braverix.presents.locationalert;

import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

final class PlaceOverlay extends ItemizedOverlay {
	private ArrayList items = new ArrayList();

	public PlaceOverlay(MainActivity activity, Drawable defaultMarker) {
		super(boundCenterBottom(defaultMarker));
		populate();
	}

	public final void addItem(OverlayItem item) {
		items.add(item);
		// populate() has to run after each add so ItemizedOverlay re-reads size() and createItem()
		// for the new item.
		populate();
	}

	protected final OverlayItem createItem(int i) {
		return (OverlayItem) items.get(i);
	}

	public final int size() {
		return items.size();
	}
}
