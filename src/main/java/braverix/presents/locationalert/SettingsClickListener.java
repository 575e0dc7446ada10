/*
 * Settings button of dialogactivity's GPS prompt: it opens the system location-source settings
 * from that activity. Unlike CancelExitListener, it neither cancels the dialog nor finishes the
 * activity.
 */
package braverix.presents.locationalert;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class SettingsClickListener implements
DialogInterface.OnClickListener 
{
	private dialogactivity activity;
	SettingsClickListener(dialogactivity activity){
		this.activity=activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivity(intent);
	}
}
