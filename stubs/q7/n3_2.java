// Stand-in for the Google Mobile Ads SDK's VideoOptions parcel under its obfuscated name q7.n3_2.
package q7;

import com.google.android.gms.ads.VideoOptions;

public final class n3_2 {
    public n3_2(VideoOptions videoOptions) {
    }
}
