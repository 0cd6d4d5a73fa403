// Stand-in for kotlin's StringsKt (obfuscated le.m_2): p = contains, t = indexOf of a char (the last
// argument is the default-arguments mask, which the caller always fills in).
package le;

import kotlin.text.StringsKt;

public final class m_2 {
    public static boolean p(CharSequence s, CharSequence other) {
        return StringsKt.contains(s, other, false);
    }

    public static int t(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, c, startIndex, ignoreCase);
    }
}
