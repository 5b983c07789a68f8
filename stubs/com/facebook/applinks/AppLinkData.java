// Stand-in for Facebook's deferred app link data. No Facebook server runs here: there is no
// deferred link unless a test's own call set one, which is handed on once.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    /** Stand-in for Facebook's deferred app link completion handler. */
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static Uri deferredLink;
    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    /** Fetches the deferred app link and hands it, or null, to the handler. */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        Uri link = deferredLink;
        deferredLink = null;
        handler.onDeferredAppLinkDataFetched(link == null ? null : new AppLinkData(link));
    }
}
