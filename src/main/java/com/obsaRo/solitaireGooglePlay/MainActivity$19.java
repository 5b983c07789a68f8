/*
 * Ends one card-move animation by placing the card for real. The animation is reset, the card's
 * params and stored position are set to the target margins, and the activity's animating flag is
 * cleared in a runnable posted 15 ms later.
 */
package com.obsaRo.solitaireGooglePlay;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

class MainActivity$19 implements Animation.AnimationListener {
    final CardView card;
    final RelativeLayout.LayoutParams cardParams;
    final MainActivity activity;

    MainActivity$19(MainActivity mainActivity, CardView cardView, RelativeLayout.LayoutParams layoutParams) {
        this.activity = mainActivity;
        this.card = cardView;
        this.cardParams = layoutParams;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        animation.reset();
        // A 1 ms identity translation replaces the finished move animation, so the card is drawn
        // only at the layout position set next.
        Animation a = new TranslateAnimation(0.0f, 0.0f, 0.0f, 0.0f);
        a.setDuration(1);
        this.card.startAnimation(a);
        this.card.setLayoutParams(this.cardParams);
        // The card's own position record is kept equal to its layout margins. Code that reads the
        // position therefore matches where the card is drawn.
        this.card.setPosition(this.cardParams.leftMargin, this.cardParams.topMargin);
        // Handler is built on the calling thread's looper, so the runnable runs on that thread.
        // Animating stays true for at least 15 ms after the card lands.
        new Handler().postDelayed(new MainActivity$19$1(this), 15);
    }
}
