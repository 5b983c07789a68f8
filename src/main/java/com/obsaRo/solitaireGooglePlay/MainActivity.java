/*
 * Runs a card game on a single table view: the 52 CardViews are created once and then only move
 * between the thirteen pile lists, and cardParams derives every card's position from its pile and
 * index. Taps go to drawCard or tapCard, which save a packed snapshot for undo, change the lists,
 * update score and moves, and animate the cards. checkAutoWin then offers the auto win, and while
 * autoWinDisabled is true autoMoveToFoundation plays one card per call. The activity also slides
 * the new-game panel, requests its native ad, keeps win counts in preferences and holds a Play
 * Games connection.
 */
package com.obsaRo.solitaireGooglePlay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.applinks.AppLinkData;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.hotsolitaire.Ultimate.android.R;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeErrorCode;
import com.tune.Tune;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Random;

/**
 * Klondike, draw one. The piles are numbered: 0 the stock, 1 the waste, 2 to 5 the foundations and
 * 6 to 12 the tableau columns; the last card of a pile's list is its top.
 */
public class MainActivity extends Activity implements GoogleApiClient.ConnectionCallbacks, MoPubNative.MoPubNativeNetworkListener {
    /**
     * Ad unit passed to every MoPubNative request made by requestNativeAd.
     */
    static final String NATIVE_AD_UNIT = "native-new-game-panel";
    /**
     * FOUNDATION and TABLEAU are the first numbers of their ranges, so pile < TABLEAU picks any
     * top-row pile and pile >= TABLEAU any column.
     */
    static final int STOCK = 0;
    static final int WASTE = 1;
    static final int FOUNDATION = 2;
    static final int TABLEAU = 6;
    /**
     * Length in ms of a card slide and of the panel slide; moveRun also uses it to time the end of
     * a batch.
     */
    static final int MOVE_MILLIS = 200;

    public static Button undoButton;
    /**
     * Static, so a timer left running by an earlier instance of this activity is still reachable;
     * onCreate cancels it before making a new one.
     */
    public static CountDownTimer timer;
    /**
     * Stored in row 13 of each undo snapshot and reset to zero at each deal.
     */
    public static int moveCount;
    public static int score;
    public static ImageView bottomBarImage;
    public static Button menuButton;

    public Tracker analyticsTracker;
    public Button bottomButton;
    /**
     * While true: saveUndo records nothing, recycleWaste goes on with autoMoveToFoundation,
     * checkAutoWin hides the offer, and autoMoveToFoundation acts at all. Each deal clears it.
     */
    public boolean autoWinDisabled;
    /**
     * While true, tapCard and undo ignore input; startNewGame and autoMoveToFoundation clear it.
     */
    public boolean animating;
    /**
     * Batch state for a multi-card move: the cards, their count, an index starting at zero, and
     * the ms between starts.
     */
    public int animIndex;
    public int animTotal;
    public List<CardView> animCards;
    public int animStep;
    /**
     * adRequested is true between a request and its answer, so opening the panel does not ask
     * twice; adLoaded and adReady are set once an ad is in the container.
     */
    public boolean adReady;
    public boolean adLoaded;
    public boolean adRequested;
    /**
     * onNativeLoad reopens the panel to fit a late ad only while this is false.
     */
    public boolean newGamePanelClosed = true;
    public View rootView;
    public Context appContext;
    public LinearLayout adContainer;
    public GoogleApiClient apiClient;
    /**
     * onConnected sets signedIn and clears signInClicked; the context menu's sign-out sets
     * explicitSignOut and clears signedIn.
     */
    public boolean explicitSignOut;
    public boolean signedIn;
    public boolean signInClicked;

    /**
     * Filled with 13 empty lists in onCreate, then cleared and refilled by each deal and each
     * undo.
     */
    final List<List<CardView>> piles = new ArrayList<List<CardView>>();
    /**
     * Card at index suit * 13 + rank - 1, the same number undo snapshots use to find a card again.
     */
    final CardView[] cards = new CardView[52];
    /**
     * Newest snapshot first; each has 13 pile rows plus a row holding score and move count.
     */
    private final Deque<int[][]> undoStates = new ArrayDeque<int[][]>();
    /**
     * Posts the end-of-batch callback after a multi-card move.
     */
    private final Handler handler = new Handler();
    SharedPreferences stats;
    View menuPanel;
    View statsPanel;
    LinearLayout winPanel;
    private TextView txtScore;
    private TextView txtMoves;
    private TextView txtTime;
    private TextView txtStats;
    private View.OnClickListener drawListener;
    private View.OnClickListener cardTapListener;
    private View adView;
    /**
     * Kept so that a replay deals the same order.
     */
    private long seed;
    /**
     * elapsedRealtime at the deal; the time shown is measured from it.
     */
    private long startTime;
    /**
     * Makes handleWin act once per game.
     */
    private boolean winHandled;
    /**
     * Sizes in pixels, computed once in onCreate from the screen.
     */
    private int screenHeight;
    private int columnWidth;
    private int gap;
    private int cardWidth;
    private int cardHeight;
    private int tableauTop;
    private int fanStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        appContext = getApplicationContext();
        analyticsTracker = new Tracker();
        stats = getSharedPreferences("stats", MODE_PRIVATE);
        txtScore = findViewById(R.id.txtScore);
        txtMoves = findViewById(R.id.txtMoves);
        txtTime = findViewById(R.id.txtTime);
        txtStats = findViewById(R.id.txtStats);
        menuPanel = findViewById(R.id.menuPanel);
        statsPanel = findViewById(R.id.statsPanel);
        winPanel = findViewById(R.id.winPanel);
        adContainer = findViewById(R.id.adContainer);
        bottomBarImage = findViewById(R.id.bottomBar);
        bottomButton = findViewById(R.id.bottomButton);
        // Each listener object holds this activity and calls back into its fields and methods.
        bottomButton.setOnClickListener(new MainActivity$10(this));
        undoButton = findViewById(R.id.undoButton);
        undoButton.setOnClickListener(new MainActivity$5(this));
        menuButton = findViewById(R.id.menuButton);
        menuButton.setOnClickListener(new MainActivity$7(this));
        findViewById(R.id.btnNew).setOnClickListener(new MainActivity$3(this));
        findViewById(R.id.btnNewGame).setOnClickListener(new MainActivity$23(this));
        findViewById(R.id.btnReplay).setOnClickListener(new MainActivity$28(this));
        findViewById(R.id.btnLeaderboard).setOnClickListener(new MainActivity$29(this));
        findViewById(R.id.btnAchievements).setOnClickListener(new MainActivity$30(this));
        findViewById(R.id.btnStatistics).setOnClickListener(new MainActivity$8(this));
        findViewById(R.id.btnScoring).setOnClickListener(new MainActivity$27(this));
        findViewById(R.id.btnReset).setOnClickListener(new MainActivity$31(this));
        statsPanel.setOnTouchListener(new MainActivity$26(this));

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        // Integer division throughout: for a 1080 px wide screen, columnWidth 154, gap 9,
        // cardWidth 136, cardHeight 181, tableauTop 217, fanStep 51.
        columnWidth = metrics.widthPixels / 7;
        gap = columnWidth / 16;
        cardWidth = columnWidth - 2 * gap;
        cardHeight = cardWidth * 4 / 3;
        tableauTop = cardHeight + 4 * gap;
        fanStep = cardHeight * 2 / 7;
        RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) bottomBarImage.getLayoutParams();
        // The bottom bar's top sits 48 dp above the screen bottom, and access$3200 opens the panel
        // right above it.
        barParams.topMargin = screenHeight - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, metrics);
        bottomBarImage.setLayoutParams(barParams);
        // The new-game panel starts closed, below the screen.
        ((RelativeLayout.LayoutParams) adContainer.getLayoutParams()).topMargin = screenHeight;

        drawListener = new MainActivity$2(this);
        cardTapListener = new MainActivity$4(this);
        View stockPlace = findViewById(R.id.stock);
        // The stock's place gets the same listener as the stock cards, so it still takes taps once
        // the stock is empty.
        stockPlace.setLayoutParams(cardParams(STOCK, 0));
        stockPlace.setOnClickListener(drawListener);
        RelativeLayout table = findViewById(R.id.table);
        for (int i = 0; i < 52; i++) {
            // Card i gets rank i % 13 + 1 and suit i / 13, so i = 14 is the 2 of hearts.
            cards[i] = new CardView(this, i % 13 + 1, i / 13);
            // Each card stays a child of the table; moving it only changes its layout params.
            table.addView(cards[i]);
        }
        for (int pile = 0; pile < 13; pile++) {
            piles.add(new ArrayList<CardView>());
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new MainActivity$6(this);
        Tune.checkForDeferredDeeplink(new MainActivity$1(this));
        AppLinkData.fetchDeferredAppLinkData(this, new MainActivity$12(this));
        // The first deal, which also counts as a game played.
        startNewGame(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The Play Games connection lasts while the app is in view.
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    /** Deals a shuffled game, or the same game again when replay is true. */
    public void startNewGame(boolean replay) {
        // Cleared first: auto moves whose animations the layout below ends must not go on.
        autoWinDisabled = false;
        if (!replay) {
            seed = System.nanoTime();
        }
        // The list starts from the fixed cards order, so the same seed gives the same shuffle on
        // replay.
        List<CardView> deck = new ArrayList<CardView>(Arrays.asList(cards));
        Collections.shuffle(deck, new Random(seed));
        for (List<CardView> pile : piles) {
            pile.clear();
        }
        for (int column = 0; column < 7; column++) {
            for (int i = 0; i <= column; i++) {
                // Cards come off the end of the shuffled list: column c gets c + 1 cards with only
                // the last face up, 28 in all, leaving 24 for the stock.
                CardView card = deck.remove(deck.size() - 1);
                card.setFaceUp(i == column);
                piles.get(TABLEAU + column).add(card);
            }
        }
        for (CardView card : deck) {
            card.setFaceUp(false);
            piles.get(STOCK).add(card);
        }
        // Places every card afresh, which also clears any running slide.
        layoutCards();
        animating = false;
        winHandled = false;
        score = 0;
        moveCount = 0;
        undoStates.clear();
        undoButton.setEnabled(false);
        winPanel.removeAllViews();
        winPanel.setVisibility(View.GONE);
        updateScore();
        updateMoves();
        startTime = SystemClock.elapsedRealtime();
        updateTime();
        timer.cancel();
        timer.start();
        // Every deal, replays included, counts as a game played.
        stats.edit().putInt("gamesPlayed", stats.getInt("gamesPlayed", 0) + 1).apply();
        newGamePanelClosed = true;
        // Closes the new-game panel; closing never requests an ad.
        access$3200(this, true);
        // After a deal six columns hold face-down cards, so this hides the auto-win button.
        checkAutoWin();
    }

    /** Opens the new-game panel above the bottom bar, or closes it below the bar when close is true. */
    static void access$3200(MainActivity activity, boolean close) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.adContainer.getLayoutParams();
        int oldTop = params.topMargin;
        // measure(0, 0) passes UNSPECIFIED specs, giving the panel's natural height even while it
        // is off screen.
        activity.adContainer.measure(0, 0);
        int barTop = ((RelativeLayout.LayoutParams) bottomBarImage.getLayoutParams()).topMargin;
        // For example, a bar top of 1700 and a panel height of 400 give a top margin of 1300;
        // closing puts the panel at screenHeight, just below the screen.
        params.topMargin = close ? activity.screenHeight : barTop - activity.adContainer.getMeasuredHeight();
        activity.adContainer.setLayoutParams(params);
        // The panel jumps to its new place at once and the animation starts it at the old offset,
        // so it seems to slide from where it was.
        Animation slide = new TranslateAnimation(0, 0, oldTop - params.topMargin, 0);
        slide.setDuration(MOVE_MILLIS);
        activity.adContainer.startAnimation(slide);
        // Only an opening asks for an ad, and only when none is loaded or on its way.
        if (!close && !activity.adRequested && !activity.adLoaded) {
            activity.requestNativeAd();
        }
    }

    private void requestNativeAd() {
        // The previous ad leaves the container before a new one is asked for.
        if (adView != null) {
            adContainer.removeView(adView);
            adView = null;
        }
        new MoPubNative(this, NATIVE_AD_UNIT, this).makeRequest();
        // onNativeLoad and onNativeFail clear this.
        adRequested = true;
    }

    @Override
    public void onNativeLoad(View ad) {
        adRequested = false;
        adLoaded = true;
        adView = ad;
        adContainer.addView(ad);
        adReady = true;
        // An ad arriving while the panel is open reopens the panel, so its height now includes the
        // ad.
        if (!newGamePanelClosed) {
            access$3200(this, false);
        }
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        // adLoaded stays false, so the next opening of the panel asks again.
        adRequested = false;
        Log.d("Native", "No ad: " + errorCode);
    }

    RelativeLayout.LayoutParams cardParams(int pile, int index) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        // Screen column: stock 0, waste 1, foundations 3 to 6 with column 2 left empty, tableau 0
        // to 6. Pile 4 lands in column 5, at leftMargin 5 * columnWidth + gap.
        int column = pile < FOUNDATION ? pile : pile < TABLEAU ? pile + 1 : pile - TABLEAU;
        params.leftMargin = column * columnWidth + gap;
        // Top-row cards stack exactly; column cards fan down, index 3 sitting 3 * fanStep below
        // tableauTop.
        params.topMargin = pile < TABLEAU ? gap : tableauTop + index * fanStep;
        return params;
    }

    private void place(CardView card, RelativeLayout.LayoutParams params) {
        card.setLayoutParams(params);
        card.setPosition(params.leftMargin, params.topMargin);
        // Called in pile order, so later cards are drawn over earlier ones.
        card.bringToFront();
    }

    void layoutPile(int pile) {
        List<CardView> pileCards = piles.get(pile);
        for (int i = 0; i < pileCards.size(); i++) {
            CardView card = pileCards.get(i);
            // Ends any running slide so the card shows at its new place at once.
            card.clearAnimation();
            // The listener follows the pile the card is in now, so a card that changes piles
            // behaves differently after its next layout.
            card.setOnClickListener(pile == STOCK ? drawListener : cardTapListener);
            place(card, cardParams(pile, i));
        }
    }

    void layoutCards() {
        for (int pile = 0; pile < 13; pile++) {
            layoutPile(pile);
        }
    }

    private CardView top(int pile) {
        List<CardView> pileCards = piles.get(pile);
        return pileCards.isEmpty() ? null : pileCards.get(pileCards.size() - 1);
    }

    /** Whether the card may go onto the pile, a foundation or a tableau column. */
    boolean fits(CardView card, int pile) {
        CardView top = top(pile);
        // Foundation: an empty one takes an ace, otherwise the same suit one rank up. Column: an
        // empty one takes a king, otherwise the other colour one rank down, so a black 6 goes on a
        // red 7.
        if (pile < TABLEAU) {
            return top == null ? card.rank == 1 : top.suit == card.suit && top.rank + 1 == card.rank;
        }
        return top == null ? card.rank == 13 : top.isRed() != card.isRed() && top.rank == card.rank + 1;
    }

    private int foundationFor(CardView card) {
        for (int pile = FOUNDATION; pile < TABLEAU; pile++) {
            if (fits(card, pile)) {
                return pile;
            }
        }
        // An ace goes to the first empty foundation in pile order, since a non-empty one never
        // fits it.
        return -1;
    }

    public void drawCard() {
        List<CardView> stock = piles.get(STOCK);
        if (stock.isEmpty()) {
            // An empty stock turns the tap into a recycle, which saves its own undo state.
            recycleWaste();
            return;
        }
        // The snapshot is taken before the change, so undo returns to this state.
        saveUndo();
        CardView card = stock.remove(stock.size() - 1);
        card.setFaceUp(true);
        piles.get(WASTE).add(card);
        layoutPile(WASTE);
        moveCount++;
        updateMoves();
    }

    /** Turns the waste back into the stock, face down; in an auto win, the auto moves go on. */
    public void recycleWaste() {
        List<CardView> waste = piles.get(WASTE);
        if (!waste.isEmpty()) {
            saveUndo();
            // Moving from the waste's top onto the stock reverses the order, so the first card
            // drawn before is drawn first again.
            while (!waste.isEmpty()) {
                CardView card = waste.remove(waste.size() - 1);
                card.setFaceUp(false);
                piles.get(STOCK).add(card);
            }
            layoutPile(STOCK);
            moveCount++;
            updateMoves();
        }
        if (autoWinDisabled) {
            autoMoveToFoundation();
        }
    }

    /** Moves the tapped card, with the cards lying on it, to its foundation or the first tableau column it fits. */
    void tapCard(CardView card) {
        // Finds the pile holding the card; the loop relies on each card being in some pile.
        int from = 0;
        while (!piles.get(from).contains(card)) {
            from++;
        }
        List<CardView> source = piles.get(from);
        int index = source.indexOf(card);
        // The card plus those lying on it; 1 for a top card.
        int count = source.size() - index;
        if (animating || !card.isFaceUp() || (from < TABLEAU && count > 1)) {
            return;
        }
        // A single card from the waste or a column tries the foundations first; runs, foundation
        // tops and cards no foundation takes try the columns from left to right.
        int to = count == 1 && (from == WASTE || from >= TABLEAU) ? foundationFor(card) : -1;
        for (int pile = TABLEAU; pile < 13 && to < 0; pile++) {
            // Skips the card's own column.
            if (pile != from && fits(card, pile)) {
                to = pile;
            }
        }
        if (to < 0) {
            return;
        }
        saveUndo();
        // subList is a view, so the run is copied before the view is cleared.
        List<CardView> run = new ArrayList<CardView>(source.subList(index, source.size()));
        source.subList(index, source.size()).clear();
        // Index of the run's first card in its new pile, used for the target positions.
        int base = piles.get(to).size();
        piles.get(to).addAll(run);
        // Turns up the card uncovered in a column; the waste and foundations have nothing to turn.
        if (from >= TABLEAU && !source.isEmpty()) {
            top(from).setFaceUp(true);
        }
        moveCount++;
        // Ten points for each card put on a foundation, the only scoring here.
        if (to < TABLEAU) {
            score += 10;
        }
        updateScore();
        updateMoves();
        // Stays true until cleared, blocking taps and undo meanwhile.
        animating = true;
        if (count > 1) {
            moveRun(run, to, base);
        } else {
            RelativeLayout.LayoutParams params = cardParams(to, base);
            Animation.AnimationListener listener;
            if (from == WASTE) {
                listener = to < TABLEAU ? new MainActivity$20(this, card, params) : new MainActivity$19(this, card, params);
            } else {
                listener = to < TABLEAU ? new MainActivity$22(this, card, params) : new MainActivity$21(this, card, params);
            }
            slide(card, params, listener);
        }
        // The lists already hold the move, so the win and the auto-win offer are judged now, not
        // when the slide ends.
        if (isGameWon()) {
            handleWin();
        } else {
            checkAutoWin();
        }
    }

    private void slide(CardView card, RelativeLayout.LayoutParams params, Animation.AnimationListener listener) {
        // The card only looks moved: its layout params stay the same until place or layoutPile
        // sets them. From posX 9 to leftMargin 471 it shifts 462 px.
        Animation animation = new TranslateAnimation(0, params.leftMargin - card.posX, 0, params.topMargin - card.posY);
        animation.setDuration(MOVE_MILLIS);
        animation.setAnimationListener(listener);
        card.bringToFront();
        card.startAnimation(animation);
    }

    /** Moves a run of cards at once, each starting animStep ms after the one before; $25 ends the batch. */
    private void moveRun(List<CardView> run, int to, int base) {
        animCards = run;
        animTotal = run.size();
        animIndex = 0;
        animStep = 30;
        for (int i = 0; i < animTotal; i++) {
            CardView card = animCards.get(i);
            RelativeLayout.LayoutParams params = cardParams(to, base + i);
            // Unlike slide, each card is placed at its target first and animated from its old
            // offset back to zero, so it ends already in place.
            Animation animation = new TranslateAnimation(card.posX - params.leftMargin, 0, card.posY - params.topMargin, 0);
            animation.setDuration(MOVE_MILLIS);
            animation.setStartOffset(i * animStep);
            animation.setAnimationListener(new MainActivity$24(this));
            place(card, params);
            card.startAnimation(animation);
        }
        // For 3 cards: 200 + 3 * 30 = 290 ms, 30 ms after the last card ends at 260 ms.
        handler.postDelayed(new MainActivity$25(this), MOVE_MILLIS + animTotal * animStep);
    }

    /** Plays one card from the tableau tops or the waste onto its foundation, through $11, drawing as needed. */
    public void autoMoveToFoundation() {
        if (!autoWinDisabled) {
            return;
        }
        // Scans the waste and the columns for a top card that fits a foundation, skipping the
        // foundations; the stock, pile 0, is not scanned.
        for (int from = WASTE; from < 13; from++) {
            CardView card = top(from);
            int to = card == null || (from >= FOUNDATION && from < TABLEAU) ? -1 : foundationFor(card);
            if (to >= 0) {
                // The lists change before the slide; the target's size before the add is the
                // card's new index.
                piles.get(from).remove(card);
                RelativeLayout.LayoutParams params = cardParams(to, piles.get(to).size());
                piles.get(to).add(card);
                animating = true;
                slide(card, params, new MainActivity$11(this, card, params));
                return;
            }
        }
        // No top card fits: draw and try again, or, with an empty stock, recycle, which calls back
        // into this method.
        animating = false;
        if (!piles.get(STOCK).isEmpty()) {
            drawCard();
            // Each round draws one card, so the recursion is at most as deep as the stock.
            autoMoveToFoundation();
        } else if (!piles.get(WASTE).isEmpty()) {
            recycleWaste();
        }
    }

    private void saveUndo() {
        // Auto-win moves cannot be undone.
        if (autoWinDisabled) {
            return;
        }
        // One row per pile, plus row 13 for score and move count.
        int[][] state = new int[14][];
        for (int pile = 0; pile < 13; pile++) {
            List<CardView> pileCards = piles.get(pile);
            state[pile] = new int[pileCards.size()];
            for (int i = 0; i < state[pile].length; i++) {
                CardView card = pileCards.get(i);
                // Suit * 13 + rank - 1, plus 52 when face up: the face-up 10 of hearts is 13 + 9 +
                // 52 = 74.
                state[pile][i] = card.suit * 13 + card.rank - 1 + (card.isFaceUp() ? 52 : 0);
            }
        }
        state[13] = new int[] {score, moveCount};
        undoStates.push(state);
        undoButton.setEnabled(true);
    }

    void undo() {
        if (animating || undoStates.isEmpty()) {
            return;
        }
        int[][] state = undoStates.pop();
        for (int pile = 0; pile < 13; pile++) {
            piles.get(pile).clear();
            for (int code : state[pile]) {
                // code % 52 picks the card and code >= 52 means face up, so 74 restores cards[22]
                // face up.
                cards[code % 52].setFaceUp(code >= 52);
                piles.get(pile).add(cards[code % 52]);
            }
        }
        score = state[13][0];
        moveCount = state[13][1];
        // Moves every card to its restored place and resets each card's listener for its pile.
        layoutCards();
        updateScore();
        updateMoves();
        undoButton.setEnabled(!undoStates.isEmpty());
        // Undo can turn a column card face down again, so the offer is checked again.
        checkAutoWin();
    }

    public boolean isGameWon() {
        for (int pile = FOUNDATION; pile < TABLEAU; pile++) {
            // Four full foundations of 13 hold all 52 cards.
            if (piles.get(pile).size() != 13) {
                return false;
            }
        }
        return true;
    }

    /** Offers the auto win once every tableau card is face up. */
    public void checkAutoWin() {
        boolean offer = !autoWinDisabled && !isGameWon();
        for (int pile = TABLEAU; pile < 13; pile++) {
            for (CardView card : piles.get(pile)) {
                // Any face-down column card withholds the offer; empty columns do not.
                offer &= card.isFaceUp();
            }
        }
        // INVISIBLE keeps the button's space in the layout.
        bottomButton.setVisibility(offer ? View.VISIBLE : View.INVISIBLE);
    }

    /** Once per won game: stops the timer, counts the win and shows the win message. */
    public void handleWin() {
        // Repeat calls in the same game do nothing; startNewGame clears winHandled.
        if (winHandled || !isGameWon()) {
            return;
        }
        winHandled = true;
        timer.cancel();
        stats.edit().putInt("gamesWon", stats.getInt("gamesWon", 0) + 1).apply();
        logFlurryEvent("Game: Won");
        winPanel.removeAllViews();
        winPanel.setVisibility(View.VISIBLE);
        AnimationSet[] sets = new AnimationSet[6];
        for (int i = 0; i < 6; i++) {
            TextView letter = new TextView(this);
            // One TextView per letter of YOUWIN; the wider left padding on the fourth letter
            // splits the two words.
            letter.setText("YOUWIN".substring(i, i + 1));
            letter.setTextSize(40);
            letter.setTextColor(Color.YELLOW);
            letter.setPadding(i == 3 ? 40 : 4, 0, 4, 0);
            winPanel.addView(letter);
            sets[i] = new AnimationSet(true);
            sets[i].addAnimation(new TranslateAnimation(0, 0, 0, -40));
            sets[i].setDuration(400);
            // Letters rise 40 px in turn, 100 ms apart, and stay raised since fillAfter is set.
            sets[i].setStartOffset(i * 100);
            sets[i].setFillAfter(true);
            letter.startAnimation(sets[i]);
        }
        // Each listener object gets the set it is attached to.
        sets[0].setAnimationListener(new MainActivity$13(this, sets[0]));
        sets[1].setAnimationListener(new MainActivity$14(this, sets[1]));
        sets[2].setAnimationListener(new MainActivity$15(this, sets[2]));
        sets[3].setAnimationListener(new MainActivity$16(this, sets[3]));
        sets[4].setAnimationListener(new MainActivity$17(this, sets[4]));
        sets[5].setAnimationListener(new MainActivity$18(this, sets[5]));
    }

    public void updateScore() {
        txtScore.setText("Score: " + score);
    }

    public void updateMoves() {
        txtMoves.setText("Moves: " + moveCount);
    }

    void updateTime() {
        // Whole seconds, truncated, so 65400 ms shows 65.
        txtTime.setText("Time: " + (SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public void hideMenu() {
        menuPanel.setVisibility(View.GONE);
    }

    void showStatistics() {
        int played = stats.getInt("gamesPlayed", 0);
        int won = stats.getInt("gamesWon", 0);
        // Whole percent, truncated, with a guard for zero games: 3 won of 7 played shows 42%.
        txtStats.setText("Games played: " + played + "\nGames won: " + won + "\nWon: " + (played == 0 ? 0 : won * 100 / played) + "%");
        statsPanel.setVisibility(View.VISIBLE);
    }

    public void hideStatistics() {
        statsPanel.setVisibility(View.GONE);
    }

    public void logFlurryEvent(String event) {
        FlurryAgent.logEvent(event);
    }

    public void connectGoogleApi() {
        // A new client each time; onStop disconnects it.
        apiClient = new GoogleApiClient(this);
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        signedIn = true;
        signInClicked = false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add("Sign out");
    }

    /** Sign out: the taps on Leaderboard and Achievements no longer sign in. */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        explicitSignOut = true;
        // The context menu holds only Sign out, so the item is not checked.
        apiClient.disconnect();
        signedIn = false;
        return true;
    }
}
