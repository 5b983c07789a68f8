/*
 * Builds an Amazon AdLayout sized width by height dp, converted to pixels for the screen density,
 * loads it and passes the outcome to a custom-event native listener: the loaded layout on success,
 * and a no-fill error on any failure whatever its message.
 */
package com.mopub.nativeads;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.amazon.device.ads.AdLayout;

/**
 * Loads the Amazon banner that AmazonNativeBanners asks for, width by height dp, and hands it on
 * to the custom event's listener.
 */
class b_2 implements AdLayout.AdListener {
    private final CustomEventNative.CustomEventNativeListener listener;
    private final AdLayout adLayout;

    b_2(Activity activity, CustomEventNative.CustomEventNativeListener listener, int width, int height) {
        this.listener = listener;
        adLayout = new AdLayout(activity);
        adLayout.setLayoutParams(new ViewGroup.LayoutParams(px(activity, width), px(activity, height)));
    }

    private static int px(Activity activity, int dp) {
        // applyDimension multiplies dp by the display density, so at density 2, 320 dp gives 640
        // px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    void loadAd() {
        adLayout.setListener(this);
        adLayout.loadAd();
    }

    @Override
    public void onAdLoaded(AdLayout ad) {
        listener.onNativeAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(AdLayout ad, String error) {
        listener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
    }
}
