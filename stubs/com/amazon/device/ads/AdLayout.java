// Stand-in for Amazon Mobile Ads' banner view: fills a request with a plain placeholder of the
// banner's size, and refuses it when no app key was set.
package com.amazon.device.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdLayout extends View {
    public interface AdListener {
        void onAdLoaded(AdLayout ad);

        void onAdFailedToLoad(AdLayout ad, String error);
    }

    private AdListener listener;

    public AdLayout(Context context) {
        super(context);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (AdRegistration.appKey == null || AdRegistration.appKey.isEmpty()) {
            listener.onAdFailedToLoad(this, "No app key");
            return;
        }
        setBackgroundColor(Color.rgb(255, 153, 0));
        listener.onAdLoaded(this);
    }
}
