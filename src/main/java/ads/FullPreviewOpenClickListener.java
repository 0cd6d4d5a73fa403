/*
 * Shares the file on the current preview page through a DownloadHelper method picked by its name:
 * shareVideo for videos, shareImage for anything else. Both calls get the host activity and the
 * file's path.
 */
package ads;

import android.util.Log;
import android.view.View;

import app.download.DownloadHelper;

import com.calmevik.gbversion.activities.FullPreviewActivityView;

public final class FullPreviewOpenClickListener implements View.OnClickListener {
    public final FullPreviewActivityView activity;

    public FullPreviewOpenClickListener(FullPreviewActivityView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A plain contains test, not an extension check: clip.mp4 and clip.mp4.jpg both take the
        // video branch, photo.jpg takes the image branch.
        if (activity.imageFiles.get(activity.currentPosition).getName().contains(".mp4")) {
            Log.d("SSSSS", "onClick: " + activity.imageFiles.get(activity.currentPosition) + "");
            DownloadHelper.shareVideo(activity.activity, activity.imageFiles.get(activity.currentPosition).getPath());
        } else {
            DownloadHelper.shareImage(activity.activity, activity.imageFiles.get(activity.currentPosition).getPath());
        }

    }
}
