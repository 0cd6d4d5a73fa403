// Stand-in for the Google Mobile Ads SDK's AdRequest under its obfuscated name j7.d_2.
package j7;

import com.google.android.gms.ads.AdRequest;

public class d_2 extends AdRequest {
    public d_2(a_2 builder) {
        super(builder);
    }

    // AdRequest.Builder.
    public static class a_2 extends AdRequest.Builder {
    }
}
