/*
 * Helpers that look up attributes in a context's theme. They differ only in what happens when the
 * theme lacks the attribute: one returns null, one returns a default, and one throws.
 */
package font;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {
    public static TypedValue resolveThemeValue(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so the TypedValue holds the final data rather than the
        // id of another attribute or resource.
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue;
        }
        // Null means the theme does not define the attribute at all.
        return null;
    }

    /**
     * Type 18 is TypedValue.TYPE_INT_BOOLEAN; an unresolved or non-boolean value yields the
     * default defaultValue.
     */
    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        TypedValue typedValue = resolveThemeValue(context, attributeResId);
        if (typedValue == null || typedValue.type != TypedValue.TYPE_INT_BOOLEAN) {
            return defaultValue;
        }
        // Any nonzero boolean data counts as true.
        return typedValue.data != 0;
    }

    public static int resolveIntAttr(Context context, int attributeResId, String errorMessageComponent) {
        // Returns the raw data field without checking its type. The value is only meaningful if
        // the attribute really holds an integer.
        return requireThemeValue(context, attributeResId, errorMessageComponent).data;
    }

    /**
     * Throws IllegalArgumentException naming errorMessageComponent and the attribute's resource name when the theme
     * lacks it, instead of returning null.
     */
    public static TypedValue requireThemeValue(Context context, int attributeResId, String errorMessageComponent) {
        TypedValue typedValue = resolveThemeValue(context, attributeResId);
        if (typedValue != null) {
            return typedValue;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", errorMessageComponent, context.getResources().getResourceName(attributeResId)));
    }
}
