package font;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {
    /**
     * Returns null when the current theme does not resolve the attribute; references are followed
     * to the final value.
     */
    public static TypedValue resolveThemeValue(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /**
     * Type 18 is TypedValue.TYPE_INT_BOOLEAN; an unresolved or non-boolean value yields the
     * default z.
     */
    public static boolean resolveBoolean(Context context, int i, boolean z) {
        TypedValue resolveThemeValue = resolveThemeValue(context, i);
        if (resolveThemeValue == null || resolveThemeValue.type != 18) {
            return z;
        }
        return resolveThemeValue.data != 0;
    }

    public static int resolveIntAttr(Context context, int i, String str) {
        return requireThemeValue(context, i, str).data;
    }

    /**
     * Throws IllegalArgumentException naming str and the attribute's resource name when the theme
     * lacks it, instead of returning null.
     */
    public static TypedValue requireThemeValue(Context context, int i, String str) {
        TypedValue resolveThemeValue = resolveThemeValue(context, i);
        if (resolveThemeValue != null) {
            return resolveThemeValue;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }
}
