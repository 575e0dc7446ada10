// Stand-in for the Google Mobile Ads library (Google Play services), which no registry serves,
// under the obfuscated names the app uses; it never reaches the network: the builder of an ad
// request.
package com.google.android.gms.ads;

public final class c_2 {
    /** Adds a test device; with no network there is nothing to tell it, so it returns this builder. */
    public c_2 a(String testDevice) {
        return this;
    }

    /** Builds the request. */
    public b_2 a() {
        return new b_2();
    }
}
