/*
 * Click handler for the achievements screen. With a connected Google API client it opens Play
 * Games achievements. With no client or a disconnected one, it reconnects or starts sign-in based
 * on signedIn, and it does nothing once explicitSignOut is set.
 */
package com.obsaRo.solitaireGooglePlay;

import android.view.View;

import com.google.android.gms.games.Games;

class MainActivity$30 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$30(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View v) {
        // The connection is tested first, so a connected client always goes straight to the
        // achievements intent.
        if (this.activity.apiClient == null || !this.activity.apiClient.isConnected()) {
            // Previously signed in: the context menu is registered on the static menuButton, then
            // the client is connected again through connectGoogleApi.
            if (!this.activity.explicitSignOut && this.activity.signedIn) {
                this.activity.registerForContextMenu(MainActivity.menuButton);
                if (this.activity.apiClient == null || !this.activity.apiClient.isConnected()) {
                    this.activity.connectGoogleApi();
                } else {
                    this.activity.signInClicked = true;
                    this.activity.apiClient.connect();
                }
            } else if (!this.activity.explicitSignOut && !this.activity.signedIn) {
                this.activity.signInClicked = true;
                this.activity.connectGoogleApi();
                this.activity.apiClient.connect();
            }
        } else {
            // The achievements activity is started with request code 0.
            this.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(this.activity.apiClient), 0);
        }
    }
}
