/*
 * Drives the elapsed-time display: each tick makes the activity recompute seconds since the deal.
 * An Integer.MAX_VALUE ms span lasts about 24.8 days.
 */
package com.obsaRo.solitaireGooglePlay;

import android.os.CountDownTimer;

class MainActivity$6 extends CountDownTimer {
    final MainActivity activity;

    MainActivity$6(MainActivity mainActivity) {
        // Ticks every second until cancelled.
        super(Integer.MAX_VALUE, 1000);
        this.activity = mainActivity;
    }

    public void onTick(long millisUntilFinished) {
        this.activity.updateTime();
    }

    public void onFinish() {
    }
}
