/*
 * Handles taps in the name style list. It counts the click and compares the shared ad and click
 * counters with the limits from AdManager. Below both limits it starts NameStyleDetailActivity
 * directly, otherwise it goes through showAdDialogThenStart.
 */
package com.calmevik.gbversion.activities;

import com.calmevik.gbversion.activities.NameMainActivity.LoadNameStylesTask;

import app.ads.AdManager;
import app.download.ItemClickAttacher;
import counters.AdCounters;

public final class NameMainSelectListener implements ItemClickAttacher.ItemClickListener {
    public final LoadNameStylesTask owner;

    public NameMainSelectListener(LoadNameStylesTask task) {
        this.owner = task;
    }

    @Override
    public final void onItemClick(int i) {
        // The increment comes first, so with a limit of 2 the second tap already fails the check
        // and takes the ad route.
        AdCounters.clickCount++;

        // Open directly while both counters are below their limits, otherwise go through the ad
        if (AdCounters.adCount < AdManager.getAdSecond(owner.activity) &&
                AdCounters.clickCount < AdManager.getButtonClickCount(owner.activity)) {
            owner.activity.startActivityWithExtras(owner.activity, NameStyleDetailActivity.class, i);
        } else {
            // The tapped position i is passed through so the detail screen opens the same item.
            owner.activity.showAdDialogThenStart(NameStyleDetailActivity.class, i);
        }
    }
}
