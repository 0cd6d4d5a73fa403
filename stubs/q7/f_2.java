// Stand-in for the Google Mobile Ads SDK's internal app-open loader factory under its obfuscated
// name q7.f_2: d makes the internal loader.
package q7;

import android.content.Context;
import adinternal.AdRequestParams;

public final class f_2 {
    public f_2(adclient.AdSdkContext client, Context context, y3_2 adSize, String adUnitId, AdRequestParams adapterCreator) {
    }

    public j0_2 d(Context context, boolean remote) {
        return new j0_2();
    }
}
