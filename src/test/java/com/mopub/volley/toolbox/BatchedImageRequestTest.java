/*
 * Checks that a batched image request shared by two containers for the same URL cancels its
 * StringRequest only when the last container leaves, and that it hands back the error it was
 * given.
 */
package com.mopub.volley.toolbox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mopub.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatchedImageRequestTest {
    @Test
    public void cancelsWhenTheLastContainerLeaves() {
        ImageLoader loader = new ImageLoader(null, null);
        StringRequest request = new StringRequest("http://localhost/card.png", null, null);
        ImageLoader.ImageContainer first = loader.new ImageContainer(null, "http://localhost/card.png", "card", null);
        ImageLoader.ImageContainer second = loader.new ImageContainer(null, "http://localhost/card.png", "card", null);
        BatchedImageRequest batch = new BatchedImageRequest(loader, request, first);
        batch.addContainer(second);
        // With the second container still attached, removing the first returns false and the
        // request keeps running.
        assertFalse(batch.removeContainerAndCancelIfNecessary(first));
        assertFalse(request.isCanceled());
        assertTrue(batch.removeContainerAndCancelIfNecessary(second));
        assertTrue(request.isCanceled());
        // setError and getError are checked on the already canceled batch, and the same instance
        // must come back.
        VolleyError error = new VolleyError("no image");
        batch.setError(error);
        assertSame(error, batch.getError());
    }
}
