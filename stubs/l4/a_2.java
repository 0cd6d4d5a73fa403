// Stand-in for AndroidVideoCache's DatabaseSourceInfoStorage (not served here): the stand-in cache
// keeps no source info.
package l4;

import android.content.Context;

public final class a_2 {
    public a_2(Context context) {
    }
}
