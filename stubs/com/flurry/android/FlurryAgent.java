// Stand-in for Flurry Analytics: writes every event it gets to android.util.Log.
package com.flurry.android;

import android.util.Log;

public class FlurryAgent {
    public static void logEvent(String event) {
        Log.i("FlurryAgent", event);
    }
}
