// Stand-in for the Google Mobile Ads SDK's internal native-ad loader builder (what AdLoader.Builder
// wraps) under the app's renamed name adclient.AdLoaderBuilder. DetailArtStyleActivityView swaps
// this name with AdLoaderSdk (it constructs an AdLoaderBuilder and casts create() to AdLoaderSdk),
// so AdLoaderSdk is a subclass and create() returns one, which fits both casts.
package adclient;

import adinternal.AdConfig;
import adinternal.NativeAdCallbackWrapper;
import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoaderBuilder {
    private final Context context;
    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeListener;
    private AdListener adListener;

    public AdLoaderBuilder(AdSettings settings, Context context, String adUnitId, AdConfig config) {
        this(context, adUnitId);
    }

    AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean unused) {
        return new AdLoaderSdk(context, adUnitId);
    }

    public void addNativeAdListener(NativeAdCallbackWrapper listener) throws RemoteException {
        nativeListener = listener.getListener();
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener.getListener();
    }

    public AdLoader build() throws RemoteException {
        return new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeListener)
                .withAdListener(adListener)
                .build();
    }
}
