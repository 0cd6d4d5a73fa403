/*
 * Click handler for one video cell. It counts the tap and, once either AdManager threshold is
 * reached, sends it through openWithDialogAd; otherwise it opens WA_VideoView directly.
 * VideoAdLoadCallback resets both counters to zero after an ad is dismissed.
 */
package app.feed;

import android.view.View;

import app.ads.AdManager;
import counters.AdCounters;

import com.calmevik.gbversion.activities.WA_VideoView;

public final class VideoItemClickListener implements View.OnClickListener {
    public final VideoStatusFragment.VideoStatusAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideoStatusFragment.VideoStatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Counted before the check. With getButtonClickCount at 3, the third tap after a reset is
        // the first to go through the ad path.
        AdCounters.clickCount++;
        // An interstitial is due once the time or click threshold is reached
        if (AdCounters.adCount >= AdManager.getAdSecond(adapter.fragment.requireActivity()) || AdCounters.clickCount >= AdManager.getButtonClickCount(adapter.fragment.requireActivity())) {
            adapter.openWithDialogAd(WA_VideoView.class, position);
            return;
        }
        adapter.startStatusActivity(adapter.fragment.requireActivity(), WA_VideoView.class, position);
    }
}
