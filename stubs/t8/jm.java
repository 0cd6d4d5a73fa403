// Stand-in for the Google Mobile Ads SDK's internal AppOpenAdLoadCallback wrapper under its
// obfuscated name t8.jm.
package t8;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class jm {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public jm(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }
}
