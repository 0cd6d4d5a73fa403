// Stand-in for the Google Mobile Ads SDK's BaseAdView under its obfuscated name j7.h_2.
package j7;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

public abstract class h_2 extends BaseAdView {
    protected h_2(Context context) {
        super(context);
    }

    /** loadAd. */
    public void a(AdRequest request) {
        loadAd(request);
    }
}
