/*
 * Static helpers for saving a feed video: one shared Dialog slot, a folder creator, and a
 * storage-permission gate.
 */
package app.common;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * The progress dialog of the feed's video download, and the folder and permission helpers it
 * needs.
 */
public final class DownloadDialogHolder {
    /**
     * A single static slot, so at most one download dialog is referenced at a time, and it keeps
     * its activity reachable until replaced.
     */
    public static Dialog dialog;

    public static void createDirectory(String path) {
        File directory = new File(path);
        // mkdirs also creates missing parent folders; its boolean result is ignored, so a failure
        // shows up only when the file is written.
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    /**
     * true when the video may be written to the public Download folder. Below API 33 that needs
     * the storage permission: if it is missing it is requested, and false is returned.
     */
    public static boolean checkPermission(FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Request code 2 is what the activity's onRequestPermissionsResult receives; because false
        // is returned at once, the caller must retry the save after the grant.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        return false;
    }
}
