/*
 * Runs MainActivity under Robolectric to check the new-game panel's native ad: opening the panel
 * requests an ad, idling the main looper lets it load, and the view added last to the panel is
 * taken as the ad. The last test drives AdMobNativeExpress directly, through a listener that
 * records each loaded view or error code in order.
 */
package com.mopub.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.amazon.device.ads.AdLayout;
import com.google.android.gms.ads.AdView;
import com.hotsolitaire.Ultimate.android.R;
import com.obsaRo.solitaireGooglePlay.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh, fully set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final List<Object> results = new ArrayList<Object>();
    private final CustomEventNative.CustomEventNativeListener listener = new CustomEventNative.CustomEventNativeListener() {
        public void onNativeAdLoaded(View ad) {
            results.add(ad);
        }

        public void onNativeAdFailed(NativeErrorCode errorCode) {
            results.add(errorCode);
        }
    };

    private View openPanel() {
        activity.findViewById(R.id.btnNew).performClick();
        assertTrue(activity.adRequested);
        // Queued main-thread work runs here; the next line expects the ad to have loaded by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.adLoaded && activity.adReady && !activity.adRequested);
        return activity.adContainer.getChildAt(activity.adContainer.getChildCount() - 1);
    }

    private void request(String adUnit, String height) {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("AD_UNIT", adUnit);
        extras.put("AD_WIDTH", "320");
        extras.put("AD_HEIGHT", height);
        new AdMobNativeExpress().loadNativeAd(activity, listener, new HashMap<String, Object>(), extras);
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void panelShowsAdMobAdAndAsksAgainAfterANewGame() {
        View ad = openPanel();
        assertTrue(ad instanceof AdView);
        // Expects a 250-pixel-tall AdMob view on the 400 by 800 dp screen set by @Config.
        assertEquals(250, ad.getLayoutParams().height);
        activity.findViewById(R.id.btnNewGame).performClick();
        assertFalse(activity.adLoaded || activity.adReady);
        View next = openPanel();
        assertTrue(next != ad && next instanceof AdView);
        // The old ad was removed by requestNativeAd, so the two children are the new ad and one
        // other view the panel already held.
        assertEquals(2, activity.adContainer.getChildCount());
    }

    @Test
    public void tooTallAdMobAdFallsBackToAmazon() {
        // Under the default Robolectric screen the panel is expected to hold an Amazon AdLayout
        // instead.
        assertTrue(openPanel() instanceof AdLayout);
    }

    @Test
    public void customEventErrorPaths() {
        request("", "50");
        request("unit", "250");
        activity.adRequested = true;
        request("unit", "50");
        // Three requests but two entries: the empty unit is expected to give a configuration
        // error, height 250 an invalid request, and the third, made while adRequested is true,
        // nothing.
        assertEquals(List.of(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR, NativeErrorCode.NETWORK_INVALID_REQUEST), results);
    }
}
