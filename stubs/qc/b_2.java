// Stand-in for Universal Image Loader's DisplayImageOptions and its Builder under the obfuscated
// name qc.b_2: the image shown while loading.
package qc;

public final class b_2 {
    public final int imageOnLoading;

    public b_2(a_2 builder) {
        imageOnLoading = builder.a;
    }

    public static final class a_2 {
        public int a;
    }
}
