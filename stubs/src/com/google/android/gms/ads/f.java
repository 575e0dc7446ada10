// Stand-in for the Google Mobile Ads library (Google Play services), which no registry serves,
// under the obfuscated names the app uses; it never reaches the network: an interstitial ad.
// Loading makes it loaded at once; showing it shows nothing, and it closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class f {
    private String adUnitId;
    private a_2 listener;
    private boolean loaded;

    public f(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: it is loaded at once. */
    public void a(b_2 request) {
        loaded = true;
    }

    /** Sets the listener told when the shown ad closes. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, if any: it is used up and closes at once. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }
}
