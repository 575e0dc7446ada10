/*
 * Answers MainActivity's connectivity question by asking ConnectivityManager afresh on each call;
 * nothing is cached.
 */
package braverix.presents.locationalert;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells MainActivity whether the phone has a connected network.
 */
final class ConnectionDetector {
	private Context context;

	ConnectionDetector(Context context) {
		this.context = context;
	}

	public final boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the info is null, which counts as offline.
		return info != null && info.isConnected();
	}
}
