/*
 * Positive-button handler of the new-game dialog, which calls startNewGame(false) on the activity.
 */
package com.obsaRo.solitaireGooglePlay;

import android.content.DialogInterface;

class MainActivity$3$2 implements DialogInterface.OnClickListener {
    final MainActivity$3 parent;

    MainActivity$3$2(MainActivity$3 mainActivity_3) {
        this.parent = mainActivity_3;
    }

    /**
     * Passes false, the same argument MainActivity$23 uses for its panel button.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.parent.activity.startNewGame(false);
    }
}
