package app.feed;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import com.calmevik.gbversion.activities.ShowWAStatusActivity;

import counters.AdCounters;

/**
 * Handles the result of openWithDialogAd. It always targets ShowWAStatusActivity and dismisses the
 * loading dialog on both outcomes.
 */
public final class ImageAdDialogCallback extends t7.b_2 {
    public final ImageStatusFragment.ImageStatusAdapter adapter;
    public final Dialog dialog;
    public final int position;
    public final Class targetClass;

    public ImageAdDialogCallback(ImageStatusFragment.ImageStatusAdapter imageStatusAdapter, Dialog dialog2, int i) {
        this.adapter = imageStatusAdapter;
        this.dialog = dialog2;
        this.targetClass = ShowWAStatusActivity.class;
        this.position = i;
    }

    /**
     * On failure, the dialog closes and the second ad path runs, which may still open the status
     * directly.
     */
    @Override
    public final void b(j7.i_2 loadAdError) {
        this.adapter.adLoadedAd = null;
        this.dialog.dismiss();
        this.adapter.openWithInterstitialAd(this.targetClass, this.position);
    }

    /**
     * The object is stored first. e runs only when the fragment's l0.b is at least STARTED, but
     * StatusAdLoadCallback is attached either way.
     */
    @Override
    public final void c(Object obj) {
        t7.a_2 interstitialAd = (t7.a_2) obj;
        this.adapter.adLoadedAd = interstitialAd;
        AdCounters.adShowing = true;
        this.dialog.dismiss();
        if (this.adapter.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            this.adapter.adLoadedAd.e(this.adapter.fragment.requireActivity());
        }
        this.adapter.adLoadedAd.c(new StatusAdLoadCallback(this));
    }
}
