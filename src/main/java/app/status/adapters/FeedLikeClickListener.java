package app.status.adapters;

import android.view.View;

import app.data.FeedItem;

/**
 * Forwards a tap on the like layout to the callback. The same call is made as for the row tap;
 * only the view passed differs.
 */
public final class FeedLikeClickListener implements View.OnClickListener {
    public final FeedAdapter.FeedActionCallback callback;
    public final FeedItem item;
    public final int position;

    public FeedLikeClickListener(FeedAdapter.FeedActionCallback callback, int position, FeedItem item) {
        this.callback = callback;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onFeedItemClick(this.item, view);
    }
}
