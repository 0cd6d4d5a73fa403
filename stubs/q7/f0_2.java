// Stand-in for the Google Mobile Ads SDK's internal AdLoader builder under its obfuscated name
// q7.f0_2: Q0 = forNativeAd, m1 = withAdListener, d3 = withNativeAdOptions, b = build. What it
// builds goes into j7.c_2, which loads as the real-name AdLoader.
package q7;

import android.os.RemoteException;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;
import t8.h30;
import t8.it;

public final class f0_2 {
    private NativeAd.OnNativeAdLoadedListener nativeListener;
    private AdListener adListener;

    f0_2() {
    }

    public void Q0(h30 listener) throws RemoteException {
        nativeListener = listener.listener;
    }

    public void m1(p3_2 listener) throws RemoteException {
        adListener = listener.listener;
    }

    public void d3(it options) throws RemoteException {
    }

    public Loader b() throws RemoteException {
        final NativeAd.OnNativeAdLoadedListener builtNativeListener = nativeListener;
        final AdListener builtAdListener = adListener;
        return new Loader() {
            @Override
            public NativeAd.OnNativeAdLoadedListener nativeListener() {
                return builtNativeListener;
            }

            @Override
            public AdListener adListener() {
                return builtAdListener;
            }
        };
    }

    /** A built internal loader: the listeners a load reports to. */
    public interface Loader {
        NativeAd.OnNativeAdLoadedListener nativeListener();

        AdListener adListener();
    }
}
