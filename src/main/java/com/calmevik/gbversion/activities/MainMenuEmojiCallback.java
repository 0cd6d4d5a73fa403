package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.MainMenuEmojiActivityView.OpenAdCallback;

import app.ads.AdManager;
import callbacks.UiTaskCallback;
import counters.AdCounters;
import errors.AdError;

public final class MainMenuEmojiCallback extends UiTaskCallback {
    public final OpenAdCallback owner;

    public MainMenuEmojiCallback(OpenAdCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onSuccess() {
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                OpenAdCallback holder = owner;
                AdManager.startActivityClearTop(holder.activity, holder.targetClass);
            }
        });
    }

    @Override
    public final void onFailure(AdError error) {
        OpenAdCallback holder = owner;
        AdManager.startActivityClearTop(holder.activity, holder.targetClass);
    }

    @Override
    public final void onClosed() {
        owner.activity.interstitialAd = null;
    }
}
