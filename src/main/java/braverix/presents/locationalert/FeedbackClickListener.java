package braverix.presents.locationalert;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Feedback button of the rate dialog: opens the app's store page, where a review is left.
 */
final class FeedbackClickListener implements View.OnClickListener {
	private MainActivity activity;

	FeedbackClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
