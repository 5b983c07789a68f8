/*
 * Listener that starts the captured AnimationSet again whenever the watched animation ends. When
 * attached to that same set, this keeps it cycling with no pause between runs.
 */
package com.obsaRo.solitaireGooglePlay;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

class MainActivity$17 implements Animation.AnimationListener {
    final AnimationSet animationSet;
    final MainActivity activity;

    MainActivity$17(MainActivity mainActivity, AnimationSet animationSet) {
        this.activity = mainActivity;
        this.animationSet = animationSet;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.animationSet.start();
    }
}
