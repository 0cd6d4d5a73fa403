// Stand-in for the Google Mobile Ads SDK's MediaContent implementation under its obfuscated name
// q7.u2_2: field a is the internal media content (it has no video), field b the VideoController.
package q7;

import android.os.RemoteException;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import j7.o_2;

public final class u2_2 implements MediaContent {
    public final Content a = () -> null;
    public final o_2 b = new o_2();

    public u2_2() {
    }

    @Override
    public VideoController getVideoController() {
        return b;
    }

    /** The internal media content: e = its internal video controller. */
    public interface Content {
        Object e() throws RemoteException;
    }
}
