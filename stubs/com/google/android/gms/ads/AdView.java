// Stand-in for the Google Mobile Ads AdView: a well-formed request (ad unit and size set) is
// filled: the view becomes a plain placeholder; any other request fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    private String adUnitId;
    private int width;
    private int height;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The size in dp. */
    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports at once; Google's AdView loads asynchronously.
     */
    public void loadAd() {
        if (adUnitId == null || width <= 0 || height <= 0) {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            return;
        }
        setBackgroundColor(Color.rgb(255, 224, 130));
        listener.onAdLoaded();
    }
}
