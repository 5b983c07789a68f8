/*
 * Negative-button handler of the new-game dialog, which calls startNewGame(true) on the activity.
 */
package com.obsaRo.solitaireGooglePlay;

import android.content.DialogInterface;

class MainActivity$3$1 implements DialogInterface.OnClickListener {
    final MainActivity$3 parent;

    MainActivity$3$1(MainActivity$3 mainActivity_3) {
        this.parent = mainActivity_3;
    }

    /**
     * Passes true, the same argument the panel's button in MainActivity$28 uses.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.parent.activity.startNewGame(true);
    }
}
