// Stand-in for the Google Mobile Ads SDK's InterstitialAd under its obfuscated name t7.a_2:
// b = load, c = setFullScreenContentCallback, e = show.
package t7;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class a_2 extends InterstitialAd {
    a_2() {
    }

    /** load: as the real-name load, but a fill hands over an ad under this name. */
    public static void b(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdStandIn.answer(() -> callback.onAdLoaded(new a_2()), callback::onAdFailedToLoad);
    }

    public void c(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void e(Activity activity) {
        show(activity);
    }
}
