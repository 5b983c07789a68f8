package com.obsaRo.solitaireGooglePlay;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.hotsolitaire.Ultimate.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private int faceUp(int pile) {
        int n = 0;
        for (CardView card : activity.piles.get(pile)) {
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
        for (int column = 0; column < 7; column++) {
            int pile = MainActivity.TABLEAU + column;
            assertEquals(column + 1, activity.piles.get(pile).size());
            assertEquals(1, faceUp(pile));
            assertEquals(true, activity.piles.get(pile).get(column).isFaceUp());
        }
        assertEquals(24, activity.piles.get(MainActivity.STOCK).size());
        assertEquals(0, faceUp(MainActivity.STOCK));
        for (int pile = MainActivity.WASTE; pile < MainActivity.TABLEAU; pile++) {
            assertEquals(0, activity.piles.get(pile).size());
        }
    }
}
