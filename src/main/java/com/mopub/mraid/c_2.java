package com.mopub.mraid;

import android.os.Handler;
import android.view.View;

import com.mopub.common.VisibleForTesting;

@VisibleForTesting
class c_2 {
    private final Handler a = new Handler();
    private d b;

    d a(View... views) {
        b = new d(a, views);
        return b;
    }

    /**
     * Does nothing when no d is held; clearing b makes repeat calls harmless.
     */
    void a() {
        if (b != null) {
            b.cancel();
            b = null;
        }
    }
}
