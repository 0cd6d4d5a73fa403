// Stand-in for the Google Mobile Ads SDK's internal OnNativeAdLoadedListener wrapper under its
// obfuscated name t8.h30.
package t8;

import com.google.android.gms.ads.nativead.NativeAd;

public final class h30 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public h30(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
