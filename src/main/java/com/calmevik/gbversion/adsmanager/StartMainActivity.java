/*
 * Hosts the start screen. Its button decides whether to go through an interstitial before opening
 * MainHomeActivityView, and onCreate fills the native and banner ad areas. Every ad path first
 * checks AdManager.isNetworkAvailable and that AdManager.getStatus is "on", then needs a non-empty
 * ad unit id. When any check fails it goes straight to the target with
 * AdManager.startActivityClearTop. The public interstitialAd field is shared with the listener
 * classes, which set it, show from it and clear it. The home callbacks call launchWithInterstitial
 * again as a second attempt. The back button opens CloseAppActivity.
 */
package com.calmevik.gbversion.adsmanager;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.MainHomeActivityView;

import app.ads.AdManager;
import app.ads.StartMainDialogCallback;

import ads.LayoutParamsHelper;

import counters.AdCounters;

public class StartMainActivity extends AppCompatActivity {

    public RelativeLayout startButton,addContainer;
    public LinearLayout bannerNativeLayout,bannerContainer;
    public FrameLayout nativeDetailLayout;
    /**
     * The load listeners and full-screen callbacks assign this on load and set it back to null on
     * failure or once the ad is on screen.
     */
    public InterstitialAd interstitialAd;

    /**
     * Second-chance loader used by the home listener and callback when the first interstitial
     * fails. It requests the getInterOtherAdUnit unit with FallbackAdLoadListener. If the network
     * is down, ads are not "on", or that unit id is empty, it navigates directly.
     */
    public final void launchWithInterstitial(Class<?> targetClass) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            AdManager.startActivityClearTop(this, targetClass);
        } else {
            String adUnitId = AdManager.getInterOtherAdUnit(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, adUnitId, adRequest, new FallbackAdLoadListener(this, targetClass));
        }
    }

    /**
     * Shows a loading dialog with a transparent window, then loads the getInterOther unit, and
     * HomeAdLoadListener closes the dialog. Every branch, direct or through HomeAdLoadListener,
     * opens MainHomeActivityView.
     */
    public final void showInterWithDialog(Class<?> targetClass) {
        if (AdManager.isNetworkAvailable(StartMainActivity.this)) {
            if (AdManager.getStatus(StartMainActivity.this).equalsIgnoreCase("on")) {
                if (!(AdManager.getInterOther(StartMainActivity.this).equals(""))) {
                    Dialog dialog = new Dialog(StartMainActivity.this);
                    View view = LayoutInflater.from(StartMainActivity.this).inflate(R.layout.adload_dialog, null);

                    dialog.setContentView(view);
                    // The user cannot dismiss the dialog while the load is in flight; only the
                    // listener callbacks close it.
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(StartMainActivity.this, AdManager.getInterOther(StartMainActivity.this), adRequest, new HomeAdLoadListener(StartMainActivity.this, dialog));
                } else {
                    AdManager.startActivityClearTop(StartMainActivity.this, MainHomeActivityView.class);
                }
            } else {
                AdManager.startActivityClearTop(StartMainActivity.this, MainHomeActivityView.class);
            }
        } else {
            AdManager.startActivityClearTop(StartMainActivity.this, MainHomeActivityView.class);
        }
    }

    /**
     * Reads the unit id from interStartPrefsName under the key "color". If that value is empty, or the
     * read throws, it falls through to start targetClass directly.
     */
    public final void launchWithPrefInterstitial(Class<?> targetClass) {
        String adUnitId = "";
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on")) {
            String savedUnitId = "";
            try {
                savedUnitId = getSharedPreferences(AdManager.interStartPrefsName, MODE_PRIVATE).getString("color", "");
            } catch (Exception e) {
                // keep the empty default
            }
            if (!savedUnitId.equals("")) {
                try {
                    adUnitId = getSharedPreferences(AdManager.interStartPrefsName, MODE_PRIVATE).getString("color", "");
                } catch (Exception e) {
                    // keep the empty default
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, adUnitId, adRequest, new PrefAdLoadListener(this, targetClass));
                // Returning here leaves navigation to PrefAdLoadListener and its callback. Without
                // it the target would also be started at once below.
                return;
            }
        }
        AdManager.startActivityClearTop(this, targetClass);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startmain);
        startButton=findViewById(R.id.start);
        addContainer=findViewById(R.id.addcontain);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap counts, including taps that lead to no ad. The home and pref dismissal
                // callbacks zero the count.
                AdCounters.clickCount++;
                String loadingScreenStatus = "";
                try {
                    // The "color" value in the "start" preferences selects the mode. "true" (any
                    // case) loads the unit saved under "inter" behind a loading dialog on every
                    // tap. Anything else, including an empty or unreadable value, uses the counter
                    // thresholds below.
                    loadingScreenStatus = getSharedPreferences("start", MODE_PRIVATE).getString("color", "");
                } catch (Exception e) {
                    // keep the empty default
                }
                if (loadingScreenStatus.equalsIgnoreCase("true"))
                {
                    if (AdManager.isNetworkAvailable(StartMainActivity.this)) {
                        if (AdManager.getStatus(StartMainActivity.this).equalsIgnoreCase("on")) {
                            String startUnitId = "";
                            try {
                                startUnitId = getSharedPreferences("inter", MODE_PRIVATE).getString("color", "");
                            } catch (Exception e) {
                                // keep the empty default
                            }
                            if (!(startUnitId.equals(""))) {
                                Dialog dialog = new Dialog(StartMainActivity.this);
                                View view = LayoutInflater.from(StartMainActivity.this).inflate(R.layout.adload_dialog, null);
                                dialog.setContentView(view);
                                dialog.setCancelable(false);
                                dialog.show();
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                String adUnitId = "";
                                try {
                                    adUnitId = getSharedPreferences("inter", MODE_PRIVATE).getString("color", "");
                                } catch (Exception e) {
                                    // keep the empty default
                                }
                                AdRequest adRequest = new AdRequest.Builder().build();
                                InterstitialAd.load(StartMainActivity.this, adUnitId, adRequest, new StartMainDialogCallback(StartMainActivity.this,dialog));
                            }else {
                                AdManager.startActivityClearTop(StartMainActivity.this, MainHomeActivityView.class);
                            }
                        }else {
                            AdManager.startActivityClearTop(StartMainActivity.this, MainHomeActivityView.class);
                        }
                    }else {
                        AdManager.startActivityClearTop(StartMainActivity.this, MainHomeActivityView.class);
                    }
                }else {
                    // Threshold mode tries an interstitial once adCount reaches getAdSecond or
                    // clickCount reaches getButtonClickCount. For example, with a click threshold
                    // of 3 and adCount under its limit, taps one and two navigate directly and tap
                    // three calls showInterWithDialog. After that ad is dismissed both counters
                    // are zero and the cycle restarts.
                    if ((AdCounters.adCount >= AdManager.getAdSecond(StartMainActivity.this)) || (AdCounters.clickCount >= AdManager.getButtonClickCount(StartMainActivity.this))){
                        StartMainActivity.this.showInterWithDialog(MainHomeActivityView.class);
                    }else {
                        AdManager.startActivityClearTop(StartMainActivity.this, MainHomeActivityView.class);
                    }
                }
            }
        });
        nativeDetailLayout = findViewById(R.id.native_detail);
        bannerNativeLayout=findViewById(R.id.banner_native);
        bannerContainer = findViewById(R.id.banner_container);

        // The native area is filled only when the big-native setting is non-empty. With the twist
        // flag "true", addContainer first gets a match-parent width and wrap-content height
        // through LayoutParamsHelper.
        if(AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on"))
        {
            if(AdManager.isNetworkAvailable(this))
            {
                if(!AdManager.getBigNativeColor(this).equalsIgnoreCase(""))
                {
                    if(AdManager.getTwistFlag(StartMainActivity.this).equalsIgnoreCase("true")) {

                        LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT, addContainer);
                    }
                    AdManager.showNativeAdWithOptions(this, nativeDetailLayout, bannerNativeLayout);
                    // The second showNativeAdWithOptions call starts with AdManager.nativeAd set
                    // to null.
                    AdManager.nativeAd = null;
                    AdManager.showNativeAdWithOptions(this, nativeDetailLayout, bannerNativeLayout);
                }
            }
        }else {
            // With ads off or no network, addContainer directly gets a match-parent width and
            // wrap-content height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            addContainer.setLayoutParams(layoutParams);
        }
        if(AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on"))
        {
            // The rectangle banner needs both a non-empty banner setting and the duplicate-native
            // flag "true"; otherwise bannerContainer stays empty.
            if(!AdManager.getBannerSetting(StartMainActivity.this).equalsIgnoreCase("")) {

                if (AdManager.getDuplicateNativeFlag(StartMainActivity.this).equalsIgnoreCase("true")) {
                    AdManager.loadRectangleBanner(StartMainActivity.this, bannerContainer);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Back does not finish this activity, because the superclass method is not called. Instead it
     * starts CloseAppActivity on top of it.
     */
    @Override
    public final void onBackPressed() {

        Intent intent=new Intent(StartMainActivity.this, CloseAppActivity.class);
        startActivity(intent);
    }

}
