/*
 * Full-screen callback for the ad loaded by SettingMainActivity.SettingAdLoadCallback, reaching
 * the activity and the target class through host. Showing drops the activity's stored ad.
 * Dismissal zeroes adShowing and both shared AdCounters before the target starts with clear-top. A
 * failure to show starts the target directly, so host.targetClass is reached on every path.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SettingMainFullScreenCallback extends FullScreenContentCallback {
    public final SettingMainActivity.SettingAdLoadCallback host;

    public SettingMainFullScreenCallback(SettingMainActivity.SettingAdLoadCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Reset the ad counters on the UI thread, then move on
        host.activity.runOnUiThread(new Runnable() {
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                // Zeroing precedes navigation, so the next screen sees adShowing false and zero
                // counts.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Reaches the same target as onAdDismissedFullScreenContent() while leaving the counters untouched.
        AdManager.startActivityClearTop(host.activity, host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set to null once the ad is displayed, so the activity keeps no reference to an ad that
        // has been used.
        host.activity.interstitialAd = null;
    }
}
