package com.calmevik.gbversion.activities

import androidx.lifecycle.Lifecycle
import app.ads.AdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import counters.AdCounters

/**
 * Load callback for loadInterstitialThenNavigate. A failed load navigates at once.
 */
class AdCallback(
    val activity: TextMirrorActivityView,
    val targetClass: Class<*>
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        activity.interstitialAd = null
        AdManager.startActivityClearTop(activity, targetClass)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        activity.interstitialAd = ad
        AdCounters.adShowing = true
        // The ad is shown only if the activity is at least STARTED. Otherwise it is only stored on
        // the activity.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ad.show(activity)
        }
        ad.fullScreenContentCallback = AdContentCallback(this)
    }
}
