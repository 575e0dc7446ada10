/*
 * Activity with no layout of its own that, on create, shows an AlertDialog asking to open the
 * location settings. Settings opens the system location-source screen and leaves this activity
 * running, while Cancel closes the dialog and finishes it. onStart and onStop make the same
 * com.google.b.a.a.o.a(...) calls as the other screens.
 */
package braverix.presents.locationalert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class dialogactivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dialogactivity.this);

		
		alertDialogBuilder.setTitle("GPS");
		alertDialogBuilder.setMessage("Location alert can't work without GPS. Do you want to go to settings menu?");
		alertDialogBuilder.setPositiveButton("Settings",new SettingsClickListener(this));

		alertDialogBuilder.setNegativeButton("Cancel",new CancelExitListener(this));

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();	
	}
	@Override 
	protected void onStart() 
	{
		super.onStart(); 
		com.google.b.a.a.o.a((Context) this).a(this);
	}
	@Override  
	protected void onStop() 
	{
		super.onStop();
		// Exceptions from this stop-time call are caught and ignored, so onStop completes after
		// super.onStop().
		try{
			com.google.b.a.a.o.a((Context) this).a();
		}
		catch(Exception ex)
		{
			
		}

	}
}
