/*
 * Negative-button handler that only cancels the dialog it belongs to.
 */
package braverix.presents.locationalert;

import android.content.DialogInterface;

final class CancelDialogListener implements
		DialogInterface.OnClickListener {

	CancelDialogListener(LocationChangeListener locationListener) {
	}

	public final void onClick(DialogInterface dialog, int arg1) {
		dialog.cancel();
	}
}
