// Stand-in for the MoPub SDK's native ad request and for its ad server. The server's answer for the
// app's native ad unit lives here: the custom events to try in order, each with its server extras.
// Each custom event is created by its class name; a failure moves on to the next one, and the
// loaded ad, or the last failure, reaches the app's listener on the main thread.
package com.mopub.nativeads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MoPubNative implements CustomEventNative.CustomEventNativeListener {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(View ad);

        void onNativeFail(NativeErrorCode errorCode);
    }

    /** Per ad unit: each custom event's class, then its AD_UNIT, AD_WIDTH and AD_HEIGHT. */
    private static final Map<String, String[][]> SERVER_ANSWERS = Collections.singletonMap("native-new-game-panel", new String[][] {
            {"com.mopub.nativeads.AdMobNativeExpress", "ca-app-pub-0000000000000000/0000000000", "320", "250"},
            {"com.mopub.nativeads.AmazonNativeBanners", "amazon-app-key", "320", "50"}});

    private final Activity activity;
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int next;

    public MoPubNative(Activity activity, String adUnitId, MoPubNativeNetworkListener listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void makeRequest() {
        next = 0;
        onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
    }

    @Override
    public void onNativeAdLoaded(View ad) {
        handler.post(() -> listener.onNativeLoad(ad));
    }

    @Override
    public void onNativeAdFailed(NativeErrorCode errorCode) {
        String[][] events = SERVER_ANSWERS.get(adUnitId);
        if (events == null || next >= events.length) {
            handler.post(() -> listener.onNativeFail(errorCode));
            return;
        }
        String[] event = events[next++];
        Map<String, String> serverExtras = new HashMap<String, String>();
        serverExtras.put("AD_UNIT", event[1]);
        serverExtras.put("AD_WIDTH", event[2]);
        serverExtras.put("AD_HEIGHT", event[3]);
        try {
            CustomEventNative customEvent = (CustomEventNative) Class.forName(event[0]).getDeclaredConstructor().newInstance();
            customEvent.loadNativeAd(activity, this, new HashMap<String, Object>(), serverExtras);
        } catch (ReflectiveOperationException e) {
            onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
        }
    }
}
