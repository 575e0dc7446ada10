/*
 * Show-button handler that moves MainActivity's map to the chosen place. places[secilen] is read
 * as a "lat,long" string, parsed and converted to microdegrees, then the map zooms to level 15 and
 * animates there. Any failure, such as a bad index or text that won't parse, shows a "No location
 * available" toast.
 */
package braverix.presents.locationalert;

import android.view.View;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;

final class ShowLocationListener implements View.OnClickListener {
	private MainActivity activity;
	ShowLocationListener(MainActivity activity){
		this.activity=activity;
	}
	public final void onClick(View v) {
		try
		{
			System.out.println(activity.places.get(activity.secilen));
			String location= String.valueOf(activity.places.get(activity.secilen));
			String[] latlong =  location.split(",");
			double latitude = Float.valueOf(latlong[0]);
			double longitude = Float.valueOf(latlong[1]);
			// GeoPoint takes integer microdegrees, so "41.5,29.0" gives 41500000 and 29000000.
			GeoPoint point = new GeoPoint((int) (latitude*1E6), (int) (longitude*1E6));
			activity.mapControl.setZoom(15);
			activity.mapControl.animateTo(point);
		}
		catch(Exception ex)
		{
			Toast.makeText(activity.getApplicationContext(), "No location available", 2000).show();
			ex.printStackTrace();
		}
	}
}
