// Stand-in for Facebook's deferred app link completion handler.
package com.facebook.b;

public interface b_2 {
    void a(a_2 appLinkData);
}
