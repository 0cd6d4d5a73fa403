// Stand-in for AppCompat's AppCompatResources.getDrawable under the name drawable.DrawableResolver.
package drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableResolver {
    public static Drawable getDrawable(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
