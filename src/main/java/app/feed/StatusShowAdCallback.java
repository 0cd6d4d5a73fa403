package app.feed;

import androidx.lifecycle.Lifecycle;

import app.feed.StatusFragment.StatusAdapter;
import counters.AdCounters;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class StatusShowAdCallback extends InterstitialAdLoadCallback {
    public final StatusAdapter adapter;
    public final Class targetClass;
    public final int position;

    public StatusShowAdCallback(StatusAdapter adapter, Class targetClass,int position) {
        this.adapter = adapter;
        this.targetClass = targetClass;
        this.position = position;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // No dialog exists on this path, so a failure goes straight to openActivity with the
        // original target class.
        adapter.ad = null;
        adapter.openActivity(adapter.fragment.requireActivity(),targetClass,position);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad123) {
        // Stored on the adapter so StatusAdRetryCallback can null it through owner.adapter.ad.
        adapter.ad = ad123;
        AdCounters.adShowing = true;
        if (adapter.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            adapter.ad.show(adapter.fragment.requireActivity());
        }
        adapter.ad.setFullScreenContentCallback(new StatusAdRetryCallback(StatusShowAdCallback.this));
    }
}
