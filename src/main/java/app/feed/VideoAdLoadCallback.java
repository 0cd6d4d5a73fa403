package app.feed;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Listener attached by VideoAdDialogCallback.onAdLoaded to the ad it stores as adLoadedAd.
 */
public final class VideoAdLoadCallback extends FullScreenContentCallback {
    public final VideoAdDialogCallback parentCallback;

    public VideoAdLoadCallback(VideoAdDialogCallback callback) {
        this.parentCallback = callback;
    }

    /**
     * Resets both shared counters, so the next interstitial needs the full time or click count
     * again, then opens the video.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        parentCallback.adapter.fragment.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                parentCallback.adapter.startStatusActivity(parentCallback.adapter.fragment.requireActivity(), parentCallback.targetClass, parentCallback.position);
            }
        });
    }

    /**
     * On failure, the video is not opened here; the other ad path is tried through
     * openWithInterstitialAd instead.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        parentCallback.dialog.dismiss();
        parentCallback.adapter.openWithInterstitialAd(parentCallback.targetClass, parentCallback.position);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        parentCallback.adapter.adLoadedAd = null;
    }
}
