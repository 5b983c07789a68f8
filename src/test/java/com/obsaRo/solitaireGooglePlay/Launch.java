/*
 * Builds the game activity once under Robolectric with native graphics, so drawing the decor view
 * produces real pixels. It then dumps each pile's cards, along with the static score and move
 * count, to standard output.
 */
package com.obsaRo.solitaireGooglePlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app in Robolectric, prints the table and saves a screenshot to target/screenshot.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Score: " + MainActivity.score + "  Moves: " + MainActivity.moveCount);
        String[] names = {"Stock", "Waste", "Foundation 1", "Foundation 2", "Foundation 3", "Foundation 4"};
        for (int pile = 0; pile < 13; pile++) {
            // Piles 0 to 5 take their names from the array, and 6 to 12 print as Column 1 to
            // Column 7; face-down cards show as ##.
            StringBuilder line = new StringBuilder(pile < 6 ? names[pile] : "Column " + (pile - 5)).append(':');
            List<CardView> cards = activity.piles.get(pile);
            for (CardView card : cards) {
                line.append(' ').append(card.isFaceUp() ? card.label() : "##");
            }
            System.out.println(line);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist; try-with-resources
        // closes the stream after compress writes the PNG at quality 100.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
