/*
 * Opens ShowImageActivityNew for a story node's first attachment. It passes the preview image uri
 * under the "PathVideo" extra, the same key the other listeners here use.
 */
package app.status.adapters;

import android.content.Intent;
import android.view.View;

import com.calmevik.gbversion.activities.ShowImageActivityNew;

import app.model.NodeWrapper;

public final class OpenShowImageClickListener implements View.OnClickListener {
    public final DownloadMediaAdapter adapter;
    public final NodeWrapper node;

    public OpenShowImageClickListener(DownloadMediaAdapter adapter, NodeWrapper node) {
        this.adapter = adapter;
        this.node = node;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, ShowImageActivityNew.class);
        // Reads the uri at click time, not at bind time, and requires at least one attachment.
        intent.putExtra("PathVideo", node.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().getPreviewImage().get("uri").getAsString());
        adapter.context.startActivity(intent);
    }
}
