/*
 * Exercises MainActivity's panels, menu, statistics, analytics, Play Games sign-in and deferred
 * deep links under Robolectric. Each helper that taps a view then idles the main looper, so posted
 * work finishes before the assertions run. Several checks read android.util.Log through ShadowLog,
 * where the analytics stubs write. Others read started intents from the activity's shadow, which
 * hands them back one at a time in start order.
 */
package com.obsaRo.solitaireGooglePlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hotsolitaire.Ultimate.android.R;
import com.tune.Tune;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    /**
     * The controller is kept so that a test can drive the same activity through pause, stop,
     * restart, start and resume.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answerDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The panel counts as open when the ad container's top margin lies above the bottom bar's,
     * that is, when the container has been moved up.
     */
    private boolean panelOpen() {
        return ((RelativeLayout.LayoutParams) activity.adContainer.getLayoutParams()).topMargin
                < ((RelativeLayout.LayoutParams) MainActivity.bottomBarImage.getLayoutParams()).topMargin;
    }

    private boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    private List<List<CardView>> table() {
        // Each pile is copied, so the snapshot does not follow later moves.
        List<List<CardView>> copy = new ArrayList<List<CardView>>();
        for (List<CardView> pile : activity.piles) {
            copy.add(new ArrayList<CardView>(pile));
        }
        return copy;
    }

    @Test
    public void newGamePanelOpensAndCloses() {
        click(R.id.btnNew);
        assertTrue(panelOpen());
        click(R.id.btnNew);
        assertFalse(panelOpen());
        assertTrue(activity.newGamePanelClosed);
    }

    @Test
    public void newGameAndReplayDealAndClosePanel() {
        // Replay and New game each count as a played game, hence played + 2 at the end.
        int played = activity.stats.getInt("gamesPlayed", 0);
        activity.findViewById(R.id.stock).performClick();
        List<List<CardView>> dealt = table();
        click(R.id.btnNew);
        click(R.id.btnReplay);
        assertFalse(panelOpen());
        assertEquals(0, MainActivity.moveCount);
        assertFalse(MainActivity.undoButton.isEnabled());
        // Replay restores the same deal: the seventh column, which the stock draw left alone,
        // matches the snapshot, while a new game changes the table.
        assertEquals(dealt.get(MainActivity.TABLEAU + 6), table().get(MainActivity.TABLEAU + 6));
        click(R.id.btnNew);
        click(R.id.btnNewGame);
        assertFalse(panelOpen());
        assertFalse(dealt.equals(table()));
        assertEquals(played + 2, activity.stats.getInt("gamesPlayed", 0));
    }

    @Test
    public void menuOpensAndCloses() {
        click(R.id.menuButton);
        assertEquals(View.VISIBLE, activity.menuPanel.getVisibility());
        click(R.id.menuButton);
        assertEquals(View.GONE, activity.menuPanel.getVisibility());
        click(R.id.menuButton);
        // Opening the new-game panel closes the menu.
        click(R.id.btnNew);
        assertEquals(View.GONE, activity.menuPanel.getVisibility());
    }

    @Test
    public void statisticsShowAndReset() {
        click(R.id.menuButton);
        click(R.id.btnStatistics);
        TextView text = activity.findViewById(R.id.txtStats);
        // The deal made at setup already counts as one game played.
        assertEquals("Games played: 1\nGames won: 0\nWon: 0%", text.getText().toString());
        click(R.id.btnReset);
        // The negative answer leaves the stats alone; only the positive one resets them and logs
        // the reset under FlurryAgent.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, activity.stats.getInt("gamesPlayed", 0));
        click(R.id.btnReset);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Games played: 0\nGames won: 0\nWon: 0%", text.getText().toString());
        assertTrue(logged("FlurryAgent", "Stats: Stats Reset"));
        long now = SystemClock.uptimeMillis();
        // A touch at (5, 5) inside the stats panel closes it.
        activity.statsPanel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, activity.statsPanel.getVisibility());
    }

    @Test
    public void scoringPopupShowsRulesAndCloses() {
        click(R.id.btnScoring);
        assertTrue(activity.rootView.isShown());
        activity.rootView.findViewById(R.id.lblDone).performClick();
        assertFalse(activity.rootView.isShown());
    }

    @Test
    public void analyticsEventsReachTheLog() {
        click(R.id.btnNew);
        // One New tap reaches both trackers; the Tracker line is category, action and label joined
        // by slashes.
        assertTrue(logged("Tracker", "ui_action/button_press/New_Game"));
        assertTrue(logged("FlurryAgent", "User: Clicked New Game"));
    }

    @Test
    public void playGamesSignInScreensAndSignOut() {
        click(R.id.btnLeaderboard);
        // The first leaderboard tap only signs in and starts nothing, and the next one starts the
        // leaderboard screen with its id.
        assertTrue(activity.signedIn);
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(R.id.btnLeaderboard);
        Intent leaderboard = shadowOf(activity).getNextStartedActivity();
        assertEquals("leaderboard_games_won", leaderboard.getStringExtra("leaderboardId"));
        click(R.id.btnAchievements);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivity().getAction());
        // After a full stop and restart of the same activity, the API client is connected when the
        // leaderboard is tapped.
        controller.pause().stop().restart().start().resume();
        click(R.id.btnLeaderboard);
        assertTrue(activity.apiClient.isConnected());
        // After onContextItemSelected(null), the following taps leave the player signed out and
        // disconnected.
        activity.onContextItemSelected(null);
        click(R.id.btnLeaderboard);
        click(R.id.btnAchievements);
        assertFalse(activity.signedIn || activity.apiClient.isConnected());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deferredDeepLinksOpen() {
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Both stubs hand out a set link once. Setting them before building a second activity
        // makes that activity's startup open them, the Facebook link first, while the field's
        // activity was built with neither set.
        Tune.deferredDeeplink = "solitaire://tune";
        com.facebook.applinks.AppLinkData.deferredLink = Uri.parse("solitaire://facebook");
        MainActivity linked = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent facebook = shadowOf(linked).getNextStartedActivity();
        Intent tune = shadowOf(linked).getNextStartedActivity();
        assertEquals(Uri.parse("solitaire://facebook"), facebook.getData());
        assertEquals(Uri.parse("solitaire://tune"), tune.getData());
        assertEquals(Intent.ACTION_VIEW, tune.getAction());
    }
}
