// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback under the name
// t7.InterstitialAdLoadCallback: the real callbacks are passed on with t7/j7 types.
package t7;

public abstract class InterstitialAdLoadCallback
        extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(j7.LoadAdError error) {
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        // An ad loaded through a real name is handed over under this name.
        onAdLoaded(ad instanceof InterstitialAd ? (InterstitialAd) ad : new InterstitialAd());
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        onAdFailedToLoad(j7.LoadAdError.from(error));
    }
}
