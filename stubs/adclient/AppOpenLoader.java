// Stand-in for the Google Mobile Ads SDK's internal app-open loader under the readable name
// adclient.AppOpenLoader: load answers as AdStandIn does, through the real-name AppOpenAd.load.
package adclient;

import android.os.RemoteException;
import com.google.android.gms.ads.appopen.AppOpenAd;
import adinternal.AppOpenLoadCallbackWrapper;

public final class AppOpenLoader {
    private AppOpenAd.AppOpenAdLoadCallback callback;

    AppOpenLoader() {
    }

    public void setOptions(AppOpenOptionsParcel options) throws RemoteException {
    }

    public void setLoadCallback(AppOpenLoadCallbackWrapper listener) throws RemoteException {
        callback = listener.callback;
    }

    public void load(AdRequestData request) throws RemoteException {
        final AppOpenAd.AppOpenAdLoadCallback loadCallback = callback;
        if (loadCallback != null) {
            AppOpenAd.load(null, null, null, loadCallback);
        }
    }
}
