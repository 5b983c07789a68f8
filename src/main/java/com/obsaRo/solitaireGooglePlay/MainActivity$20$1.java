package com.obsaRo.solitaireGooglePlay;

/**
 * Runnable posted after a card-move animation that resets the activity's animating flag to false.
 */
class MainActivity$20$1 implements Runnable {
    final MainActivity$20 parent;

    MainActivity$20$1(MainActivity$20 mainActivity_20) {
        this.parent = mainActivity_20;
    }

    public void run() {
        this.parent.activity.animating = false;
    }
}
