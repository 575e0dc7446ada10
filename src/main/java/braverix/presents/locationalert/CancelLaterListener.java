/*
 * Runs when the rate-later dialog is cancelled. It stores laterclick=0 and backclick=1 for
 * MainActivity.onKeyDown to branch on, then calls interstitial.b() if interstitial.a() is true,
 * else shows the rate dialog.
 */
package braverix.presents.locationalert;

import android.content.DialogInterface;

final class CancelLaterListener implements DialogInterface.OnCancelListener 
{
	private MainActivity activity;
	CancelLaterListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.editor.putInt("laterclick", 0).commit();
		activity.editor.putInt("backclick", 1).commit();
		dialog.dismiss();
		if(activity.interstitial.a())
		{
			activity.interstitial.b();
		}
		else	
			activity.showRateDialog();
	}
}
