// Stand-in for the Google Mobile Ads SDK's failed-build internal loader under its obfuscated name
// q7.x2_2: it reports to no listener.
package q7;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class x2_2 implements f0_2.Loader {
    public x2_2(y2_2 error) {
    }

    @Override
    public NativeAd.OnNativeAdLoadedListener nativeListener() {
        return null;
    }

    @Override
    public AdListener adListener() {
        return null;
    }
}
