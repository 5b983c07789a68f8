/*
 * Receives the result of the Facebook deferred app-link lookup. When a link was found, its target
 * URI is opened in a new task with an ACTION_VIEW intent.
 */
package com.obsaRo.solitaireGooglePlay;

import android.content.Intent;
import android.util.Log;

import com.facebook.applinks.AppLinkData;

class MainActivity$12 implements AppLinkData.CompletionHandler {
    final MainActivity activity;

    MainActivity$12(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        // A null result means no deferred link exists for this install, so nothing is started.
        if (appLinkData != null) {
            Log.d("FB Deeplink", "Deeplink Found");
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(appLinkData.getTargetUri());
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(browserIntent);
        }
    }
}
