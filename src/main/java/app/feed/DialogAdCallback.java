/*
 * Full-screen callback for an interstitial loaded by DialogShowAdCallback, reading the adapter,
 * target class and position from that owner. Dismissal resets the shared AdCounters and opens the
 * target, while a show failure falls back to the second ad path.
 */
package app.feed;

import counters.AdCounters;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class DialogAdCallback extends FullScreenContentCallback {
    public final DialogShowAdCallback owner;

    public DialogAdCallback(DialogShowAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The resets and the activity start run on the UI thread; requireActivity throws
        // IllegalStateException if the fragment has detached by then.
        owner.adapter.fragment.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;

                owner.adapter.startStatusActivity(owner.adapter.fragment.requireActivity(), owner.targetClass, owner.position);
            }
        });
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The dialog is closed first, then openWithInterstitialAd tries the getInterOtherAdUnit setting before
        // opening the video.
        owner.dialog.dismiss();
        owner.adapter.openWithInterstitialAd(owner.targetClass, owner.position);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only the adapter's reference is cleared; this callback keeps its owner and still
        // receives the dismissal.
        owner.adapter.interstitialAd =null;
    }
}
