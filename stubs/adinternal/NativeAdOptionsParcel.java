// Stand-in for the Google Mobile Ads SDK's NativeAdOptions parcel under the app's renamed name
// adinternal.NativeAdOptionsParcel.
package adinternal;

public final class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, VideoOptionsParcel videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
