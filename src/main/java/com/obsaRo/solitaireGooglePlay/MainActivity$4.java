package com.obsaRo.solitaireGooglePlay;

import android.view.View;

/**
 * Set on every card outside the stock, so the clicked view is always a CardView.
 */
class MainActivity$4 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$4(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View v) {
        // A tap on a card off the stock moves it to a legal place, if it has one.
        this.activity.tapCard((CardView) v);
    }
}
