/*
 * Receives the result of the ad load that openWithAdDialog starts, and dismisses that method's
 * loading dialog on both success and failure. On success it stores the ad on the adapter, sets
 * AdCounters.adShowing, shows the ad and hands later events to a DialogAdCallback. On failure it
 * falls back to openWithInterstitial, which makes a second attempt without a dialog.
 */
package app.status.adapters;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import counters.AdCounters;

public final class DialogAdLoadCallback extends InterstitialAdLoadCallback {
    public final DownloadedStatusAdapter adapter;
    public final Dialog dialog;
    public final Class targetClass;
    public final int position;

    public DialogAdLoadCallback(DownloadedStatusAdapter adapter, Dialog dialog, Class targetClass, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.targetClass = targetClass;
        this.position = position;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        adapter.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        dialog.dismiss();
        // Requires the adapter's activity to be an AppCompatActivity, and shows the ad only while
        // that activity is at least started.
        if (((AppCompatActivity)adapter.activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            adapter.interstitialAd.show(adapter.activity);
        }
        adapter.interstitialAd.setFullScreenContentCallback(new DialogAdCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        adapter.interstitialAd = null;
        dialog.dismiss();
        adapter.openWithInterstitial(targetClass, position);
    }
}
