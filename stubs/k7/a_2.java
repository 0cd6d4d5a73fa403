// Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest under its obfuscated name k7.a_2:
// field a is its internal request data.
package k7;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import q7.f2_2;

public class a_2 extends AdManagerAdRequest {
    public final f2_2 a = new f2_2();

    public a_2(a_3 builder) {
        super(builder);
    }

    // AdManagerAdRequest.Builder.
    public static class a_3 extends AdManagerAdRequest.Builder {
    }
}
