/*
 * Full-screen callback for the ad loaded by SettingMainActivity.SettingAdDialogCallback, using
 * host's activity, loading dialog and target class. Showing drops the activity's stored ad, and
 * dismissal zeroes the shared AdCounters and opens the target with clear-top. A failure to show
 * returns control to the activity's openActivity with the same target, which may load another ad
 * first.
 */
package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SettingMainDialogFullScreenCallback extends FullScreenContentCallback {
    public final SettingMainActivity.SettingAdDialogCallback host;

    public SettingMainDialogFullScreenCallback(SettingMainActivity.SettingAdDialogCallback host) {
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
                // Reset before navigating, so ad limit checks on the next screen begin from zero.
                AdManager.startActivityClearTop(host.activity, host.targetClass);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // The dialog is dismissed on this path but not in onAdDismissedFullScreenContent(); the counters are kept.
        host.dialog.dismiss();
        host.activity.openActivity(host.targetClass);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The activity holds no ad reference once this one is on screen.
        host.activity.interstitialAd = null;
    }
}
