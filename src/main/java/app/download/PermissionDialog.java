/*
 * Shows a title-less, cancelable dialog whose two buttons lead to PermissionRetryListener and
 * OpenSettingsListener, and decides when that dialog is needed. The dialog is kept in a static
 * field so those listeners can dismiss it, and each call replaces the field with a new dialog.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

public final class PermissionDialog {
    public static Dialog dialog;

    public static void showGoToSettingsDialog(AppCompatActivity activity) {
        dialog = new Dialog(activity, R.style.CustomDialog);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_go_to_settings);
        // A transparent window, so the layout's own background shape shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView cancelButton = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView settingsButton = (TextView) dialog.findViewById(R.id.tv_go_to_settings);
        cancelButton.setOnClickListener(new PermissionRetryListener(activity));
        settingsButton.setOnClickListener(new OpenSettingsListener(activity));
        dialog.show();
    }

    /**
     * True when the flag stored under the permission's name in GENERIC_PREFERENCES (false if
     * absent) differs from shouldShowRequestPermissionRationale; for example, stored true and
     * rationale false gives true, while both true gives false.
     */
    public static boolean needPermissionSettings(AppCompatActivity activity, String permission) {
        return (activity.getSharedPreferences(
                "GENERIC_PREFERENCES", Context.MODE_PRIVATE).getBoolean(
                permission,
                false)
                != activity.shouldShowRequestPermissionRationale(
                permission));
    }
}
