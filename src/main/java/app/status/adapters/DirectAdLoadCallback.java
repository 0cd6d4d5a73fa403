/*
 * Receives the result of the dialog-free ad load that openWithInterstitial starts. A loaded ad is
 * stored on the adapter and shown if the activity is at least started, and then DirectAdCallback
 * takes over its events. A failed load opens the target activity straight away, so no further load
 * is attempted.
 */
package app.status.adapters;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import counters.AdCounters;

public final class DirectAdLoadCallback extends InterstitialAdLoadCallback {
    public final DownloadedStatusAdapter adapter;
    public final Class targetClass;
    public final int position;

    public DirectAdLoadCallback(DownloadedStatusAdapter adapter, Class targetClass, int position) {
        this.adapter = adapter;
        this.targetClass = targetClass;
        this.position = position;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        adapter.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        // The cast means the adapter's activity must be an AppCompatActivity.
        if (((AppCompatActivity)adapter.activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            adapter.interstitialAd.show(adapter.activity);
        }
        adapter.interstitialAd.setFullScreenContentCallback(new DirectAdCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        adapter.interstitialAd =null;
        adapter.openActivity(adapter.activity, targetClass, position);
    }
}
