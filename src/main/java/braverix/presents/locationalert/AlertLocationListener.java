package braverix.presents.locationalert;

import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * MyAlarmService's listener. On each fix it opens the alarm screen for every active place that
 * lies within its kilometer value, once per place (lastalertplace); with the provider switched off
 * it opens the GPS prompt.
 */
final class AlertLocationListener implements LocationListener {
	private MyAlarmService service;

	AlertLocationListener(MyAlarmService service) {
		this.service = service;
	}

	public final void onLocationChanged(Location loc) {
		Cursor c = service.db.rawQuery("SELECT * FROM placetable where state=?", new String[] {"true"});
		if (c.moveToFirst()) {
			do {
				String id = c.getString(0);
				// lat (column 4) and lon (column 3) are stored in microdegrees.
				float[] meters = new float[1];
				Location.distanceBetween(loc.getLatitude(), loc.getLongitude(),
						c.getInt(4) / 1E6, c.getInt(3) / 1E6, meters);
				if (meters[0] <= Float.parseFloat(c.getString(6)) * 1000 && !id.equals(service.lastalertplace)) {
					service.lastalertplace = id;
					Intent intent = new Intent(service, mediaplayer.class);
					intent.putExtra("id", id);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					service.startActivity(intent);
				}
			} while (c.moveToNext());
		}
		c.close();
	}

	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public final void onProviderEnabled(String provider) {
	}

	public final void onProviderDisabled(String provider) {
		Intent intent = new Intent(service, dialogactivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		service.startActivity(intent);
	}
}
