/*
 * Asks before resetting the statistics: the dialog's Yes button calls back into this same object,
 * which zeroes the stored played and won counts, logs the reset and redraws the panel.
 */
package com.obsaRo.solitaireGooglePlay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class MainActivity$31 implements View.OnClickListener, DialogInterface.OnClickListener {
    final MainActivity activity;

    MainActivity$31(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View v) {
        // The statistics' Reset button asks first; cancelling is $31$1.
        new AlertDialog.Builder(this.activity).setMessage("Reset the statistics?").setPositiveButton("Yes", this).setNegativeButton("Cancel", new MainActivity$31$1(this)).create().show();
    }

    public void onClick(DialogInterface dialog, int id) {
        // apply writes to disk later but changes the in-memory values at once, so showStatistics
        // reads the zeros.
        this.activity.stats.edit().putInt("gamesPlayed", 0).putInt("gamesWon", 0).apply();
        this.activity.logFlurryEvent("Stats: Stats Reset");
        this.activity.showStatistics();
    }
}
