/*
 * Configures a given AdMob AdView with an ad unit, an ad size and pixel layout params, then loads
 * it and passes the result to a custom-event native listener: a loaded ad goes on as the view
 * itself, and any failure goes on as a no-fill error.
 */
package com.mopub.nativeads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Loads the AdMob ad that AdMobNativeExpress asks for and hands the AdView on to the custom
 * event's listener.
 */
class a_2 extends AdListener {
    private final CustomEventNative.CustomEventNativeListener listener;
    private final AdView adView;

    a_2(Activity activity, CustomEventNative.CustomEventNativeListener listener, AdView adView, String adUnit, int px_width, int px_height, int width, int height) {
        this.listener = listener;
        this.adView = adView;
        adView.setAdUnitId(adUnit);
        adView.setAdSize(width, height);
        adView.setLayoutParams(new ViewGroup.LayoutParams(px_width, px_height));
    }

    void loadAd() {
        // The listener is attached just before loading, so callbacks start only once loadAd is
        // called.
        adView.setAdListener(this);
        adView.loadAd();
    }

    @Override
    public void onAdLoaded() {
        listener.onNativeAdLoaded(adView);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        listener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
    }
}
