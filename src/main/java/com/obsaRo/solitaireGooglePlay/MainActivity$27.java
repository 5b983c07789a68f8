package com.obsaRo.solitaireGooglePlay;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hotsolitaire.Ultimate.android.R;

class MainActivity$27 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$27(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View v) {
        LayoutInflater inflater = (LayoutInflater) this.activity.getBaseContext().getSystemService("layout_inflater");
        // The dialog view is inflated once and reused after that.
        if (this.activity.rootView == null) {
            this.activity.rootView = inflater.inflate(R.layout.scoring_dialog, null);
        }
        // Skips opening when the view is already on screen, since one view cannot sit in two
        // popups.
        if (this.activity.rootView != null && !this.activity.rootView.isShown()) {
            // -2 is WRAP_CONTENT for both width and height.
            PopupWindow pw = new PopupWindow(this.activity.rootView, -2, -2);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            // A background is set along with outside-touchable so a touch outside closes the
            // popup.
            pw.setBackgroundDrawable(this.activity.appContext.getResources().getDrawable(R.drawable.settings_menu_background));
            TextView lblDone = (TextView) this.activity.rootView.findViewById(R.id.lblDone);
            lblDone.setSoundEffectsEnabled(false);
            lblDone.setClickable(true);
            lblDone.setOnClickListener(new MainActivity$27$1(this, pw));
            // Gravity 1 centres the popup horizontally, anchored to the bottom bar's window.
            pw.showAtLocation(MainActivity.bottomBarImage, 1, 0, 0);
        }
    }
}
