package braverix.presents.locationalert;

import android.content.DialogInterface;

final class BackCancelListener implements DialogInterface.OnCancelListener {
	
	private MainActivity activity;

	BackCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Records a back-key dismissal, but leaves the "later" counter unchanged.
	 */
	public final void onCancel(DialogInterface dialogInterface) {
		activity.prefsEditor.putInt("laterclick", 0).commit();
		activity.prefsEditor.putInt("backclick", 1).commit();
		dialogInterface.dismiss();
		if(activity.interstitialAd.a()){
			activity.interstitialAd.b();
		} else {
			activity.showRateDialog();
		}
	}
}
