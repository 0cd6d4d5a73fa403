/*
 * Copies one caption of a CaptionAdapter to the system clipboard as plain text labelled "Status".
 * It looks the caption up by the stored position at click time and shows a long toast before
 * copying.
 */
package app.status.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CopyCaptionClickListener implements View.OnClickListener {
    public final CaptionAdapter adapter;
    public final int position;

    public CopyCaptionClickListener(CaptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(adapter.activity, "Status Copy to Clipboard", Toast.LENGTH_LONG).show();
        // The adapter's activity supplies the clipboard service, so it must still be valid when
        // the click arrives.
        ClipboardManager clipboard = (ClipboardManager) adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Status", adapter.captions[position]);
        clipboard.setPrimaryClip(clip);
    }
}
