/*
 * Handles the Cancel button of dialogactivity's GPS prompt: it cancels the dialog, then finishes
 * that activity.
 */
package braverix.presents.locationalert;

import android.content.DialogInterface;

final class CancelExitListener implements DialogInterface.OnClickListener {
	private dialogactivity activity;
	CancelExitListener(dialogactivity activity){
		this.activity=activity;
	}
	public final void onClick(DialogInterface dialog, int which){
		dialog.cancel();
		activity.finish();
	}
}
