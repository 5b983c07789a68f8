package com.obsaRo.solitaireGooglePlay;

import android.content.DialogInterface;

/**
 * Cancel-button handler of a statistics-reset confirmation dialog.
 */
class MainActivity$31$1 implements DialogInterface.OnClickListener {
    final MainActivity$31 parent;

    MainActivity$31$1(MainActivity$31 mainActivity_31) {
        this.parent = mainActivity_31;
    }

    public void onClick(DialogInterface dialog, int id) {
        // Cancelling the dialog leaves the statistics untouched. The cancellation is then logged
        // as an event.
        dialog.cancel();
        this.parent.activity.logFlurryEvent("Stats: Stats Reset Canceled");
    }
}
