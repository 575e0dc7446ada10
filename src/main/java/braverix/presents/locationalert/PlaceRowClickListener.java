package braverix.presents.locationalert;

import android.view.View;

/**
 * A tap on a place row keeps its index (the row's view id) in sira and shows the actions there.
 */
final class PlaceRowClickListener implements View.OnClickListener {
	private QuickActionActivity activity;

	PlaceRowClickListener(QuickActionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.sira = v.getId();
		activity.quickAction.show(v);
	}
}
