// Stand-in for the Google Mobile Ads SDK's background executors under its obfuscated name t8.y80.
package t8;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class y80 {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newCachedThreadPool();

    private y80() {
    }
}
