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
        // This rewrites the shared static searchText itself, so every later reader sees it without
        // spaces. For example, "a b" becomes "ab" before it is passed on with index i.
        TextMainActivity.searchText = TextMainActivity.searchText.replace(" ", "");
        AdCounters.clickCount++;
        if (AdCounters.adCount >= AdManager.getAdSecond(owner.owner) || AdCounters.clickCount >= AdManager.getButtonClickCount(owner.owner)) {
            owner.owner.launchWithDialogAd(TextStyleDetailActivity.class, i, TextMainActivity.searchText);
        } else {
            owner.owner.startWithExtras(owner.owner, TextStyleDetailActivity.class, i, TextMainActivity.searchText);
        }
    }
}
