// Stand-in for kotlin's StringsKt (obfuscated le.i_2): n and m = startsWith, without and with a start index.
package le;

import kotlin.text.StringsKt;

public final class i_2 {
    public static boolean n(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean m(String s, String prefix, int startIndex, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, startIndex, ignoreCase);
    }
}
