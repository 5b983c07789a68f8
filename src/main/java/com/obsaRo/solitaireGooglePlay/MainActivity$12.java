package com.obsaRo.solitaireGooglePlay;

import android.content.Intent;
import android.util.Log;

class MainActivity$12 implements com.facebook.b.b_2 {
    final MainActivity activity;

    MainActivity$12(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void a(com.facebook.b.a_2 parameters) {
        if (parameters != null) {
            Log.d("FB Deeplink", "Deeplink Found");
            Intent browserIntent = new Intent("android.intent.action.VIEW");
            // A non-null result carries the link URI; null means none was found and nothing
            // starts.
            browserIntent.setData(parameters.a());
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            browserIntent.setFlags(268435456);
            this.activity.startActivity(browserIntent);
        }
    }
}
