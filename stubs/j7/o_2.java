// Stand-in for the Google Mobile Ads SDK's VideoController under its obfuscated name j7.o_2:
// field a is its lock, field b its internal video controller (none: no video ever plays).
package j7;

import com.google.android.gms.ads.VideoController;

public class o_2 extends VideoController {
    public final Object a = new Object();
    public Object b;

    /** Sets the internal video controller. */
    public void b(Object controller) {
        synchronized (a) {
            b = controller;
        }
    }

    /** setVideoLifecycleCallbacks. */
    public void a(a_2 callbacks) {
        setVideoLifecycleCallbacks(callbacks);
    }

    // VideoController.VideoLifecycleCallbacks: a = onVideoEnd.
    public abstract static class a_2 extends VideoController.VideoLifecycleCallbacks {
        public void a() {
        }

        @Override
        public void onVideoEnd() {
            a();
        }
    }
}
