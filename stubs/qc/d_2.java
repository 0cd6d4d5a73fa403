// Stand-in for Universal Image Loader's ImageLoaderConfiguration and its Builder under the
// obfuscated name qc.d_2: the settings the app's inlined init fills in.
package qc;

import android.content.Context;
import java.util.concurrent.ThreadPoolExecutor;

public final class d_2 {
    public final a_2 settings;

    public d_2(a_2 builder) {
        settings = builder;
    }

    public static final class a_2 {
        public final Context a;
        public ThreadPoolExecutor b;
        public ThreadPoolExecutor c;
        public int d;
        public pc.a_2 e;
        public oc.b_2 f;
        public d.b_2 g;
        public sc.a_2 h;
        public rc.a_2 i;
        public b_2 j;

        public a_2(Context context) {
            a = context;
        }
    }
}
