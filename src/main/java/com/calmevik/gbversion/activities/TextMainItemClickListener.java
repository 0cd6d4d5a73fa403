package com.calmevik.gbversion.activities;

import app.download.ItemClickAttacher;
import counters.AdCounters;
import app.ads.AdManager;

public final class TextMainItemClickListener implements ItemClickAttacher.ItemClickListener {
    public final TextMainActivity.LoadStylesTask owner;

    public TextMainItemClickListener(TextMainActivity.LoadStylesTask loadStylesTask) {
        owner = loadStylesTask;
    }

    @Override
    public void onItemClick(int i) {
        String[] split = owner.owner.styles[i].split("~~");
        // A copy without spaces is passed on with index i ("a b" becomes "ab"); the list keeps
        // showing the typed text.
        String searchText = TextMainActivity.searchText.replace(" ", "");
        AdCounters.clickCount++;
        if (AdCounters.adCount >= AdManager.getAdSecond(owner.owner) || AdCounters.clickCount >= AdManager.getButtonClickCount(owner.owner)) {
            owner.owner.launchWithDialogAd(TextStyleDetailActivity.class, i, searchText);
        } else {
            owner.owner.startWithExtras(owner.owner, TextStyleDetailActivity.class, i, searchText);
        }
    }
}
