// Stand-in for the Google Mobile Ads library (Google Play services), which no registry serves,
// under the obfuscated names the app uses; it never reaches the network: a banner view, shown as a
// plain grey "Ad" strip of the banner's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class e extends TextView {
    private String adUnitId;

    public e(Context context) {
        super(context);
        setText("Ad");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
        a(d.a);
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the ad size: the strip takes its width and height. */
    public void a(d size) {
        setWidth(Math.round(size.width * getResources().getDisplayMetrics().density));
        setHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    /** Loads an ad: nothing to fetch, the strip already shows. */
    public void a(b_2 request) {
    }
}
