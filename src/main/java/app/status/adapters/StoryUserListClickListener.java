/*
 * On a tap, takes the user now at the stored position in the adapter's list and passes it to the
 * adapter's listener as the selected user.
 */
package app.status.adapters;

import android.view.View;

public final class StoryUserListClickListener implements View.OnClickListener {
    public final StoryUserListAdapter adapter;
    public final int position;

    public StoryUserListClickListener(StoryUserListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onUserSelected(adapter.items.get(this.position));
    }
}
