// Stand-in for the Google Mobile Ads SDK's internal AdLoader-builder factory under its
// obfuscated name q7.i_2: d makes the internal loader builder.
package q7;

import android.content.Context;
import t8.p00;

public final class i_2 {
    public i_2(m_2 client, Context context, String adUnitId, p00 adapterCreator) {
    }

    public f0_2 d(Context context, boolean remote) {
        return new f0_2();
    }
}
