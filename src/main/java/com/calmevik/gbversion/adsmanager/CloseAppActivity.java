/*
 * Shows an exit screen with Yes and No buttons and fills an ad area according to AdManager
 * settings. Yes and the Back key do the same thing: they stop MyService, go to the home screen and
 * finish every activity in the task. No sends the user to the help screen or StartMainActivity by
 * the same rules as AppPermissionActivity.navigateToNextScreen, then closes this screen.
 */
package com.calmevik.gbversion.adsmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.HelpScreenOneActivityView;

import ads.LayoutParamsHelper;

public class CloseAppActivity extends AppCompatActivity {
    public FrameLayout nativeDetailLayout;
    public LinearLayout bannerNativeLayout;
    public RelativeLayout addContainer;
    public RelativeLayout exitYesButton, exitNoButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_app);

        nativeDetailLayout = findViewById(R.id.native_detail);
        bannerNativeLayout=findViewById(R.id.banner_native);
        addContainer=findViewById(R.id.addcontain);
        exitYesButton = findViewById(R.id.exit_yes);
        exitNoButton = findViewById(R.id.exit_no);
        exitYesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // MyService is stopped before the activities are closed, so it does not keep
                // running after the app leaves the screen.
                stopService(new Intent(CloseAppActivity.this, MyService.class));
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                // finishAffinity closes this activity and every activity below it in the task, not
                // just this screen.
                finishAffinity();
            }
        });
        exitNoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This branching matches AppPermissionActivity.navigateToNextScreen and must be
                // kept in step with it.
                if (AdManager.isGuideShown(CloseAppActivity.this)) {
                    String continueFlag = "false";
                    try {
                        continueFlag = getSharedPreferences("guide_continue", MODE_PRIVATE).getString("color", "false");
                    } catch (Exception e) {
                    }
                    if (continueFlag.equalsIgnoreCase("true")) {
                        if (AdManager.getGuideScreen(CloseAppActivity.this).equalsIgnoreCase("true")) {
                            //Show help screen
                            Intent intent = new Intent(CloseAppActivity.this, HelpScreenOneActivityView.class);
                            startActivity(intent);
                        } else {
                            //Go to Main Activity
                            Intent intent = new Intent(CloseAppActivity.this, StartMainActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(CloseAppActivity.this, StartMainActivity.class);
                        startActivity(intent);
                    }
                } else {
                    if (AdManager.getGuideScreen(CloseAppActivity.this).equalsIgnoreCase("true")) {
                        //Show help screen
                        Intent intent = new Intent(CloseAppActivity.this, HelpScreenOneActivityView.class);
                        startActivity(intent);
                    } else {
                        //Start Main Activity
                        Intent intent = new Intent(CloseAppActivity.this, StartMainActivity.class);
                        startActivity(intent);
                    }
                }
                finish();
            }
        });

        // When offline, no ad is requested; the container is only reset to full width and
        // wrap-content height.
        if (!AdManager.isNetworkAvailable(this)) {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {


            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {

                if (!AdManager.isNetworkAvailable(this)) {

                } else {
                    // Any value other than "false", in any case, loads the large banner, so both
                    // "true" and "" take this path.
                    if (!AdManager.getRectBannerFlag(this).equalsIgnoreCase("false")) {
                        AdManager.loadLargeBanner(this, bannerNativeLayout);
                    } else {
                        // When the big native value is empty, no ad is shown at all and the
                        // container keeps its layout.
                        if (!AdManager.getBigNativeColor(this).equalsIgnoreCase("")) {
                            // The container's layout is changed only when the twist flag equals
                            // "true", ignoring case.
                            if (AdManager.getTwistFlag(this).equalsIgnoreCase("true"))
                                LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, addContainer);
                            AdManager.showNativeAdWithOptions(this, nativeDetailLayout, bannerNativeLayout);
                            // AdManager.nativeAd is set to null between the two calls, so the
                            // second call always starts with no stored native ad.
                            AdManager.nativeAd = null;
                            AdManager.showNativeAdWithOptions(this, nativeDetailLayout, bannerNativeLayout);
                        }
                    }
                }
            } else {

                // When the ad status is anything but "on", the container gets the same reset as in
                // the offline case.
                addContainer.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back behaves exactly like the Yes button, so pressing it leaves the app instead of
        // returning to the previous screen.
        stopService(new Intent(CloseAppActivity.this, MyService.class));
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        finishAffinity();
    }
}
