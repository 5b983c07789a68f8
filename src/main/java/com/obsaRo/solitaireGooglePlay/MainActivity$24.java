/*
 * Counts finished animations in a batch and clears the activity's animating flag once the count
 * reaches animTotal.
 */
package com.obsaRo.solitaireGooglePlay;

import android.view.animation.Animation;

class MainActivity$24 implements Animation.AnimationListener {
    final MainActivity activity;

    MainActivity$24(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.animIndex++;
        // The check uses equality. With animTotal 3, the third end raises animIndex to 3 and
        // clears animating, while the first two ends leave it set.
        if (this.activity.animIndex == this.activity.animTotal) {
            this.activity.animating = false;
        }
    }
}
