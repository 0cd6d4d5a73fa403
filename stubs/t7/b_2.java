// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback under its obfuscated name
// t7.b_2: c = onAdLoaded (erased c(Object) or typed c(t7.a_2)), b = onAdFailedToLoad.
package t7;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class b_2 extends InterstitialAdLoadCallback {
    public void c(Object ad) {
        c((a_2) ad);
    }

    public void c(a_2 ad) {
    }

    public void b(j7.i_2 error) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // An ad loaded through a real name is handed over under this name.
        c((Object) (ad instanceof a_2 ? ad : new a_2()));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        b(j7.i_2.from(error));
    }
}
