// Stand-in for AndroidVideoCache's TotalSizeLruDiskUsage (not served here): only built, never handed
// to the cache by the app.
package j4;

public final class f_2 extends e_2 {
    public f_2(long maxSize) {
    }
}
