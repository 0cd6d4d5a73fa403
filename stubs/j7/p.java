// Stand-in for the Google Mobile Ads SDK's VideoOptions under its obfuscated name j7.p.
package j7;

import com.google.android.gms.ads.VideoOptions;

public class p extends VideoOptions {
    public p(a_2 builder) {
        super(builder.setStartMuted(builder.a));
    }

    // VideoOptions.Builder: field a = startMuted.
    public static class a_2 extends VideoOptions.Builder {
        public boolean a = true;
    }
}
