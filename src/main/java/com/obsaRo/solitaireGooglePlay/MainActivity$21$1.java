package com.obsaRo.solitaireGooglePlay;

/**
 * Posted runnable that marks the activity as no longer animating once a card move is done.
 */
class MainActivity$21$1 implements Runnable {
    final MainActivity$21 parent;

    MainActivity$21$1(MainActivity$21 mainActivity_21) {
        this.parent = mainActivity_21;
    }

    public void run() {
        this.parent.activity.animating = false;
    }
}
