// Stand-in for the Google Mobile Ads SDK's NativeAdOptions parcel under its obfuscated name t8.it.
package t8;

import q7.n3_2;

public final class it {
    public it(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, n3_2 videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
