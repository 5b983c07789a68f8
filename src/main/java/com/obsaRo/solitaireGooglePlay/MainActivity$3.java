/*
 * Click handler for the New Game button. It logs the press, hides the menu and the statistics, and
 * then opens the choice of a new game or a replay. On API level 11 and higher, the choice is a
 * panel toggled through MainActivity.access$3200. On older devices, it is an AlertDialog.
 */
package com.obsaRo.solitaireGooglePlay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.hotsolitaire.Ultimate.android.R;

class MainActivity$3 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$3(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @SuppressLint({"NewApi"})
    public void onClick(View v) {
        this.activity.logFlurryEvent("User: Clicked New Game");
        if (this.activity.analyticsTracker != null) {
            this.activity.analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction("button_press").setLabel("New_Game").build());
        }
        this.activity.hideMenu();
        this.activity.hideStatistics();
        // SDK_INT below Honeycomb (API 11) falls through to the dialog further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            RelativeLayout.LayoutParams lpAd = (RelativeLayout.LayoutParams) this.activity.adContainer.getLayoutParams();
            RelativeLayout.LayoutParams lpBotBar = (RelativeLayout.LayoutParams) MainActivity.bottomBarImage.getLayoutParams();
            // The layouts are compared by top margin. When the ad container sits above the bottom
            // bar, the panel is treated as open: it is marked closed and access$3200 is called
            // with true.
            if (lpAd.topMargin < lpBotBar.topMargin) {
                this.activity.newGamePanelClosed = true;
                MainActivity.access$3200(this.activity, true);
                return;
            }
            // Otherwise the panel is marked open, access$3200 gets false, and ad analytics are
            // sent.
            this.activity.newGamePanelClosed = false;
            MainActivity.access$3200(this.activity, false);
            if (this.activity.analyticsTracker != null) {
                this.activity.analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("ad_event").setAction("call").setLabel("Native_Should_Show").build());
                // Native_Should_Show is sent on every opening. Native_Shown is sent only when an
                // ad is loaded or has been requested.
                if (this.activity.adLoaded || this.activity.adRequested) {
                    this.activity.analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("ad_event").setAction("call").setLabel("Native_Shown").build());
                }
            }
            return;
        }
        // The dialog is built on appContext.
        AlertDialog.Builder resetDialog = new AlertDialog.Builder(this.activity.appContext);
        // The positive New_Game button runs startNewGame(false) via MainActivity$3$2. The negative
        // Replay_Game button runs startNewGame(true) via MainActivity$3$1.
        resetDialog.setMessage(R.string.New_Game).setPositiveButton(R.string.New_Game, new MainActivity$3$2(this)).setNegativeButton(R.string.Replay_Game, new MainActivity$3$1(this));
        resetDialog.create().show();
    }
}
