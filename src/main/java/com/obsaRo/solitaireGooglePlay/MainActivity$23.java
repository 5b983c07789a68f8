/*
 * Click handler that closes the new-game panel and starts a game with startNewGame(false). It
 * first clears the ad-ready and ad-loaded flags.
 */
package com.obsaRo.solitaireGooglePlay;

import android.view.View;

class MainActivity$23 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$23(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View v) {
        // Both ad flags are reset, so the next opening of the panel starts without a loaded ad.
        this.activity.adReady = false;
        this.activity.adLoaded = false;
        this.activity.newGamePanelClosed = true;
        this.activity.startNewGame(false);
    }
}
