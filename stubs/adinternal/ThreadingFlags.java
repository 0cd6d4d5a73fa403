// Stand-in for the Google Mobile Ads SDK's threading flags under the readable name
// adinternal.ThreadingFlags: each flag's get() is its value; all off.
package adinternal;

public final class ThreadingFlags {
    public static final Flag initOnPrimaryExecutor = new Flag();
    public static final Flag initOnSecondaryExecutor = new Flag();
    public static final Flag loadAppOpenInBackground = new Flag();

    private ThreadingFlags() {
    }

    public static final class Flag {
        public Boolean get() {
            return Boolean.FALSE;
        }
    }
}
