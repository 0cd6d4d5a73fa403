// Stand-in for kotlin's Intrinsics under the shrinker's name androidx.databinding.b_2: f = checkNotNullParameter,
// e = checkNotNullExpressionValue, h = compare.
package androidx.databinding;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static int h(int a, int b) {
        return Intrinsics.compare(a, b);
    }
}
