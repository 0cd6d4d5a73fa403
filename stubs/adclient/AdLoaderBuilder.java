// Stand-in for the Google Mobile Ads SDK's internal native-ad loader builder (what AdLoader.Builder
// wraps) under the app's renamed name adclient.AdLoaderBuilder. What it builds goes into the
// AdLoader, which loads as the real-name AdLoader does.
package adclient;

import adinternal.NativeAdCallbackWrapper;
import adinternal.NativeAdOptionsParcel;
import android.os.RemoteException;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoaderBuilder {
    private NativeAd.OnNativeAdLoadedListener nativeListener;
    private AdListener adListener;

    AdLoaderBuilder() {
    }

    public void addNativeAdListener(NativeAdCallbackWrapper listener) throws RemoteException {
        nativeListener = listener.getListener();
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener.getListener();
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public Loader build() throws RemoteException {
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
