/*
 * Load callback for the interstitial that openWithDialogAd requests while a non-cancelable loading
 * dialog is on screen. Both outcomes dismiss the dialog. A loaded ad is stored on the adapter and
 * shown, and DialogAdCallback then handles its dismissal or show failure.
 */
package app.feed;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import app.feed.StatusFragment.StatusAdapter;
import com.calmevik.gbversion.activities.WA_VideoView;
import counters.AdCounters;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class DialogShowAdCallback extends InterstitialAdLoadCallback {
    public final StatusAdapter adapter;
    public final Dialog dialog;
    public final Class targetClass;
    public final int position;

    public DialogShowAdCallback(StatusAdapter adapter, Dialog dialog, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        // The target is fixed to WA_VideoView; the constructor takes no target parameter.
        targetClass = WA_VideoView.class;
        this.position=position;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clears the held value, closes the dialog and falls back to openWithInterstitialAd, which can still
        // reach the video without an ad.
        adapter.interstitialAd = null;
        dialog.dismiss();
        adapter.openWithInterstitialAd(targetClass,position);
    }

    @Override
    public void onAdLoaded(InterstitialAd loaded) {
        adapter.interstitialAd = loaded;
        // Set before show so readers of AdCounters.adShowing see an active ad; DialogAdCallback
        // resets it on dismissal.
        AdCounters.adShowing = true;
        dialog.dismiss();
        // Shown only when the fragment's lifecycle is STARTED or RESUMED; otherwise the ad stays
        // stored on the adapter unshown.
        if (adapter.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            adapter.interstitialAd.show(adapter.fragment.requireActivity());
        }
        // Passing this object lets DialogAdCallback reach adapter, dialog, targetClass and
        // position.
        adapter.interstitialAd.setFullScreenContentCallback(new DialogAdCallback(this));
    }
}
