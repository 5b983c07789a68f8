/*
 * Finishes one animated card move. When the move animation ends, the card is fixed at its target
 * layout position, one move and 10 points are counted, and the next automatic move to a foundation
 * is tried before checking for a win.
 */
package com.obsaRo.solitaireGooglePlay;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

class MainActivity$11 implements Animation.AnimationListener {
    final CardView card;
    final RelativeLayout.LayoutParams cardParams;
    final MainActivity activity;

    MainActivity$11(MainActivity mainActivity, CardView cardView, RelativeLayout.LayoutParams layoutParams) {
        this.activity = mainActivity;
        this.card = cardView;
        this.cardParams = layoutParams;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // A zero-length identity translation replaces the finished animation on the card, so no
        // leftover offset is drawn once the layout params move it.
        Animation identity = new TranslateAnimation(0.0f, 0.0f, 0.0f, 0.0f);
        identity.setDuration(0);
        this.card.startAnimation(identity);
        MainActivity.moveCount++;
        // Each animated move is worth a flat 10 points. For example, a score of 90 becomes 100.
        MainActivity.score += 10;
        this.activity.updateScore();
        this.activity.updateMoves();
        this.card.setLayoutParams(this.cardParams);
        // The layout params are applied first, so the next automatic move sees this card already
        // at its new position.
        this.activity.autoMoveToFoundation();
        this.activity.handleWin();
    }
}
