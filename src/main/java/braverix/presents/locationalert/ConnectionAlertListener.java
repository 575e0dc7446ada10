package braverix.presents.locationalert;

import android.content.DialogInterface;

/**
 * OK button of the "Internet Connection" alert. The activity argument is not kept; clicking only
 * closes the alert, and MainActivity stays open without ads.
 */
final class ConnectionAlertListener implements DialogInterface.OnClickListener {

	ConnectionAlertListener(MainActivity activity) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
