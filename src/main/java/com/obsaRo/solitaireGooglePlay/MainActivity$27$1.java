/*
 * Click handler for the Done label that dismisses the popup window it was created with.
 */
package com.obsaRo.solitaireGooglePlay;

import android.view.View;
import android.widget.PopupWindow;

class MainActivity$27$1 implements View.OnClickListener {
    /**
     * Popup shown at the time this listener was made. A new listener is set on each showing, so
     * this always refers to the latest window.
     */
    final PopupWindow popupWindow;
    final MainActivity$27 parent;

    MainActivity$27$1(MainActivity$27 mainActivity_27, PopupWindow popupWindow) {
        this.parent = mainActivity_27;
        this.popupWindow = popupWindow;
    }

    public void onClick(View v) {
        this.popupWindow.dismiss();
    }
}
