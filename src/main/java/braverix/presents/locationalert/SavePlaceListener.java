/*
 * Saves the spot chosen in the track dialog as a placetable row and shows it as a marker on the
 * active overlay. It then closes the dialog and starts MyAlarmService. The tapped point comes from
 * the overlay's selectedPoint, which is set when the dialog opens.
 */
package braverix.presents.locationalert;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

final class SavePlaceListener implements View.OnClickListener {
	private TrackOverlay overlay;
	private final TextView descriptionView;
	private final TextView kilometerView;
	private final TextView nameView;
	private final CheckBox checkBox;
	private final MapView mapView;

	SavePlaceListener(TrackOverlay overlay, TextView placetext, TextView kmText, TextView desctext,
			CheckBox checkBox, MapView mapView) {
		this.overlay = overlay;
		// The parameters map crosswise: placetext is read as the kilometer value and kmText as the
		// place name.
		kilometerView = placetext;
		nameView = kmText;
		descriptionView = desctext;
		this.checkBox = checkBox;
		this.mapView = mapView;
	}

	/**
	 * An empty km is stored as "1". Coordinates are stored as microdegree strings, and state
	 * as "true" or "false" text.
	 */
	public final void onClick(View v) {
		String kilometer;
		if (kilometerView.getText().length() <= 0) {
			kilometer = "1";
		} else {
			kilometer = kilometerView.getText().toString();
		}
		// Values are bound as parameters rather than concatenated, so quotes in the name or
		// description need no escaping.
		overlay.activity.db.execSQL("insert into placetable (place,description,lat,lon,state,kilometer) values(?,?,?,?,?,?);",
				new Object[] {
						nameView.getText().toString(),
						descriptionView.getText().toString(),
						String.valueOf(overlay.selectedPoint
								.getLatitudeE6()),
						String.valueOf(overlay.selectedPoint
								.getLongitudeE6()),
						String.valueOf(checkBox.isChecked()),
						kilometer });
		OverlayItem overlayItem = new OverlayItem(overlay.selectedPoint,
				nameView.getText().toString(), descriptionView
						.getText().toString());
		// Adding the item to activeOverlay shows the marker without reloading the table, and
		// invalidate() redraws the map.
		overlay.activity.activeOverlay.addItem(overlayItem);
		overlay.trackDialog.cancel();
		mapView.invalidate();
		// The service is started after every save; starting a service that is already running just
		// delivers the intent to it again.
		Intent intent=new Intent(overlay.activity,MyAlarmService.class);
		overlay.activity.startService(intent);
	}
}
