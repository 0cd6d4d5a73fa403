/*
 * Handles taps in the emoji category list. It stores the tapped category's titles on the activity
 * and counts the click. Then it opens the detail screen directly or through the ad path, depending
 * on the shared counters and the limits AdManager reports.
 */
package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.MainMenuEmojiActivityView.LoadCategoriesTask;

import app.ads.AdManager;
import app.download.ItemClickAttacher;
import counters.AdCounters;

public final class MainMenuEmojiSelectListener implements ItemClickAttacher.ItemClickListener {
    public final LoadCategoriesTask owner;

    public MainMenuEmojiSelectListener(LoadCategoriesTask task) {
        this.owner = task;
    }

    @Override
    public final void onItemClick(int i) {
        // Splits the category entry on "~~", so "Bold~~Italic" gives titles ["Bold", "Italic"] for
        // the detail screen to use.
        owner.activity.titles = owner.activity.categoryNames[i].split("~~");
        // The click is counted before the check. With a click limit of 3, the first two taps open
        // directly and the third reaches 3, which is not below 3, so it takes the ad path.
        AdCounters.clickCount++;

        // Open directly while both counters are below their limits, otherwise go through the ad
        if (AdCounters.adCount < AdManager.getAdSecond(owner.activity) &&
                AdCounters.clickCount < AdManager.getButtonClickCount(owner.activity)) {
            owner.activity.launchIntent(owner.activity, DetailedEmojiStyleActivityView.class, i);
        } else {
            // The ad path receives the same target class and position as the direct path.
            owner.activity.openDetailWithAd(DetailedEmojiStyleActivityView.class, i);
        }
    }
}
