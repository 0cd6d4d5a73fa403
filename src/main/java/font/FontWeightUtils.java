/*
 * Returns a copy of a typeface with the system font weight adjustment added on API 31 and later.
 * It returns null on older versions, when no adjustment is set, or when the typeface is null.
 */
package font;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.math.MathUtils;

public final class FontWeightUtils {
    public static Typeface createAdjustedTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            int adjustment = configuration.fontWeightAdjustment;
            if (!(adjustment == Integer.MAX_VALUE || adjustment == 0 || typeface == null)) {
                // The weight is clamped to 1 through 1000. For example, 400 + 300 gives 700, and
                // 900 + 300 is capped at 1000.
                return Typeface.create(typeface, MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
            }
        }
        return null;
    }
}
