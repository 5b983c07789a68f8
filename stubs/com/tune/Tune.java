// Stand-in for Tune's deferred deep link check. No attribution server runs here: there is no
// deferred link unless a test's own call set one, which is handed on once.
package com.tune;

public class Tune {
    public static String deferredDeeplink;

    public static void checkForDeferredDeeplink(TuneDeeplinkListener listener) {
        String link = deferredDeeplink;
        deferredDeeplink = null;
        if (link == null) {
            listener.didFailDeeplink("No deferred deeplink");
        } else {
            listener.didReceiveDeeplink(link);
        }
    }
}
