// Stand-in for the Google Mobile Ads SDK's background initialization task under its obfuscated
// name q7.k2_2: runs the set-up.
package q7;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class k2_2 implements Runnable {
    private final o2_2 manager;
    private final Context context;

    public k2_2(o2_2 manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
