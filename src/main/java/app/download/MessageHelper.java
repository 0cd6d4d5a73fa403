package app.download;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts for string resources through the stored context.
 */
public final class MessageHelper {
    public Context context;

    public MessageHelper(Context context) {
        this.context = context;
    }

    public final void showMessage(int resId) {
        Context context = this.context;
        // resId must be a string resource id, or getString throws.
        Toast.makeText(context, context.getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }
}
