// Stand-in for the Google Mobile Ads SDK's background initialization task under the readable name
// adclient.InitializeTask: runs the set-up.
package adclient;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializeTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public InitializeTask(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.runInitialization(context);
    }
}
