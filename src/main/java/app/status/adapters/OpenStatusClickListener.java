/*
 * On each tap of a downloaded file, decides whether to open it directly or through an interstitial
 * ad. A name ending in ".mp4" goes to the video player and any other name goes to the image
 * viewer. The decision reads the shared AdCounters, which the ad callbacks reset to zero after an
 * ad is dismissed.
 */
package app.status.adapters;

import android.view.View;

import com.calmevik.gbversion.activities.DownloadedStatusPlayerActivityView;
import com.calmevik.gbversion.activities.ShowImageActivity;

import java.io.File;

import app.ads.AdManager;

import counters.AdCounters;

public final class OpenStatusClickListener implements View.OnClickListener {
    public final DownloadedStatusAdapter adapter;
    public final File file;
    public final int position;

    public OpenStatusClickListener(DownloadedStatusAdapter adapter, File file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Counted before the check, so the tap that reaches the limit already gets the ad. With a
        // click limit of 3 and adCount below its limit, taps 1 and 2 open directly and tap 3 goes
        // through openWithAdDialog.
        AdCounters.clickCount++;
        if (file.getName().substring(file.getName().lastIndexOf(".")).equals(".mp4")) {
            if (AdCounters.adCount >= AdManager.getAdSecond(adapter.activity) || AdCounters.clickCount >= AdManager.getButtonClickCount(adapter.activity)) {
                adapter.openWithAdDialog(DownloadedStatusPlayerActivityView.class, position);
            } else {
                adapter.openActivity(adapter.activity, DownloadedStatusPlayerActivityView.class, position);
            }

        } else {
            if (AdCounters.adCount >= AdManager.getAdSecond(adapter.activity) || AdCounters.clickCount >= AdManager.getButtonClickCount(adapter.activity)) {
                adapter.openWithAdDialog(ShowImageActivity.class, position);
            } else {
                adapter.openActivity(adapter.activity, ShowImageActivity.class, position);
            }

        }
    }
}
