// Stand-in for the shrinker's merged class androidx.activity.k_2: b = kotlin's CharsKt.checkRadix,
// c = androidx's MathUtils.clamp.
package androidx.activity;

public final class k_2 {
    public static int b(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    public static int c(int value, int min, int max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }
}
