/*
 * Click handler that deals from the stock by calling drawCard on the activity.
 */
package com.obsaRo.solitaireGooglePlay;

import android.view.View;

class MainActivity$2 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View v) {
        this.activity.drawCard();
    }
}
