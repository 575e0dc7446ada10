// Stand-in for the Google Mobile Ads library (Google Play services), which no registry serves,
// under the obfuscated names the app uses; it never reaches the network: the builder of an ad
// request.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private final List<String> testDevices = new ArrayList<>();

    /** Adds a test device; returns this builder. */
    public c_2 a(String testDevice) {
        testDevices.add(testDevice);
        return this;
    }

    /** Builds the request. */
    public b_2 a() {
        return new b_2(new ArrayList<>(testDevices));
    }
}
