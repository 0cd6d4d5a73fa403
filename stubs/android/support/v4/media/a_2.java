// Stand-in for an R8 outline helper under the name android.support.v4.media.a_2: b(builder,
// loader) = the Google Mobile Ads SDK's loader.loadAd(builder.build()).
package android.support.v4.media;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class a_2 {
    private a_2() {
    }

    public static void b(AdRequest.Builder builder, AdLoader loader) {
        loader.loadAd(builder.build());
    }
}
