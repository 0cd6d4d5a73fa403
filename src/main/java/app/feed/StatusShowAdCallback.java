/*
 * Load callback for the interstitial that openWithInterstitialAd requests without a dialog. A
 * loaded ad is stored on the adapter, marked as showing in AdCounters and shown if the fragment is
 * started. StatusAdRetryCallback then opens the target after dismissal or a show failure.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;

import app.feed.StatusFragment.StatusAdapter;
import counters.AdCounters;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class StatusShowAdCallback extends InterstitialAdLoadCallback {
    public final StatusAdapter adapter;
    /**
     * Kept from the caller so every fallback opens the activity the caller chose.
     */
    public final Class targetClass;
    public final int position;

    public StatusShowAdCallback(StatusAdapter adapter, Class targetClass,int position) {
        this.adapter = adapter;
        this.targetClass = targetClass;
        this.position = position;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // No dialog exists on this path, so a failure goes straight to startStatusActivity with the
        // original target class.
        adapter.interstitialAd = null;
        adapter.startStatusActivity(adapter.fragment.requireActivity(),targetClass,position);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Stored on the adapter so StatusAdRetryCallback can null it through owner.adapter.interstitialAd.
        adapter.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        // Shown only at STARTED or RESUMED; at CREATED or below the ad stays on the adapter
        // unshown.
        if (adapter.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            adapter.interstitialAd.show(adapter.fragment.requireActivity());
        }
        // Passing this object lets StatusAdRetryCallback read adapter, targetClass and position
        // from it.
        adapter.interstitialAd.setFullScreenContentCallback(new StatusAdRetryCallback(StatusShowAdCallback.this));
    }
}
