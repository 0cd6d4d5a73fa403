// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the switch every stand-in
// load reads. A load answers "no fill" through its failure callback, posted on the main looper,
// unless a test has called fillNextLoad(): then that one load succeeds.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdStandIn {
    private static boolean fillNext;

    private AdStandIn() {
    }

    /** Makes the next load succeed; for tests only. */
    public static synchronized void fillNextLoad() {
        fillNext = true;
    }

    /** Answers a load on the main looper: loaded when a fill was asked for, else failed. */
    public static void answer(Runnable loaded, java.util.function.Consumer<LoadAdError> failed) {
        final boolean fill;
        synchronized (AdStandIn.class) {
            fill = fillNext;
            fillNext = false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loaded.run();
            } else {
                failed.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    /** What show() does for a full-screen ad: reports it shown, then dismissed, on the main looper. */
    public static void show(java.util.function.Supplier<FullScreenContentCallback> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback c = callback.get();
            if (c != null) {
                c.onAdShowedFullScreenContent();
                c.onAdDismissedFullScreenContent();
            }
        });
    }
}
