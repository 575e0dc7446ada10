/*
 * Reacts to location provider callbacks for the main map. Each fix becomes a one-item PlaceOverlay
 * with the current-location marker. That overlay replaces the previous one in the activity's
 * overlay list, and the map is redrawn. When the provider is disabled, a dialog offers to open
 * location settings through OpenSettingsListener or to cancel through CancelDialogListener.
 * Enabling the provider shows a short toast.
 */
package braverix.presents.locationalert;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.OverlayItem;

public final class LocationChangeListener implements LocationListener {

	MainActivity activity;
	/**
	 * Overlay added on the previous fix; null until the first fix arrives.
	 */
	private PlaceOverlay lastOverlay;

	public LocationChangeListener(MainActivity activity) {
		this.activity = activity;

	}

	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public final void onLocationChanged(Location loc) {
		if (loc != null) {
			// GeoPoint takes integer microdegrees, so a latitude of 41.0082 becomes 41008200.
			GeoPoint point = new GeoPoint((int) (loc
					.getLatitude() * 1E6), (int) (loc
					.getLongitude() * 1E6));
			Drawable marker = activity.getResources().getDrawable(
					R.drawable.currentloc);
			PlaceOverlay currentOverlay = new PlaceOverlay(activity,
					marker);
			OverlayItem overlayItem = new OverlayItem(point, "", "");
			try {
				// The previous current-location marker is removed before the new one is appended.
				activity.overlays.remove(lastOverlay);
			} catch (Exception e) {
				e.printStackTrace();
			}
			currentOverlay.addItem(overlayItem);
			activity.overlays.add(currentOverlay);
			lastOverlay = currentOverlay;
			// gpsaktif makes only the next fix recenter the map at zoom 11. Later fixes just move
			// the marker.
			if(activity.gpsaktif){
				activity.mapControl.animateTo(point);
				activity.mapControl.setZoom(11);
				activity.gpsaktif = false;
			}
			// invalidate() runs on every fix so the swapped overlay is drawn.
			activity.mapView.invalidate();

		}
	}

	public final void onProviderDisabled(String provider) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("GPS");
		builder.setMessage("Location alert can't work without GPS. Do you want to go to settings menu?");
		builder.setPositiveButton("Settings",
				new OpenSettingsListener(this));
		builder.setNegativeButton("Cancel",
				new CancelDialogListener(this));
		builder.show();
	}

	public final void onProviderEnabled(String provider) {
		Toast.makeText(activity.getApplicationContext(), "Gps Enabled",
				Toast.LENGTH_SHORT).show();
	}

}
