/*
 * Menu's Statistics button: closes the menu, then fills in and shows the statistics panel.
 */
package com.obsaRo.solitaireGooglePlay;

import android.view.View;

class MainActivity$8 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$8(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View v) {
        this.activity.hideMenu();
        this.activity.showStatistics();
    }
}
