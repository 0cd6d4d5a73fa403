/*
 * Counts clicks on style list items and opens NumberStyleDetailActivity. It takes the dialog-ad
 * route once either ad limit from AdManager is reached, and otherwise opens the screen directly.
 * Both routes pass the position and the space-stripped search query.
 */
package com.calmevik.gbversion.activities;

import app.download.ItemClickAttacher;
import app.ads.AdManager;
import counters.AdCounters;

public final class NumberMainSelectCallback implements ItemClickAttacher.ItemClickListener {
    public final NumberMainActivity.LoadStylesTask host;

    public NumberMainSelectCallback(NumberMainActivity.LoadStylesTask host) {
        this.host = host;
    }

    @Override
    public void onItemClick(int position) {
        // Writes the stripped query back into the shared static field, so "big star" becomes
        // "bigstar" for this and later clicks.
        NumberMainActivity.searchQuery = NumberMainActivity.searchQuery.replace(" ", "");
        // The count is incremented before the check, so with a click limit of 3 and a count reset
        // to 0, the third click takes the ad route.
        AdCounters.clickCount++;
        // Go through the ad flow once either limit is reached
        if (AdCounters.adCount >= AdManager.getAdSecond(host.activity) || AdCounters.clickCount >= AdManager.getButtonClickCount(host.activity)) {
            host.activity.openActivityWithDialogAd(NumberStyleDetailActivity.class, position, NumberMainActivity.searchQuery);
        } else {
            host.activity.openActivity(host.activity, NumberStyleDetailActivity.class, position, NumberMainActivity.searchQuery);
        }
    }
}
