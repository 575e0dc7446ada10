package braverix.presents.locationalert;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Yes button of the rate-later dialog: sets "rate" to 1, so onKeyDown no longer offers the
 * dialog, closes it and opens the app's store page.
 */
final class RateClickListener implements View.OnClickListener {
	private MainActivity activity;
	private final Dialog dialog;

	RateClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		activity.editor.putInt("rate", 1).commit();
		dialog.dismiss();
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
