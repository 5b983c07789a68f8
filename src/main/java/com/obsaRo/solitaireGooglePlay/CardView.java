package com.obsaRo.solitaireGooglePlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A card on the table: its rank and suit as text, red or black, on a light face; a plain back
 * with no text while face down.
 */
public class CardView extends TextView {
    /**
     * RANKS is indexed by rank - 1 and SUITS by suit, so a rank outside 1 to 13 or a suit outside
     * 0 to 3 throws in label().
     */
    private static final String[] RANKS = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    private static final String SUITS = "\u2660\u2665\u2666\u2663";

    /** 1 (ace) to 13 (king). */
    final int rank;
    /** 0 spades, 1 hearts, 2 diamonds, 3 clubs. */
    final int suit;
    private boolean faceUp;
    /**
     * The move animations measure from posX and posY, which only setPosition keeps in step with
     * the layout.
     */
    int posX;
    int posY;

    public CardView(Context context, int rank, int suit) {
        super(context);
        this.rank = rank;
        this.suit = suit;
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setTextSize(11);
        setTextColor(isRed() ? Color.rgb(198, 40, 40) : Color.BLACK);
        setFaceUp(false);
    }

    String label() {
        // For example, rank 10 with suit 1 gives "10" followed by the heart sign.
        return RANKS[rank - 1] + SUITS.charAt(suit);
    }

    boolean isRed() {
        return suit == 1 || suit == 2;
    }

    boolean isFaceUp() {
        return faceUp;
    }

    void setFaceUp(boolean faceUp) {
        this.faceUp = faceUp;
        // A face-down card shows no text, so its rank cannot be read off the view.
        setText(faceUp ? label() : "");
        setBackgroundColor(faceUp ? Color.rgb(255, 253, 240) : Color.rgb(21, 101, 192));
    }

    /** The margins the card was last laid out at. */
    void setPosition(int x, int y) {
        posX = x;
        posY = y;
    }
}
