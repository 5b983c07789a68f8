/*
 * Touch listener that hides the statistics view on any touch. It logs the touch and consumes the
 * event.
 */
package com.obsaRo.solitaireGooglePlay;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class MainActivity$26 implements View.OnTouchListener {
    final MainActivity activity;

    MainActivity$26(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        Log.d("Back", "Touch");
        this.activity.hideStatistics();
        // Returning true consumes the event, so the touched view does nothing else with it. Down,
        // move and up events each call hideStatistics.
        return true;
    }
}
