// Stand-in for Material's TextAppearanceFontCallback (font fetch result) under the name callback.UiTaskCallback.
package callback;

import android.graphics.Typeface;

public abstract class UiTaskCallback {
    public abstract void onFailed(int reason);

    public abstract void onFetched(Typeface typeface, boolean synchronous);
}
