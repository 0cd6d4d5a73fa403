// Stand-in for the Google Mobile Ads SDK's NativeAd: what a filled native load hands over.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;
import adinternal.MediaContentImpl;

public class NativeAd {
    private final MediaContent mediaContent = new MediaContentImpl();

    public String getHeadline() {
        // Fixed here; the SDK returns the loaded ad's own headline.
        return "Test ad";
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
