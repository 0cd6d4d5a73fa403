/*
 * Handles the dialog's cancel button: it dismisses PermissionDialog.dialog, then checks the media
 * permissions for the running Android version, which are images and video from API 33 and read and
 * write external storage before it.
 */
package app.download;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public final class PermissionRetryListener
        implements View.OnClickListener {

    public final AppCompatActivity activity;

    public PermissionRetryListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity activity = this.activity;
        PermissionDialog.dialog.dismiss();
        if (Build.VERSION.SDK_INT >= 33) {
            // Granted is 0 and denied is -1, so the sum is 0 only when both are granted; 0 + -1
            // gives -1.
            if (ContextCompat.checkSelfPermission(activity,
                    "android.permission.READ_MEDIA_IMAGES") + ContextCompat.checkSelfPermission(activity,
                    "android.permission.READ_MEDIA_VIDEO")
                    == 0) {
                PermissionDialog.dialog.dismiss();
            }
        } else if (ContextCompat.checkSelfPermission(activity,
                "android.permission.READ_EXTERNAL_STORAGE") + ContextCompat.checkSelfPermission(activity,
                "android.permission.WRITE_EXTERNAL_STORAGE")
                == 0) {
            PermissionDialog.dialog.dismiss();
        }
    }
}
