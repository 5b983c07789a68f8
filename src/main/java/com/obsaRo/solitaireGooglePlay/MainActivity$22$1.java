package com.obsaRo.solitaireGooglePlay;

/**
 * Delayed callback that ends the animating state after a card move finishes.
 */
class MainActivity$22$1 implements Runnable {
    final MainActivity$22 parent;

    MainActivity$22$1(MainActivity$22 mainActivity_22) {
        this.parent = mainActivity_22;
    }

    public void run() {
        this.parent.activity.animating = false;
    }
}
