/*
 * Passes the path of the file on the current preview page to DownloadHelper.shareToWhatsapp, along
 * with a flag that is true for a video and false otherwise.
 */
package ads;

import android.view.View;

import app.download.DownloadHelper;

import com.calmevik.gbversion.activities.FullPreviewActivityView;

public final class FullPreviewShareClickListener implements View.OnClickListener {
    public final FullPreviewActivityView activity;

    @Override
    public final void onClick(View view) {
        // Same ".mp4" substring test as the open listener: a.mp4 passes true, a.jpg passes false.
        if (activity.imageFiles.get(activity.currentPosition).getName().contains(".mp4")) {
            DownloadHelper.shareToWhatsapp(activity.activity, activity.imageFiles.get(activity.currentPosition).getPath(), true);
        } else {
            DownloadHelper.shareToWhatsapp(activity.activity, activity.imageFiles.get(activity.currentPosition).getPath(), false);
        }

    }

    public FullPreviewShareClickListener(FullPreviewActivityView activity) {
        this.activity = activity;
    }
}
