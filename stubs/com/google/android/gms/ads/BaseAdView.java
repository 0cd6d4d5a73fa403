// Stand-in for the Google Mobile Ads SDK's banner view: it stays empty; a load reports to its
// AdListener as AdStandIn answers.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads even without an ad size or unit ID; the SDK throws IllegalStateException then.
     */
    public void loadAd(AdRequest request) {
        AdStandIn.answer(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public void destroy() {
    }
}
