package font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import color.ColorResolver;
import drawable.DrawableResolver;

public final class AttrResolver {
    /**
     * Prefers the referenced resource via ColorResolver; an unset index, an id of 0 or a null
     * result fall back to the array's own value.
     */
    public static ColorStateList resolveColorStateList(Context ctx, TypedArray ta, int i) {
        if (ta.hasValue(i)) {
            int resourceId = ta.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList resolved = ColorResolver.getColorStateList(ctx, resourceId);
                if (resolved != null) {
                    return resolved;
                }
            }
        }
        return ta.getColorStateList(i);
    }

    /**
     * Same fallback order as resolveColorStateList, for a TintTypedArray.
     */
    public static ColorStateList resolveTintColorStateList(Context ctx, TintTypedArray tta, int i) {
        if (tta.hasValue(i)) {
            int resourceId = tta.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList resolved = ColorResolver.getColorStateList(ctx, resourceId);
                if (resolved != null) {
                    return resolved;
                }
            }
        }
        return tta.getColorStateList(i);
    }

    /**
     * Same order for drawables: the referenced resource via DrawableResolver first, then the
     * array's getDrawable.
     */
    public static Drawable resolveDrawable(Context ctx, TypedArray ta, int i) {
        if (ta.hasValue(i)) {
            int resourceId = ta.getResourceId(i, 0);
            if (resourceId != 0) {
                Drawable resolved = DrawableResolver.getDrawable(ctx, resourceId);
                if (resolved != null) {
                    return resolved;
                }
            }
        }
        return ta.getDrawable(i);
    }

    /**
     * Inclusive threshold: a scale of exactly 1.3 counts as large, 1.15 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
