/*
 * Click handler for one grid cell that counts taps and decides whether opening the video goes
 * through an ad. It increments the shared AdCounters.clickCount, compares the counters with
 * AdManager thresholds, and calls either openWithDialogAd or startStatusActivity.
 */
package app.feed;

import android.view.View;

import app.ads.AdManager;
import app.feed.StatusFragment.StatusAdapter;
import com.calmevik.gbversion.activities.WA_VideoView;
import counters.AdCounters;

public class StatusItemClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public StatusItemClickListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Incremented before the check, so with a click threshold of 3 the third tap (clickCount
        // 3) takes the ad path.
        AdCounters.clickCount++;
        // Either threshold alone is enough to route through openWithDialogAd.
        if (AdCounters.adCount >= AdManager.getAdSecond(adapter.fragment.requireActivity()) ||
                AdCounters.clickCount >= AdManager.getButtonClickCount(adapter.fragment.requireActivity())) {

            adapter.openWithDialogAd(WA_VideoView.class, position);
        } else {

            adapter.startStatusActivity(adapter.fragment.requireActivity(), WA_VideoView.class, position);
        }
    }
}
