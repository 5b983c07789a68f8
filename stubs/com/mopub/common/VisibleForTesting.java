// Stand-in for MoPub's VisibleForTesting marker annotation.
package com.mopub.common;

public @interface VisibleForTesting {
}
