package app.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts for string resources through the stored context.
 */
public final class MessageHelper {
    public Context context;

    public MessageHelper(Context context) {
        this.context = context;
        context.getSharedPreferences("myPrefs", 0).edit();
        context.getSharedPreferences("myPrefs", 0);
        new ProgressDialog(context);
    }

    public final void showMessage(int resId) {
        Context context = this.context;
        // resId must be a string resource id, or getString throws. A duration of 0 is LENGTH_SHORT.
        Toast.makeText(context, context.getResources().getString(resId), 0).show();
    }
}
