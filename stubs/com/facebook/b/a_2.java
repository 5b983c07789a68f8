// Stand-in for Facebook's deferred app link data. No Facebook server runs here: there is no
// deferred link unless a test's own call set one, which is handed on once.
package com.facebook.b;

import android.content.Context;
import android.net.Uri;

public class a_2 {
    public static Uri deferredLink;
    private final Uri targetUri;

    private a_2(Uri targetUri) {
        this.targetUri = targetUri;
    }

    /** The link's target. */
    public Uri a() {
        return targetUri;
    }

    /** Fetches the deferred app link and hands it, or null, to the handler. */
    public static void a(Context context, b_2 handler) {
        Uri link = deferredLink;
        deferredLink = null;
        handler.a(link == null ? null : new a_2(link));
    }
}
