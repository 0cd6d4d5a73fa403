package app.status.adapters;

import android.view.View;

import app.data.FeedItem;

/**
 * Forwards a tap on the username to the callback with the item and the view.
 */
public final class FeedUsernameClickListener implements View.OnClickListener {
    public final FeedAdapter.FeedActionCallback callback;
    public final FeedItem item;
    public final int position;

    public FeedUsernameClickListener(FeedAdapter.FeedActionCallback callback, int position, FeedItem item) {
        this.callback = callback;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onFeedItemClick(this.item, view);
    }
}
