/*
 * On a tap, takes the item now at the stored position in the adapter's list and passes it to the
 * adapter's listener as the selected node.
 */
package app.status.adapters;

import android.view.View;

public final class StoryListClickListener implements View.OnClickListener {
    public final StoryListAdapter adapter;
    public final int position;

    public StoryListClickListener(StoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onNodeSelected(adapter.items.get(this.position));
    }
}
