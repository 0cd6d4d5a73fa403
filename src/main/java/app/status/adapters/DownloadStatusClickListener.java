/*
 * Saves the media of a story node into the download directory set in DownloadHelper when its
 * button is clicked. The file is named with a fixed prefix and the current time in milliseconds.
 * Only the node's first attachment is read, so its attachment list must not be empty.
 */
package app.status.adapters;

import android.view.View;

import app.download.DownloadHelper;

import app.model.MediaData;

import app.model.NodeWrapper;

public final class DownloadStatusClickListener implements View.OnClickListener {
    public final DownloadMediaAdapter adapter;
    public final NodeWrapper node;

    public DownloadStatusClickListener(DownloadMediaAdapter adapter, NodeWrapper node, int position) {
        this.adapter = adapter;
        this.node = node;
    }

    @Override
    public final void onClick(View v) {
        // The type check ignores case, so "video" and "VIDEO" both pick the .mp4 branch that saves
        // the HD url.
        boolean isVideo = node.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel()
                .get__typename().equalsIgnoreCase("Video");
        MediaData mediaData = node.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel();
        // Videos are saved from their HD url, everything else from the preview image
        if (isVideo) {
            DownloadHelper.downloadFile(mediaData.getPlayable_url_quality_hd(), DownloadHelper.facebookPath, adapter.context,
                    "fbstory_" + System.currentTimeMillis() + ".mp4");
        } else {
            DownloadHelper.downloadFile(mediaData.getPreviewImage().get("uri").getAsString(), DownloadHelper.facebookPath,
                    adapter.context, "fbstory_" + System.currentTimeMillis() + ".png");
        }
    }
}
