// Stand-in for MoPub's screen-metrics wait request: it waits on the given views with the given
// Handler until cancel() is called.
package com.mopub.mraid;

import android.os.Handler;
import android.view.View;

class d {
    Handler handler;
    final View[] views;

    d(Handler handler, View... views) {
        this.handler = handler;
        this.views = views;
    }

    void cancel() {
        handler = null;
    }
}
