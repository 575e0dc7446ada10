// Stand-in for the Google Mobile Ads library (Google Play services), which no registry serves,
// under the obfuscated names the app uses; it never reaches the network: an ad size in dp.
package com.google.android.gms.ads;

public final class d {
    /** The banner size, 320 x 50 dp. */
    public static final d a = new d(320, 50);

    final int width;
    final int height;

    private d(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
