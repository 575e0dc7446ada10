/*
 * Handles the later button. It stores laterclick 1 and backclick 0, advances the later count and
 * dismisses the dialog, then runs the same interstitial-or-rate-dialog step as the cancel handler.
 */
package braverix.presents.locationalert;

import android.app.Dialog;
import android.view.View;

final class RepeatLaterClickListener implements View.OnClickListener {

	private final Dialog dialog;
	private MainActivity activity;

	RepeatLaterClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		activity.editor.putInt("laterclick", 1).commit();
		activity.editor.putInt("backclick", 0).commit();
		// Moves later from 0 to 1 or from 1 to 2; any other value is left unchanged.
		switch(activity.prefs.getInt("later", 0)) {
		case 0:
			activity.editor.putInt("later", 1).commit();
			break;
		case 1:
			activity.editor.putInt("later", 2).commit();
			break;
		default:
			break;
		}
		dialog.dismiss();
		if(activity.interstitial.a()){
			activity.interstitial.b();
		} else {
			activity.showRateDialog();
		}
	}
}
