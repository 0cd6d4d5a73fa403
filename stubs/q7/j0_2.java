// Stand-in for the Google Mobile Ads SDK's internal app-open loader under its obfuscated name
// q7.j0_2: B2 = set options, p3 = set the load callback, r2 = load, which answers as AdStandIn
// does, through the real-name AppOpenAd.load.
package q7;

import android.os.RemoteException;
import com.google.android.gms.ads.appopen.AppOpenAd;
import t8.jm;

public final class j0_2 {
    private AppOpenAd.AppOpenAdLoadCallback callback;

    j0_2() {
    }

    public void B2(e4_2 options) throws RemoteException {
    }

    public void p3(jm listener) throws RemoteException {
        callback = listener.callback;
    }

    public void r2(f2_2 request) throws RemoteException {
        final AppOpenAd.AppOpenAdLoadCallback loadCallback = callback;
        if (loadCallback != null) {
            AppOpenAd.load(null, null, null, loadCallback);
        }
    }
}
