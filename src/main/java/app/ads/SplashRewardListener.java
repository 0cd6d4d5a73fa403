/*
 * All five callbacks have empty bodies, so this listener adds no behaviour on close, load,
 * failure, open or click events of an ad.
 */
package app.ads;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class SplashRewardListener extends AdListener {
    // Ad listener that ignores every event.
    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }
}
