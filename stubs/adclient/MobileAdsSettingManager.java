// Stand-in for the Google Mobile Ads SDK's MobileAds setting manager under the readable name
// adclient.MobileAdsSettingManager (MobileAds.initialize is inlined in the app): lock and
// settingServiceLock are locks, pendingListeners the waiting listeners, initializing "setting up",
// initialized "set up", settingService the settings service, requestConfiguration the request
// configuration; runInitialization(Context) completes the set-up at once and tells the waiting
// listeners.
package adclient;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import adinternal.AdRequestParams;

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public final List<OnInitializationCompleteListener> pendingListeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public final Object settingServiceLock = new Object();
    public SettingService settingService;
    public final Object requestConfiguration = new Object();

    private MobileAdsSettingManager() {
    }

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        return Collections::emptyMap;
    }

    /** Makes the settings service. */
    public void createSettingService(Context context) {
        if (settingService == null) {
            settingService = new SettingService();
        }
    }

    /** Runs the set-up: it completes at once. */
    public void runInitialization(Context context) {
        List<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(pendingListeners);
            pendingListeners.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(getInitializationStatus());
        }
    }

    /** The settings service. */
    public static final class SettingService {
        public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
        }

        public void setAdapterCreator(AdRequestParams adapterCreator) throws RemoteException {
        }
    }
}
