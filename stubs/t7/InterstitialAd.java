// Stand-in for the Google Mobile Ads SDK's InterstitialAd under the name t7.InterstitialAd:
// c = setFullScreenContentCallback; load and show are the real-name ones.
package t7;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd extends com.google.android.gms.ads.interstitial.InterstitialAd {
    InterstitialAd() {
    }

    public void c(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }
}
