/*
 * Full-screen callback for an interstitial loaded through
 * VideoStatusAdapter.VideoAdRetryLoadCallback, reading adapter, target and position from that
 * owner. After dismissal it resets the AdCounters and opens the target; if the ad cannot show, it
 * opens the target without resetting them.
 */
package app.feed;

import app.feed.VideoStatusFragment.VideoStatusAdapter;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class VideoAdRetryCallback extends FullScreenContentCallback {
    public final VideoStatusAdapter.VideoAdRetryLoadCallback owner;

    public VideoAdRetryCallback(VideoStatusAdapter.VideoAdRetryLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Posted to the UI thread, where the counters are reset before startStatusActivity runs.
        owner.adapter.fragment.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;

                owner.adapter.startStatusActivity(owner.adapter.fragment.requireActivity(), owner.targetClass, owner.position);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.adapter.startStatusActivity(owner.adapter.fragment.requireActivity(), owner.targetClass, owner.position);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clears the adapter's adLoadedAd once the ad is on screen.
        owner.adapter.adLoadedAd=null;
    }
}
