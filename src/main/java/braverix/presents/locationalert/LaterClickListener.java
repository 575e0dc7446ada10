/*
 * Later button of the rate-later dialog: it stores laterclick=1 and backclick=0, moves the later
 * counter up, dismisses the dialog, then runs interstitial.b() or shows the rate dialog.
 */
package braverix.presents.locationalert;

import android.app.Dialog;
import android.view.View;

final class LaterClickListener implements View.OnClickListener 
{
	private MainActivity activity;
	private final Dialog dialog;
	LaterClickListener(MainActivity activity,Dialog dialog) {
		this.activity=activity;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		activity.editor.putInt("laterclick", 1).commit();
		activity.editor.putInt("backclick", 0).commit();
		// later goes 0→1→2 and then stays at 2, after which the later<2 test in
		// MainActivity.onKeyDown fails.
		switch (activity.prefs.getInt("later", 0)) {
		case 0:
			activity.editor.putInt("later", 1).commit();
			break;
		case 1:
			activity.editor.putInt("later", 2).commit();
			break;
		}
		dialog.dismiss();
		if(activity.interstitial.a())
		{
			activity.interstitial.b();
		}
		else	
			activity.showRateDialog();
	}
}
