// Stand-in for the Google Mobile Ads SDK's internal wrapper of an AdListener under the app's renamed name adclient.AdListenerWrapper.
package adclient;

import com.google.android.gms.ads.AdListener;

public class AdListenerWrapper {
    private final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getListener() {
        return listener;
    }
}
