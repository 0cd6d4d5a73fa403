// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback under the app's renamed name interstitial.InterstitialAdLoadCallback.
package interstitial;

// Subclasses take the failure as adsdk.LoadAdError or as adsapi.LoadAdError; the bridge calls both,
// and the one not overridden does nothing.
public abstract class InterstitialAdLoadCallback
        extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    // A freshly loaded real-name InterstitialAd holds nothing yet, so a new alias stands for it.
    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        onAdLoaded(ad instanceof InterstitialAd ? (InterstitialAd) ad : new InterstitialAd());
    }

    public void onAdLoaded(InterstitialAd ad) {
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        onAdFailedToLoad(new adsdk.LoadAdError(error.getCode(), error.getMessage(), error.getDomain()));
        onAdFailedToLoad(new adsapi.LoadAdError(error.getCode(), error.getMessage(), error.getDomain()));
    }

    public void onAdFailedToLoad(adsdk.LoadAdError error) {
    }

    public void onAdFailedToLoad(adsapi.LoadAdError error) {
    }
}
