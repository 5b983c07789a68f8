/*
 * Drives a fresh MainActivity under Robolectric through the Klondike deal, stock cycling, tap
 * moves and their rules, the counters, undo, the win and auto-win. Tests set up positions with
 * put, which edits the activity's pile lists directly, then tap card views and use idle to let
 * posted moves and timers run. Score, moveCount and undoButton are read as static fields of
 * MainActivity.
 */
package com.obsaRo.solitaireGooglePlay;

import static com.obsaRo.solitaireGooglePlay.MainActivity.FOUNDATION;
import static com.obsaRo.solitaireGooglePlay.MainActivity.STOCK;
import static com.obsaRo.solitaireGooglePlay.MainActivity.TABLEAU;
import static com.obsaRo.solitaireGooglePlay.MainActivity.WASTE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hotsolitaire.Ultimate.android.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * card() indexes 13 cards per suit, so card(12, HEARTS) is cards[1 * 13 + 11], that is
     * cards[24].
     */
    static final int SPADES = 0, HEARTS = 1, DIAMONDS = 2, CLUBS = 3;
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private CardView card(int rank, int suit) {
        return activity.cards[suit * 13 + rank - 1];
    }

    private List<CardView> pile(int pile) {
        return activity.piles.get(pile);
    }

    /** Puts the cards on top of the pile, taking them from wherever they lie. */
    private void put(int pile, boolean faceUp, CardView... cards) {
        // Taking each card out of every pile first keeps it in one list only; the last argument
        // ends up on top.
        for (CardView card : cards) {
            for (List<CardView> each : activity.piles) {
                each.remove(card);
            }
            card.setFaceUp(faceUp);
            pile(pile).add(card);
        }
        activity.layoutCards();
    }

    /** Everything into the stock, face down. */
    private void clearTable() {
        // All 52 cards go to the stock face down, and tests then place only the cards they need.
        put(STOCK, false, activity.cards);
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int faceUp(int pile) {
        int n = 0;
        for (CardView card : pile(pile)) {
            n += card.isFaceUp() ? 1 : 0;
        }
        return n;
    }

    @Test
    public void startDealsKlondike() {
        ViewGroup table = activity.findViewById(R.id.table);
        int cardViews = 0;
        for (int i = 0; i < table.getChildCount(); i++) {
            cardViews += table.getChildAt(i) instanceof CardView ? 1 : 0;
        }
        assertEquals(52, cardViews);
        // Column c holds c + 1 cards with only the top one, at index c, face up; 1 + 2 + ... + 7 =
        // 28, which leaves 24 for the stock.
        for (int column = 0; column < 7; column++) {
            assertEquals(column + 1, pile(TABLEAU + column).size());
            assertEquals(1, faceUp(TABLEAU + column));
            assertTrue(pile(TABLEAU + column).get(column).isFaceUp());
        }
        assertEquals(24, pile(STOCK).size());
        assertEquals(0, faceUp(STOCK));
        for (int pile = WASTE; pile < TABLEAU; pile++) {
            assertEquals(0, pile(pile).size());
        }
    }

    @Test
    public void stockDrawsOntoWasteAndRecyclesInOrder() {
        List<CardView> stock = new ArrayList<CardView>(pile(STOCK));
        // The stock's top card is its last element, index 23.
        CardView top = stock.get(23);
        top.performClick();
        assertEquals(List.of(top), pile(WASTE));
        assertTrue(top.isFaceUp());
        for (int i = 0; i < 23; i++) {
            activity.findViewById(R.id.stock).performClick();
        }
        assertEquals(24, pile(WASTE).size());
        // After 24 draws empty the stock, one more tap recycles the waste in its original order,
        // face down; 24 draws plus the recycle make 25 moves.
        activity.findViewById(R.id.stock).performClick();
        assertEquals(stock, pile(STOCK));
        assertEquals(0, faceUp(STOCK) + pile(WASTE).size());
        assertEquals(25, MainActivity.moveCount);
    }

    @Test
    public void tapMovesCardsAndRuns() {
        clearTable();
        put(TABLEAU, true, card(13, SPADES));
        put(TABLEAU + 1, false, card(5, CLUBS));
        put(TABLEAU + 1, true, card(12, HEARTS), card(11, CLUBS));
        put(WASTE, true, card(1, DIAMONDS));
        // The queen of hearts takes the jack above it onto the king of spades, and the ace, tapped
        // before idle lets that move finish, stays on the waste.
        card(12, HEARTS).performClick();
        card(1, DIAMONDS).performClick();
        assertEquals(List.of(card(1, DIAMONDS)), pile(WASTE));
        idle(1);
        assertEquals(List.of(card(13, SPADES), card(12, HEARTS), card(11, CLUBS)), pile(TABLEAU));
        // The jack lands at the layout of index 2 in the first column, and the five of clubs now
        // on top turns face up.
        assertEquals(activity.cardParams(TABLEAU, 2).topMargin, ((RelativeLayout.LayoutParams) card(11, CLUBS).getLayoutParams()).topMargin);
        assertTrue(card(5, CLUBS).isFaceUp());
        card(1, DIAMONDS).performClick();
        idle(1);
        assertEquals(List.of(card(1, DIAMONDS)), pile(FOUNDATION));
        assertEquals(activity.cardParams(FOUNDATION, 0).leftMargin, card(1, DIAMONDS).posX);
        assertFalse(activity.animating);
    }

    @Test
    public void moveRules() {
        clearTable();
        put(FOUNDATION, true, card(1, CLUBS));
        put(TABLEAU, true, card(8, SPADES));
        put(TABLEAU + 1, true, card(7, SPADES));
        put(TABLEAU + 2, true, card(5, HEARTS));
        put(TABLEAU + 3, true, card(3, HEARTS), card(2, CLUBS));
        put(WASTE, true, card(13, DIAMONDS));
        // The seven cannot go on the same-colored eight and the five of hearts leaves TABLEAU + 4
        // empty, so neither tap moves anything.
        card(7, SPADES).performClick();
        card(5, HEARTS).performClick();
        assertEquals(List.of(card(8, SPADES)), pile(TABLEAU));
        assertEquals(List.of(card(7, SPADES)), pile(TABLEAU + 1));
        assertEquals(0, pile(TABLEAU + 4).size());
        card(2, CLUBS).performClick();
        assertEquals(List.of(card(1, CLUBS), card(2, CLUBS)), pile(FOUNDATION));
        idle(1);
        // A king fills an empty column, here TABLEAU + 4, the first of the three empty ones.
        card(13, DIAMONDS).performClick();
        assertEquals(List.of(card(13, DIAMONDS)), pile(TABLEAU + 4));
    }

    @Test
    public void scoreMovesAndTime() {
        activity.findViewById(R.id.stock).performClick();
        assertEquals("Moves: 1", text(R.id.txtMoves));
        put(WASTE, true, card(1, HEARTS));
        // An ace moved to a foundation scores 10 and is the second move after the stock draw.
        card(1, HEARTS).performClick();
        assertEquals("Score: 10", text(R.id.txtScore));
        assertEquals("Moves: 2", text(R.id.txtMoves));
        idle(5);
        assertEquals("Time: 5", text(R.id.txtTime));
    }

    @Test
    public void undoPutsBackTheLastMove() {
        assertFalse(MainActivity.undoButton.isEnabled());
        clearTable();
        put(TABLEAU, false, card(9, CLUBS));
        put(TABLEAU, true, card(1, SPADES));
        // The ace goes to an empty foundation and turns the nine face up; undo reverses both and
        // brings score, move count and foundation size back to 0, checked as one sum.
        card(1, SPADES).performClick();
        idle(1);
        MainActivity.undoButton.performClick();
        assertEquals(List.of(card(9, CLUBS), card(1, SPADES)), pile(TABLEAU));
        assertFalse(card(9, CLUBS).isFaceUp());
        assertEquals(0, MainActivity.score + MainActivity.moveCount + pile(FOUNDATION).size());
        assertFalse(MainActivity.undoButton.isEnabled());
    }

    @Test
    public void winIsHandledOnce() {
        int won = activity.stats.getInt("gamesWon", 0);
        for (int suit = 0; suit < 4; suit++) {
            for (int rank = 1; rank <= 13; rank++) {
                put(FOUNDATION + suit, true, card(rank, suit));
            }
        }
        // With all 52 cards on the foundations by suit, the king of hearts goes back to the waste
        // so that one tap wins.
        put(WASTE, true, card(13, HEARTS));
        card(13, HEARTS).performClick();
        idle(2);
        assertTrue(activity.isGameWon());
        assertEquals(View.VISIBLE, activity.winPanel.getVisibility());
        assertEquals(6, activity.winPanel.getChildCount());
        // $13 restarts the first letter's set with a 500 ms pause once it has run.
        assertEquals(500, activity.winPanel.getChildAt(0).getAnimation().getStartOffset());
        String time = text(R.id.txtTime);
        // The time text stays the same for three more seconds, so the clock stops on a win.
        idle(3);
        assertEquals(time, text(R.id.txtTime));
        // Calling handleWin again must not count a second win.
        activity.handleWin();
        assertEquals(won + 1, activity.stats.getInt("gamesWon", 0));
    }

    @Test
    public void autoWinPlaysEveryCard() {
        clearTable();
        put(TABLEAU, false, card(2, HEARTS));
        put(TABLEAU, true, card(1, SPADES));
        View autoWin = activity.findViewById(R.id.bottomButton);
        // The button stays hidden while the two of hearts is face down and shows once the ace's
        // move turns it up, even though the stock stays face down.
        assertEquals(View.INVISIBLE, autoWin.getVisibility());
        card(1, SPADES).performClick();
        idle(1);
        assertEquals(View.VISIBLE, autoWin.getVisibility());
        autoWin.performClick();
        idle(60);
        assertTrue(activity.isGameWon());
        // 520 is 52 cards on the foundations at 10 points each.
        assertEquals(520, MainActivity.score);
        assertFalse(MainActivity.undoButton.isEnabled());
        assertEquals(View.VISIBLE, activity.winPanel.getVisibility());
    }
}
