// Stand-in for MoPub's custom event base class, with the listener a custom event reports to.
package com.mopub.nativeads;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public abstract class CustomEventNative {
    public interface CustomEventNativeListener {
        void onNativeAdLoaded(View ad);

        void onNativeAdFailed(NativeErrorCode errorCode);
    }

    protected abstract void loadNativeAd(Activity activity, CustomEventNativeListener listener, Map<String, Object> localExtras, Map<String, String> serverExtras);
}
