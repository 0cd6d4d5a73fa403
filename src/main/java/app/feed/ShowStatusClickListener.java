/*
 * Click handler for one image cell. It counts the tap and, once either AdManager threshold is
 * reached, sends it through openWithDialogAd; otherwise it opens ShowWAStatusActivity directly.
 * StatusAdLoadCallback resets both counters to zero after an ad is dismissed.
 */
package app.feed;

import android.view.View;

import app.ads.AdManager;
import counters.AdCounters;

import com.calmevik.gbversion.activities.ShowWAStatusActivity;

public final class ShowStatusClickListener implements View.OnClickListener {
    public final ImageStatusFragment.ImageStatusAdapter adapter;
    public final int position;

    public ShowStatusClickListener(ImageStatusFragment.ImageStatusAdapter adapter, int position) {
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
            adapter.openWithDialogAd(ShowWAStatusActivity.class, position);
            return;
        }
        adapter.startStatusActivity(adapter.fragment.requireActivity(), ShowWAStatusActivity.class, position);
    }
}
