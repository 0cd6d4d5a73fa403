// Stand-in for the Google Mobile Ads SDK's VideoController: no video ever plays. lock and
// internalController are the internals the app's inlined code reads.
package com.google.android.gms.ads;

public class VideoController {
    public final Object lock = new Object();
    public Object internalController;

    /** Sets the internal video controller. */
    public void setInternalController(Object controller) {
        synchronized (lock) {
            internalController = controller;
        }
    }

    /**
     * Drops callbacks; the SDK stores them and calls them as video plays.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
