/*
 * Positive-button handler for the GPS dialog. It opens the system location source settings,
 * started from the activity held by the LocationChangeListener that created it.
 */
package braverix.presents.locationalert;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class OpenSettingsListener implements
		DialogInterface.OnClickListener {

	private LocationChangeListener locationListener;

	OpenSettingsListener(LocationChangeListener locationListener) {
		this.locationListener = locationListener;
	}

	public final void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		locationListener.activity.startActivity(intent);
	}
}
