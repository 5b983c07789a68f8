/*
 * Listener that restarts a captured AnimationSet each time the watched animation ends. Before
 * restarting, it sets a 500 ms start offset on the set.
 */
package com.obsaRo.solitaireGooglePlay;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

class MainActivity$13 implements Animation.AnimationListener {
    final AnimationSet animationSet;
    final MainActivity activity;

    MainActivity$13(MainActivity mainActivity, AnimationSet animationSet) {
        this.activity = mainActivity;
        this.animationSet = animationSet;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The offset stays on the set, so every later start of the same set is also delayed by 500
        // ms.
        this.animationSet.setStartOffset(500);
        this.animationSet.start();
    }
}
