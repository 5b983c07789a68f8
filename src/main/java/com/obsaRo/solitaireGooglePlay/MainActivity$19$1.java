package com.obsaRo.solitaireGooglePlay;

/**
 * Delayed task that clears the activity's animating flag once a card move has settled.
 */
class MainActivity$19$1 implements Runnable {
    final MainActivity$19 parent;

    MainActivity$19$1(MainActivity$19 mainActivity_19) {
        this.parent = mainActivity_19;
    }

    public void run() {
        this.parent.activity.animating = false;
    }
}
