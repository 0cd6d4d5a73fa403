/*
 * Static helpers that read a color state list or a drawable from a styled attribute array, plus a
 * check for a large system font scale. The resolve methods all follow the same three steps: check
 * that the index has a value, load the referenced resource id through AppCompatResources, and use
 * the array's own getter only when no usable resource comes back.
 */
package font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public final class AttrResolver {
    /**
     * Prefers the referenced resource via AppCompatResources; an unset index, an id of 0 or a null
     * result fall back to the array's own value.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            // A default of 0 means the attribute holds a literal rather than a reference. That
            // case skips the AppCompatResources lookup.
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList resolved = AppCompatResources.getColorStateList(context, resourceId);
                if (resolved != null) {
                    return resolved;
                }
            }
        }
        // TypedArray.getColorStateList returns null when the attribute is not defined, so this
        // method can return null.
        return attributes.getColorStateList(index);
    }

    /**
     * Same steps as resolveColorStateList, but it reads from AppCompat's TintTypedArray wrapper
     * instead of a plain TypedArray.
     */
    public static ColorStateList resolveTintColorStateList(Context context, TintTypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList resolved = AppCompatResources.getColorStateList(context, resourceId);
                if (resolved != null) {
                    return resolved;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * Same order for drawables: the referenced resource via AppCompatResources first, then the
     * array's getDrawable.
     */
    public static Drawable resolveDrawable(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable resolved = AppCompatResources.getDrawable(context, resourceId);
                if (resolved != null) {
                    return resolved;
                }
            }
        }
        return attributes.getDrawable(index);
    }

    /**
     * True at a font scale of 1.3 or more. For example, 1.3 gives true and 1.15 gives false.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
