/*
 * Hashtag click callback for the HashTagHelper library that holds the home feed fragment passed to
 * its constructor.
 */
package app.feed;

import com.volokh.danylo.hashtaghelper.HashTagHelper;

public final class HashtagClickListener implements HashTagHelper.OnHashTagClickListener {
    public final HomeFeedFragment fragment;

    public HashtagClickListener(HomeFeedFragment homeFeedFragment) {
        this.fragment = homeFeedFragment;
    }
}
