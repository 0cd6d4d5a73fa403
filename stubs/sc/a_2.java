// Stand-in for Universal Image Loader's BaseImageDownloader under the obfuscated name sc.a_2.
package sc;

import android.content.Context;

public final class a_2 {
    public a_2(Context context) {
    }
}
