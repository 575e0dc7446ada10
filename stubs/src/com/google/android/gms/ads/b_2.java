// Stand-in for the Google Mobile Ads library (Google Play services), which no registry serves,
// under the obfuscated names the app uses; it never reaches the network: an ad request.
package com.google.android.gms.ads;

public final class b_2 {
    /** The test-device marker for the emulator. */
    public static final String a = "TEST_EMULATOR";

    b_2() {
    }
}
