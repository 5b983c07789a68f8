/*
 * Passes Undo taps to the activity, which ignores them while animating or with nothing saved.
 */
package com.obsaRo.solitaireGooglePlay;

import android.view.View;

class MainActivity$5 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$5(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View v) {
        this.activity.undo();
    }
}
