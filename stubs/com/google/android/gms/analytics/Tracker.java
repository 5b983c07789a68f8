// Stand-in for Google Analytics' Tracker: writes every event hit it is sent to android.util.Log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    public void send(Map<String, String> hit) {
        Log.i("Tracker", hit.get("category") + "/" + hit.get("action") + "/" + hit.get("label"));
    }
}
