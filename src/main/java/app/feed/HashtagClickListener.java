package app.feed;

import app.widget.HashtagHelper;

/**
 * Keeps the feed fragment that hashtag clicks belong to.
 */
public final class HashtagClickListener implements HashtagHelper.OnHashtagClickListener {
    public final HomeFeedFragment fragment;

    public HashtagClickListener(HomeFeedFragment homeFeedFragment) {
        this.fragment = homeFeedFragment;
    }
}
