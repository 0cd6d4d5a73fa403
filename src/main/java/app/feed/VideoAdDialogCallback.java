/*
 * Handles the interstitial load that VideoStatusFragment.VideoStatusAdapter.openWithDialogAd
 * starts after showing its loading dialog, and both outcomes dismiss that dialog. On failure it
 * clears the stored ad and hands off to openWithInterstitialAd. On success it stores the ad, sets
 * AdCounters.adShowing and shows the ad if the fragment is started. It then attaches
 * VideoAdLoadCallback, which opens WA_VideoView for the same position once the ad is dismissed.
 */
package app.feed;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import com.calmevik.gbversion.activities.WA_VideoView;

import counters.AdCounters;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class VideoAdDialogCallback extends InterstitialAdLoadCallback {
    public final VideoStatusFragment.VideoStatusAdapter adapter;
    public final Dialog dialog;
    public final int position;
    public final Class targetClass;

    public VideoAdDialogCallback(VideoStatusFragment.VideoStatusAdapter adapter, Dialog dialog, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        // The target is fixed here to WA_VideoView, whatever class the caller used.
        this.targetClass = WA_VideoView.class;
        this.position = position;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.adapter.adLoadedAd = null;
        this.dialog.dismiss();
        this.adapter.openWithInterstitialAd(this.targetClass, this.position);
    }

    /**
     * The object is stored first. show runs only when the fragment's lifecycle is at least STARTED, but
     * VideoAdLoadCallback is attached either way.
     */
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.adapter.adLoadedAd = interstitialAd;
        AdCounters.adShowing = true;
        this.dialog.dismiss();
        if (this.adapter.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.adapter.adLoadedAd.show(this.adapter.fragment.requireActivity());
        }
        this.adapter.adLoadedAd.setFullScreenContentCallback(new VideoAdLoadCallback(this));
    }
}
