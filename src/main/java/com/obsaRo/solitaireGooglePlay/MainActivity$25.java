/*
 * Runs after a sequence of card animations. It resets the shared animation state and then either
 * handles a win or checks whether auto-win can be offered.
 */
package com.obsaRo.solitaireGooglePlay;

class MainActivity$25 implements Runnable {
    final MainActivity activity;

    MainActivity$25(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void run() {
        this.activity.animIndex = 0;
        this.activity.animCards = null;
        this.activity.animStep = 0;
        this.activity.animating = false;
        // Only one of the two follow-ups runs: handleWin when the game is won, and checkAutoWin
        // otherwise.
        if (!this.activity.isGameWon()) {
            this.activity.checkAutoWin();
            return;
        }
        this.activity.handleWin();
    }
}
