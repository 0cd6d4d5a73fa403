// Stand-in for the Google Mobile Ads SDK's MediaContent implementation under the app's renamed name
// adinternal.MediaContentImpl: content is the internal media content (it has no video),
// videoController the VideoController.
package adinternal;

import android.os.RemoteException;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public final class MediaContentImpl implements MediaContent {
    public final Content content = () -> null;
    public final VideoController videoController = new VideoController();

    @Override
    public VideoController getVideoController() {
        return videoController;
    }

    /** The internal media content: getVideoController = its internal video controller. */
    public interface Content {
        Object getVideoController() throws RemoteException;
    }
}
