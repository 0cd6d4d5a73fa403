// Stand-in for the Google Mobile Ads SDK's InterstitialAd under the app's renamed name interstitial.InterstitialAd.
package interstitial;

public class InterstitialAd extends com.google.android.gms.ads.interstitial.InterstitialAd {
    InterstitialAd() {
    }
}
