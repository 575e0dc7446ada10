/*
 * Settings button of GpsToggleListener's GPS prompt: it opens the system location-source settings
 * screen through the MainActivity the toggle listener holds.
 */
package braverix.presents.locationalert;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class GpsSettingsListener implements
DialogInterface.OnClickListener 
{
	private GpsToggleListener toggleListener;
	
	GpsSettingsListener(GpsToggleListener toggleListener)
	{
		this.toggleListener=toggleListener;
	}

	public final void onClick(DialogInterface dialog, int which) {

			// Tracking is not started here, so gps stays false and the next track-button tap
			// checks the provider again.
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			toggleListener.activity.startActivity(intent);
	}
}
