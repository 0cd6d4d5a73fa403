// Stand-in for Universal Image Loader's LruMemoryCache under the obfuscated name pc.a_2: its size.
package pc;

public final class a_2 {
    public final int maxSize;

    public a_2(int maxSize) {
        this.maxSize = maxSize;
    }
}
