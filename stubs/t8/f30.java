// Stand-in for the Google Mobile Ads SDK's NativeAd.Image implementation under its obfuscated
// name t8.f30: field b is the drawable.
package t8;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.nativead.NativeAd;

public class f30 extends NativeAd.Image {
    public Drawable b;

    @Override
    public Drawable getDrawable() {
        return b;
    }
}
