// Stand-in for the Google Mobile Ads SDK's VideoOptions parcel under the app's renamed name
// adinternal.VideoOptionsParcel.
package adinternal;

import com.google.android.gms.ads.VideoOptions;

public final class VideoOptionsParcel {
    public VideoOptionsParcel(VideoOptions videoOptions) {
    }
}
