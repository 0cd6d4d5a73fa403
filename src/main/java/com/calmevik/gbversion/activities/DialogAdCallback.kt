package com.calmevik.gbversion.activities

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import counters.AdCounters

/**
 * Load callback for showDialogThenOpen; it dismisses the loading dialog on both outcomes.
 */
class DialogAdCallback(
    val activity: TextMirrorActivityView,
    val dialog: Dialog?,
    val targetClass: Class<*>
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        activity.interstitialAd = null
        dialog!!.dismiss()
        // Retries once with the other ad unit and no dialog. That path navigates directly if its
        // own load fails.
        activity.loadInterstitialThenNavigate(targetClass)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        activity.interstitialAd = ad
        AdCounters.adShowing = true
        dialog!!.dismiss()
        // The ad is shown only if the activity is at least STARTED. Otherwise it is only kept in
        // interstitialAd.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ad.show(activity)
        }
        ad.fullScreenContentCallback = DialogAdContentCallback(this)
    }
}
