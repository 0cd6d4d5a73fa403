// Stand-in for the Google Mobile Ads SDK's second background initialization task under its
// obfuscated name q7.l2_2: runs the set-up, as q7.k2_2.
package q7;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class l2_2 extends k2_2 {
    public l2_2(o2_2 manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
