/*
 * Subclass of a_2 whose a() override runs the superclass a() first, then opens MainActivity's rate
 * dialog.
 */
package braverix.presents.locationalert;

import com.google.android.gms.ads.a_2;

final class MainAdListener extends a_2
{
	private MainActivity activity;
	MainAdListener(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void a() {
		super.a();
		activity.showRateDialog();
	}
}
