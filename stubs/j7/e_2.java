// Stand-in for the Google Mobile Ads SDK's AdSize under its obfuscated name j7.e_2. Only its
// constants are used, so they are the real-name AdSize's (a final class).
package j7;

import com.google.android.gms.ads.AdSize;

public final class e_2 {
    public static final AdSize h = AdSize.MEDIUM_RECTANGLE;
    public static final AdSize j = AdSize.LARGE_BANNER;
    public static final AdSize l = AdSize.BANNER;

    private e_2() {
    }
}
