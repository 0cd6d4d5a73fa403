/*
 * Asks for the storage or media permissions the app needs and, once they are held, forwards the
 * user to either the help screen or StartMainActivity. The pair depends on the API level, and the
 * same check runs in two places: the done button requests the pair or opens a settings dialog,
 * while onResume only looks at the current grants. Navigation leads to navigateToNextScreen in
 * both cases. That method picks the next screen from AdManager values and a "guide_continue"
 * preference, then closes this one.
 */
package com.calmevik.gbversion.adsmanager;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdManager;

import app.download.PermissionDialog;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.HelpScreenOneActivityView;

import java.util.Objects;

public class AppPermissionActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_permission);
        RelativeLayout done = findViewById(R.id.btn_done);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays false unless both permissions of the pair are already granted, so a tap
                // that requests or opens settings never navigates on its own.
                boolean proceedToNextScreen = false;
                // From API 33 (Tiramisu) the pair is READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; below
                // it, READ and WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    int imagesPermission = ContextCompat.checkSelfPermission(AppPermissionActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                    int videoPermission = ContextCompat.checkSelfPermission(AppPermissionActivity.this, Manifest.permission.READ_MEDIA_VIDEO);
                    if (imagesPermission != PackageManager.PERMISSION_GRANTED || videoPermission != PackageManager.PERMISSION_GRANTED) {
                        // If either permission reports true from needPermissionSettings, the user
                        // is sent to the settings dialog instead of seeing another system prompt.
                        if (PermissionDialog.needPermissionSettings(AppPermissionActivity.this,
                                Manifest.permission.READ_MEDIA_IMAGES) ||
                                PermissionDialog.needPermissionSettings(AppPermissionActivity.this, Manifest.permission.READ_MEDIA_VIDEO)) {
                            PermissionDialog.showGoToSettingsDialog(AppPermissionActivity.this);
                        } else {
                            // Both permissions are requested together under code 1009.
                            ActivityCompat.requestPermissions(AppPermissionActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO},1009);
                        }
                    } else {
                        proceedToNextScreen = true;
                    }
                } else {
                    int readPermission = ContextCompat.checkSelfPermission(AppPermissionActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writePermission = ContextCompat.checkSelfPermission(AppPermissionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (readPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
                        if (PermissionDialog.needPermissionSettings(AppPermissionActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                PermissionDialog.needPermissionSettings(AppPermissionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            PermissionDialog.showGoToSettingsDialog(AppPermissionActivity.this);
                        } else {
                            // The pre-33 pair uses the same code 1009 as the media pair above.
                            ActivityCompat.requestPermissions(AppPermissionActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1009);
                        }
                    } else {
                        proceedToNextScreen = true;
                    }
                }
                if (proceedToNextScreen){
                    navigateToNextScreen();
                }
            }
        });
    }

    /**
     * Holds only the pre-33 pair; onRequestPermissionsResult checks grants against this list.
     */
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Asked once: PermissionDialog.needPermissionSettings tells a later "don't ask again" by this flag.
        for (String permission : permissions) {
            // The flag is written as true for every permission in the request, whether it was
            // granted or not, and before the request code is checked.
            getSharedPreferences("GENERIC_PREFERENCES", MODE_PRIVATE).edit().putBoolean(permission, true).apply();
        }
        // An empty grantResults array, which is what a cancelled request returns, skips this block
        // entirely.
        if (requestCode == 1234 && grantResults.length > 0){
            boolean isPermissionGranted = true;
            // Checks the live grant state rather than grantResults and stops at the first
            // permission missing.
            for (String storagePermission : storagePermissions) {
                if (ContextCompat.checkSelfPermission(getApplicationContext(), storagePermission) != PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = false;
                    break;
                }
            }
            if(!isPermissionGranted){
                // When any permission is missing, the app's user data is cleared and the activity
                // is rebuilt from scratch.
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                Objects.requireNonNull(activityManager).clearApplicationUserData();
                recreate();
            }else {
                navigateToNextScreen();
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checks without asking, so the screen is skipped when the pair is already held. This also
        // covers coming back from Settings after granting there.
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int imagesPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            int videoPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
            if (imagesPermission == PackageManager.PERMISSION_GRANTED && videoPermission == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            }
        } else {
            int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            }
        }
        if (hasPermission){
            navigateToNextScreen();
        }
    }

    /**
     * Opens HelpScreenOneActivityView only if getGuideScreen is "true" and either isGuideShown is
     * false or the "guide_continue" flag is "true"; every other case opens StartMainActivity. For
     * example, isGuideShown true with a flag of "false" goes to StartMainActivity even when
     * getGuideScreen is "true".
     */
    public final void navigateToNextScreen(){
        if (AdManager.isGuideShown(this)) {
            String continueFlag = "false";
            try {
                continueFlag = getSharedPreferences("guide_continue", MODE_PRIVATE).getString("color", "false");
            } catch (Exception e) {
            }
            // The comparison ignores case, so "TRUE" also counts, and the default "false" covers a
            // missing or unreadable value.
            if (continueFlag.equalsIgnoreCase("true")) {
                if (AdManager.getGuideScreen(this).equalsIgnoreCase("true")) {
                    Intent intent = new Intent(this, HelpScreenOneActivityView.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, StartMainActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, StartMainActivity.class);
                startActivity(intent);
            }
        } else {
            if (AdManager.getGuideScreen(this).equalsIgnoreCase("true")) {
                Intent intent = new Intent(this, HelpScreenOneActivityView.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, StartMainActivity.class);
                startActivity(intent);
            }
        }
        // Finishing here removes this screen from the back stack, so Back from the next screen
        // does not return to it.
        finish();
    }
}
