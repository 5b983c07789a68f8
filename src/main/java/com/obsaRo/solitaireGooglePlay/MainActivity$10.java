/*
 * Click handler for the auto-win button. It logs the press, hides the button, blocks further
 * auto-win and undo, stops the shared static timer, and then hands off to recycleWaste to finish
 * the game.
 */
package com.obsaRo.solitaireGooglePlay;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

class MainActivity$10 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$10(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View v) {
        this.activity.logFlurryEvent("Auto Win");
        if (this.activity.analyticsTracker != null) {
            this.activity.analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("AutoWin").build());
        }
        // INVISIBLE, not GONE, so the button keeps its layout space.
        this.activity.bottomButton.setVisibility(View.INVISIBLE);
        // Setting this flag keeps the auto-win button from being offered again during the
        // finishing sequence.
        this.activity.autoWinDisabled = true;
        MainActivity.undoButton.setEnabled(false);
        // The timer is static, so cancelling it stops the clock for the whole game, not for this
        // instance only.
        MainActivity.timer.cancel();
        this.activity.recycleWaste();
    }
}
