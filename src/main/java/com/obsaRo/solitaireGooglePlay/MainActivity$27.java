/*
 * Shows the scoring dialog as a popup window. The layout is inflated once and cached in the
 * activity's rootView, then reused. A new PopupWindow is created only while that view is not
 * already showing. The Done label in the layout dismisses whichever window currently holds the
 * view.
 */
package com.obsaRo.solitaireGooglePlay;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hotsolitaire.Ultimate.android.R;

class MainActivity$27 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$27(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View v) {
        LayoutInflater inflater = (LayoutInflater) this.activity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating only on first use means later clicks reuse the same view object and its
        // current contents.
        if (this.activity.rootView == null) {
            this.activity.rootView = inflater.inflate(R.layout.scoring_dialog, null);
        }
        // The isShown check stops a second popup from being opened while the cached view is
        // already on screen.
        if (this.activity.rootView != null && !this.activity.rootView.isShown()) {
            PopupWindow pw = new PopupWindow(this.activity.rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup is outside-touchable and focusable, and a background drawable is set, so a
            // tap outside the window can close it.
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            pw.setBackgroundDrawable(this.activity.appContext.getResources().getDrawable(R.drawable.settings_menu_background));
            TextView lblDone = this.activity.rootView.findViewById(R.id.lblDone);
            // The click sound is turned off for the Done label.
            lblDone.setSoundEffectsEnabled(false);
            lblDone.setClickable(true);
            lblDone.setOnClickListener(new MainActivity$27$1(this, pw));
            // The popup is centred horizontally, anchored to the bottom bar's window.
            pw.showAtLocation(MainActivity.bottomBarImage, Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
