/*
 * When the dialog is cancelled, this stores laterclick 0 and backclick 1 and dismisses the dialog.
 * It then runs interstitial.b() if interstitial.a() is true, and otherwise calls showRateDialog.
 */
package braverix.presents.locationalert;

import android.content.DialogInterface;

final class BackCancelListener implements DialogInterface.OnCancelListener {
	
	private MainActivity activity;

	BackCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onCancel(DialogInterface dialogInterface) {
		activity.editor.putInt("laterclick", 0).commit();
		activity.editor.putInt("backclick", 1).commit();
		dialogInterface.dismiss();
		if(activity.interstitial.a()){
			activity.interstitial.b();
		} else {
			activity.showRateDialog();
		}
	}
}
