// Stand-in for the Google Mobile Ads SDK's internal AdListener wrapper under its obfuscated name
// q7.p3_2.
package q7;

import com.google.android.gms.ads.AdListener;

public final class p3_2 {
    final AdListener listener;

    public p3_2(AdListener listener) {
        this.listener = listener;
    }
}
