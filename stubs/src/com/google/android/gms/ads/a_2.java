// Stand-in for the Google Mobile Ads library (Google Play services), which no registry serves,
// under the obfuscated names the app uses; it never reaches the network: the listener of an
// interstitial ad.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** Called when a shown interstitial closes. */
    public void a() {
    }
}
