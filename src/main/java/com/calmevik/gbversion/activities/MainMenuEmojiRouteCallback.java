/*
 * Handles full-screen ad events for MainMenuEmojiActivityView.LaunchAdCallback, a flow with no
 * dialog. Failure and dismissal both end in outer.launchIntent(outer, targetClass, extra), so the
 * extra reaches the launch on either outcome. Dismissal also resets the shared AdCounters first,
 * on the UI thread. Showing the ad clears outer.interstitialAd.
 */
package com.calmevik.gbversion.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import counters.AdCounters;

public final class MainMenuEmojiRouteCallback extends FullScreenContentCallback {
    public final MainMenuEmojiActivityView.LaunchAdCallback owner;

    public MainMenuEmojiRouteCallback(MainMenuEmojiActivityView.LaunchAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // There is no dialog to close and no counter reset, so failure goes straight to the
        // launch.
        this.owner.outer.launchIntent(this.owner.outer, this.owner.targetClass, this.owner.extra);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.outer.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                owner.outer.launchIntent(owner.outer, owner.targetClass, owner.extra);
            }
        });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.outer.interstitialAd = null;
    }
}
