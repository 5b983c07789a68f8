package com.mopub.mraid;

import android.os.Handler;
import android.view.View;

import com.mopub.common.VisibleForTesting;

@VisibleForTesting
class c_2 {
    private final Handler handler = new Handler();
    private d lastWaitRequest;

    d waitFor(View... views) {
        lastWaitRequest = new d(handler, views);
        return lastWaitRequest;
    }

    /**
     * Does nothing when no wait request is held; clearing it makes repeat calls harmless.
     */
    void cancelLastRequest() {
        if (lastWaitRequest != null) {
            lastWaitRequest.cancel();
            lastWaitRequest = null;
        }
    }
}
