// Stand-in for the Google Mobile Ads SDK's AppOpenAd under its obfuscated name l7.a_2:
// c = setFullScreenContentCallback, d = show.
package l7;

import android.app.Activity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class a_2 extends AppOpenAd {
    public a_2() {
    }

    public void c(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void d(Activity activity) {
        show(activity);
    }

    // AppOpenAd.AppOpenAdLoadCallback: c = onAdLoaded, b = onAdFailedToLoad.
    public abstract static class a_3 extends AppOpenAd.AppOpenAdLoadCallback {
        public void c(Object ad) {
        }

        public void b(j7.i_2 error) {
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            // An ad loaded through a real name is handed over under this name.
            c(ad instanceof a_2 ? ad : new a_2());
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            b(j7.i_2.from(error));
        }
    }
}
