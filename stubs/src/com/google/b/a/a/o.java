// Stand-in for the Google Analytics for Android library, which no registry serves: the one
// tracker, which only prints each activity's start and stop.
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;

public final class o {
    private static o tracker;

    private o() {
    }

    /** The one tracker. */
    public static synchronized o a(Context context) {
        if (tracker == null) {
            tracker = new o();
        }
        return tracker;
    }

    /** Records an activity's start. */
    public void a(Activity activity) {
        System.out.println("Analytics: start " + activity.getClass().getName());
    }

    /** Records an activity's stop. */
    public void a() {
        System.out.println("Analytics: stop");
    }
}
