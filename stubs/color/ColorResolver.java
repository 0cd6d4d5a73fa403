// Stand-in for AppCompat's AppCompatResources.getColorStateList under the name color.ColorResolver.
package color;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ColorResolver {
    public static ColorStateList getColorStateList(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resId);
    }
}
