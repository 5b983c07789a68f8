package com.mopub.volley.toolbox;

import android.graphics.Bitmap;

import com.mopub.volley.Request;
import com.mopub.volley.VolleyError;

import java.util.LinkedList;

/**
 * Wrapper class used to map a Request to the set of active ImageContainer objects that are
 * interested in its results.
 */
class BatchedImageRequest {
    /** The request being tracked */
    private final Request<?> request;

    /** The result of the request being tracked by this item */
    Bitmap responseBitmap;

    /** Error if one occurred for this response */
    private VolleyError error;

    /** List of all of the active ImageContainers that are interested in the request */
    final LinkedList<ImageLoader.ImageContainer> containers;

    /** The ImageLoader this request belongs to */
    final ImageLoader imageLoader;

    /**
     * Constructs a new BatchedImageRequest object
     * @param request The request being tracked
     * @param container The ImageContainer of the person who initiated the request.
     */
    public BatchedImageRequest(ImageLoader imageLoader, Request<?> request,
                               ImageLoader.ImageContainer container) {
        this.imageLoader = imageLoader;
        containers = new LinkedList<ImageLoader.ImageContainer>();
        this.request = request;
        // A batch always starts with the initiating container, so the list is never empty right
        // after construction.
        containers.add(container);
    }

    /**
     * Adds another ImageContainer to the list of those interested in the results of
     * the request.
     */
    public void addContainer(ImageLoader.ImageContainer container) {
        // Duplicates are kept; each copy needs its own removal before the request is canceled.
        containers.add(container);
    }

    /**
     * Detatches the bitmap container from the request and cancels the request if no one is
     * left listening.
     * @param container The container to remove from the list
     * @return True if the request was canceled, false otherwise.
     */
    public boolean removeContainerAndCancelIfNecessary(ImageLoader.ImageContainer container) {
        // remove drops only the first equal entry. When no containers are left, the request is
        // canceled and true reports that.
        containers.remove(container);
        if (containers.size() == 0) {
            request.cancel();
            return true;
        }
        return false;
    }

    /**
     * Sets the error of this batch request
     */
    public void setError(VolleyError error) {
        // Replaces any earlier error; passing null clears it.
        this.error = error;
    }

    /**
     * Gets the error of this batch request
     */
    public VolleyError getError() {
        return this.error;
    }

}
