/*
 * Cancel button of GpsToggleListener's GPS prompt: it cancels the dialog, and gps stays false.
 */
package braverix.presents.locationalert;

import android.content.DialogInterface;

final class GpsCancelListener implements
DialogInterface.OnClickListener 
{
	GpsCancelListener(GpsToggleListener listener) {

	}

	public final void onClick(DialogInterface dialog, int which) {

		dialog.cancel();

	}
}
