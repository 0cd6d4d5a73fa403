/*
 * Full-screen callback for the interstitial loaded by StatusShowAdCallback, which supplies the
 * adapter, target class and position through owner.
 */
package app.feed;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both opening handlers end in startStatusActivity with the same target and position. Only onAdDismissedFullScreenContent also resets
 * the counters.
 */
public class StatusAdRetryCallback extends FullScreenContentCallback {
    public final StatusShowAdCallback owner;

    public StatusAdRetryCallback(StatusShowAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // requireActivity throws IllegalStateException if the fragment has detached by the time
        // the ad closes.
        owner.adapter.fragment.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                // Zeroing adCount and clickCount restarts both thresholds that
                // StatusItemClickListener checks.
                AdCounters.clickCount = 0;
                owner.adapter.startStatusActivity(owner.adapter.fragment.requireActivity(),owner.targetClass,owner.position);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.adapter.startStatusActivity(owner.adapter.fragment.requireActivity(),owner.targetClass,owner.position);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only the adapter's reference is cleared; this callback keeps its owner for the later
        // dismissal.
        owner.adapter.interstitialAd =null;
    }
}
