/*
 * Checks under Robolectric that waitFor returns a d holding the given view and a handler, and that
 * cancelLastRequest clears that handler.
 */
package com.mopub.mraid;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class c_2Test {
    @Test
    public void startsAndCancelsTheWaiter() {
        View view = new View(RuntimeEnvironment.getApplication());
        c_2 waiter = new c_2();
        d request = waiter.waitFor(view);
        assertSame(view, request.views[0]);
        assertNotNull(request.handler);
        waiter.cancelLastRequest();
        assertNull(request.handler);
        // A second cancel must not throw; no assertion follows it.
        waiter.cancelLastRequest();
    }
}
