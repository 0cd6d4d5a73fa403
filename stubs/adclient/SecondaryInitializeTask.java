// Stand-in for the Google Mobile Ads SDK's second background initialization task under the
// readable name adclient.SecondaryInitializeTask: runs the set-up, as adclient.InitializeTask.
package adclient;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SecondaryInitializeTask extends InitializeTask {
    public SecondaryInitializeTask(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
