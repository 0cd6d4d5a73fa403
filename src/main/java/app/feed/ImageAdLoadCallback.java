package app.feed;

import androidx.lifecycle.Lifecycle;

import counters.AdCounters;

/**
 * Handles the result of openWithInterstitialAd, the last ad path, so a failure opens the target
 * directly without another attempt.
 */
public final class ImageAdLoadCallback extends t7.b_2 {
    public final ImageStatusFragment.ImageStatusAdapter adapter;
    public final int position;
    public final Class targetClass;

    public ImageAdLoadCallback(ImageStatusFragment.ImageStatusAdapter imageStatusAdapter, Class cls, int i) {
        this.adapter = imageStatusAdapter;
        this.targetClass = cls;
        this.position = i;
    }

    /**
     * Clears the stored object before opening the target, so nothing stale remains in adLoadedAd.
     */
    @Override
    public final void b(j7.i_2 loadAdError) {
        this.adapter.adLoadedAd = null;
        ImageStatusFragment.ImageStatusAdapter imageStatusAdapter = this.adapter;
        imageStatusAdapter.startStatusActivity(imageStatusAdapter.fragment.J(), this.targetClass, this.position);
    }

    /**
     * The object is stored and adLoaded is set. e runs only when l0.b is at least STARTED, while
     * ImageAdRetryCallback is attached regardless.
     */
    @Override
    public final void c(Object obj) {
        t7.a_2 interstitialAd = (t7.a_2) obj;
        this.adapter.adLoadedAd = interstitialAd;
        AdCounters.adShowing = true;
        if (this.adapter.fragment.l0.b.isAtLeast(Lifecycle.State.STARTED)) {
            this.adapter.adLoadedAd.e(this.adapter.fragment.J());
        }
        this.adapter.adLoadedAd.c(new ImageAdRetryCallback(this));
    }
}
