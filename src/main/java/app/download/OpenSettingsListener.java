/*
 * Handles the settings button of the permission dialog: it closes PermissionDialog.dialog, so
 * showGoToSettingsDialog must have set it, then opens this app's details screen in system
 * settings.
 */
package app.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class OpenSettingsListener
        implements View.OnClickListener {

    public final AppCompatActivity activity;

    public OpenSettingsListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        PermissionDialog.dialog.dismiss();
        String packageName = context.getPackageName();
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds package:<name>, for example package:app.example; if no activity handles it,
            // the general app list opens instead, and that second start is not guarded.
            intent.setData(Uri.parse("package:" + packageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(
                    new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
        }
    }
}
