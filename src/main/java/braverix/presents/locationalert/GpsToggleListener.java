/*
 * Track-button handler that switches GPS location updates for MainActivity on and off, with
 * MainActivity.gps holding the current state. Switching on needs the GPS provider enabled; if it
 * is off, a dialog offers the location settings instead. Switching off restores the location image
 * and removes the listener.
 */
package braverix.presents.locationalert;

import android.app.AlertDialog;
import android.location.LocationManager;
import android.view.View;

final class GpsToggleListener implements View.OnClickListener 
{
	MainActivity activity;
	
	GpsToggleListener(MainActivity activity){
		this.activity=activity;
	}

	public final void onClick(View v)
	{
		if(!activity.gps)
		{

			if(activity.lmanager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			{
				// Updates come at most every 5000 ms, with no minimum distance, and go to
				// MainActivity's LocationChangeListener.
				activity.lmanager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0,activity.locationListener);
				activity.gpsaktif=true;
				activity.trackbutton.setBackgroundResource(R.drawable.tracking);
				activity.gps=true;
			}
			else{
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

				alertDialogBuilder.setTitle("GPS");
				alertDialogBuilder.setMessage("GPS is not enabled. Do you want to go to settings menu?");
				alertDialogBuilder.setPositiveButton("Settings",new GpsSettingsListener(this));

				alertDialogBuilder.setNegativeButton("Cancel",new GpsCancelListener(this));

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}

		}
		else{
			activity.trackbutton.setBackgroundResource(R.drawable.location);
			activity.gps=false;
			activity.lmanager.removeUpdates(activity.locationListener);
		}	
	}
}
