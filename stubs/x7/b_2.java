// Stand-in for the Google Mobile Ads SDK's NativeAd under its obfuscated name x7.b_2: a = body,
// b = call to action, c = headline, d = icon, e = media content (a q7.u2_2).
package x7;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import q7.u2_2;

public class b_2 extends NativeAd {
    private final u2_2 mediaContent = new u2_2();

    public String a() {
        return getBody();
    }

    public String b() {
        return getCallToAction();
    }

    public String c() {
        return getHeadline();
    }

    public NativeAd.Image d() {
        return getIcon();
    }

    public MediaContent e() {
        return getMediaContent();
    }

    @Override
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    // NativeAd.OnNativeAdLoadedListener: a = onNativeAdLoaded.
    public interface c_2 extends NativeAd.OnNativeAdLoadedListener {
        void a(b_2 nativeAd);

        @Override
        default void onNativeAdLoaded(NativeAd nativeAd) {
            // An ad loaded through a real name is handed over under this name.
            a(nativeAd instanceof b_2 ? (b_2) nativeAd : new b_2());
        }
    }
}
