/*
 * Click listener bound to one caption row; it reads the caption from adapter.captions at click
 * time and starts an ACTION_SEND chooser from adapter.activity.
 */
package app.status.adapters;

import android.content.Intent;
import android.view.View;

/**
 * Shares the caption at the position captured at bind time as plain text, through a chooser.
 */
public final class ShareCaptionClickListener implements View.OnClickListener {
    public final CaptionAdapter adapter;
    public final int position;

    public ShareCaptionClickListener(CaptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Only the position is stored, not the text, so whatever the array holds at that index
        // when the click happens is what gets shared.
        intent.putExtra(Intent.EXTRA_TEXT, adapter.captions[position]);
        adapter.activity.startActivity(Intent.createChooser(intent, "share via"));
    }
}
