// Stand-in for the Google Mobile Ads SDK's background executors under the readable name
// adinternal.AdExecutors.
package adinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor primary = Executors.newCachedThreadPool();
    public static final Executor secondary = Executors.newCachedThreadPool();

    private AdExecutors() {
    }
}
