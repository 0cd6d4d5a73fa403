/*
 * Opens VideoPlayerActivity1 for a story node's first attachment. It passes the HD playable url
 * under the "PathVideo" extra after logging it at debug level.
 */
package app.status.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.calmevik.gbversion.activities.VideoPlayerActivity1;

import app.model.NodeWrapper;

public final class OpenVideoClickListener implements View.OnClickListener {
    public final DownloadMediaAdapter adapter;
    public final NodeWrapper node;

    public OpenVideoClickListener(DownloadMediaAdapter adapter, NodeWrapper node) {
        this.adapter = adapter;
        this.node = node;
    }

    @Override
    public final void onClick(View v) {
        Log.d("ROBIN", "ivPlay: "+ node.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().getPlayable_url_quality_hd());
        Intent intent = new Intent(adapter.context, VideoPlayerActivity1.class);
        // The url is read from the node again at click time, so the node must still hold at least
        // one attachment.
        intent.putExtra("PathVideo", node.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().getPlayable_url_quality_hd());
        adapter.context.startActivity(intent);
    }
}
