package com.obsaRo.solitaireGooglePlay;

import android.view.View;

class MainActivity$7 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$7(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View v) {
        // The menu button opens the menu, and closes it when it is open.
        if (this.activity.menuPanel.getVisibility() == View.VISIBLE) {
            this.activity.hideMenu();
        } else {
            // Statistics are hidden first, so this button never leaves both panels open together.
            this.activity.hideStatistics();
            this.activity.menuPanel.setVisibility(View.VISIBLE);
        }
    }
}
