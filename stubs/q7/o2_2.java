// Stand-in for the Google Mobile Ads SDK's MobileAds setting manager under its obfuscated name
// q7.o2_2 (MobileAds.initialize is inlined in the app): fields a/e are locks, b the waiting
// listeners, c "setting up", d "set up", f the settings service, g the request configuration;
// d(Context) completes the set-up at once and tells the waiting listeners.
package q7;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import adinternal.AdRequestParams;

public final class o2_2 {
    private static final o2_2 instance = new o2_2();

    public final Object a = new Object();
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Settings f;
    public final Object g = new Object();

    private o2_2() {
    }

    public static o2_2 b() {
        return instance;
    }

    /** getInitializationStatus. */
    public InitializationStatus a() {
        return Collections::emptyMap;
    }

    /** Makes the settings service. */
    public void e(Context context) {
        if (f == null) {
            f = new Settings();
        }
    }

    /** Runs the set-up: it completes at once. */
    public void d(Context context) {
        List<OnInitializationCompleteListener> waiting;
        synchronized (a) {
            c = false;
            d = true;
            waiting = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(a());
        }
    }

    /** The settings service: w0 = set the initialization callback, L0 = set the adapter creator. */
    public static final class Settings {
        public void w0(n2_2 callback) throws RemoteException {
        }

        public void L0(AdRequestParams adapterCreator) throws RemoteException {
        }
    }
}
