package app.status.adapters;

import android.view.View;

import app.data.FeedItem;

/**
 * Forwards a tap on the user picture to the callback. The same call is made as for the other
 * feed listeners; only the view passed differs.
 */
public final class FeedUserPicClickListener implements View.OnClickListener {
    public final FeedAdapter.FeedActionCallback callback;
    public final FeedItem item;
    public final int position;

    public FeedUserPicClickListener(FeedAdapter.FeedActionCallback callback, int position, FeedItem item) {
        this.callback = callback;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onFeedItemClick(this.item, view);
    }
}
