/*
 * Settings screen with share, clear-downloads, update and privacy rows, a native ad slot, and an
 * interstitial that may show when the user leaves. onCreate binds each row to its click handler,
 * hides the privacy row when a stored preference string is empty, and fills the native slot
 * according to AdManager flags. Each back press raises the shared click counter in AdCounters,
 * then either opens the home screen directly or goes through showAdDialogThen. That method's
 * callback falls back to openActivity when a load fails. Both load callbacks store the loaded ad
 * in interstitialAd.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.adsmanager.ActivityPrivacyPolicy;
import app.ads.AdManager;
import ads.LayoutParamsHelper;
import counters.AdCounters;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class SettingMainActivity extends AppCompatActivity {
    public RelativeLayout shareButton;
    /**
     * Written by the load callbacks when an ad loads or fails, and read back by them to show it
     * and attach the full-screen callback.
     */
    public InterstitialAd interstitialAd;
    public LinearLayout nativeBannerContainer;
    public FrameLayout nativeDetailContainer;
    public RelativeLayout adContainer;
    public RelativeLayout clearDataButton;
    public RelativeLayout updateButton;
    public RelativeLayout privacyButton;

    // Shows the fallback interstitial, if one is configured, then opens the given screen.
    public final void openActivity(final Class<?> dest) {
        // Navigates at once with no ad when the device is offline, when the status is not "on"
        // (case ignored), or when the ad-unit string is empty.
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            AdManager.startActivityClearTop(this, dest);
            return;
        }
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Navigation happens in SettingAdLoadCallback, either on failure or after show is
        // attempted.
        InterstitialAd.load(this, AdManager.getInterOtherAdUnit(this), adRequestBuilder.build(), new SettingAdLoadCallback(this, dest));
    }

    // Shows a loading dialog while the back-press interstitial loads; always leads to the home screen.
    public final void showAdDialogThen(final Class<?> dest) {
        // dest is never read; both the skip path and the callback lead to MainHomeActivityView.
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            AdManager.startActivityClearTop(this, MainHomeActivityView.class);
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
        // The user cannot dismiss this dialog, so only the dismiss calls in
        // SettingAdDialogCallback's two load paths close it.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialAd.load(this, AdManager.getInterOther(this), builder.build(), new SettingAdDialogCallback(this, dialog));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        adContainer = findViewById(R.id.addcontain);
        nativeDetailContainer = findViewById(R.id.native_detail);
        nativeBannerContainer = findViewById(R.id.banner_native);
        shareButton = findViewById(R.id.share);
        clearDataButton = findViewById(R.id.clear_data);
        updateButton = findViewById(R.id.updatee);
        privacyButton = findViewById(R.id.privacy);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or starting the chooser is swallowed, so a tap can
                // end with nothing shown.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // The shared text holds a fixed store address, unlike the update row, which
                    // builds its address from getPackageName.
                    intent.putExtra(Intent.EXTRA_TEXT, "\n Try this amazing GB Version app..\nhttps://play.google.com/store/apps/details?id=com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats\n\n");
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception ignored) {
                }
            }
        });

        clearDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on each tap. Unlike the ad-loading dialog it keeps the
                // default cancelable setting, so back or an outside tap also closes it.
                final Dialog dialog = new Dialog(SettingMainActivity.this);
                dialog.setContentView(LayoutInflater.from(SettingMainActivity.this).inflate(R.layout.cleardata_dailog, null));
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                RelativeLayout btnclear = dialog.findViewById(R.id.clear);
                btnclear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the "Download/GB Version" folder under the external storage root
                        // together with everything inside it.
                        try {
                            // A failure is only logged, and the dialog closes whether or not the
                            // call succeeded.
                            kotlin.io.FilesKt.deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/Download/GB Version/"));
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
                // Cancel only closes the dialog; no files are touched.
                TextView cancel = dialog.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
                // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a task of its own.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // If no app handles market: links, the ActivityNotFoundException leads to the web
                // listing for the same package instead.
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        NativeAd currentNativeAd = AdManager.nativeAd;
        // "false" stays the value if the read throws or the key is absent. Only an empty stored
        // string hides the privacy row, so "false" still shows it.
        String privacyUrl = "false";
        try {
            privacyUrl = getSharedPreferences(AdManager.privacyPrefsName, MODE_PRIVATE).getString("color", privacyUrl);
        } catch (Exception ignored) {
        }
        RelativeLayout relativeLayout = this.privacyButton;
        boolean equals = privacyUrl.equals("");
        int i = View.VISIBLE;
        relativeLayout.setVisibility(equals ? View.GONE : i);
        // The click listener is set even when the row is hidden.
        this.privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingMainActivity.this, ActivityPrivacyPolicy.class));
            }
        });

        // Offline, or status not "on": the container gets plain full-width, wrap-content params.
        // With status "on", a native ad is shown only when the big-native setting is non-empty,
        // and the container params are reset first if the twist flag is "true".
        if (!AdManager.isNetworkAvailable(this)) {
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(((int) LinearLayout.LayoutParams.MATCH_PARENT), ((int) LinearLayout.LayoutParams.WRAP_CONTENT)));
        } else if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (AdManager.isNetworkAvailable(this) && !AdManager.getBigNativeColor(this).equalsIgnoreCase("")) {
                if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                    LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, adContainer);
                }
                // showMediumNativeAd runs, AdManager.secondNativeAd is cleared, then it runs
                // again, so the second call runs with that static field null.
                AdManager.showMediumNativeAd(this, nativeDetailContainer, nativeBannerContainer);
                AdManager.secondNativeAd = null;
                AdManager.showMediumNativeAd(this, nativeDetailContainer, nativeBannerContainer);
            }
        } else {
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(((int) LinearLayout.LayoutParams.MATCH_PARENT), ((int) LinearLayout.LayoutParams.WRAP_CONTENT)));
        }
    }

    @Override
    public final void onBackPressed() {
        // The static counter rises on every back press before the check. A count reaching
        // getButtonClickCount, or adCount reaching getAdSecond, takes the ad path, and only when
        // the back-interstitial flag is "true".
        AdCounters.clickCount++;
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")) {
            if (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
                showAdDialogThen(MainHomeActivityView.class);
                return;
            }
        }
        AdManager.startActivityClearTop(this, MainHomeActivityView.class);
    }

    /**
     * Callback for the dialog path; its target is fixed to MainHomeActivityView.
     */
    public static final class SettingAdDialogCallback extends InterstitialAdLoadCallback {
        public final SettingMainActivity activity;
        public final Dialog dialog;
        public final Class targetClass;

        public SettingAdDialogCallback(SettingMainActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
            this.targetClass = MainHomeActivityView.class;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            activity.interstitialAd = null;
            dialog.dismiss();
            // After dismissing the dialog, a failed load tries the second ad unit through
            // openActivity, which may navigate without an ad.
            activity.openActivity(targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            // adShowing is set before show and stays set even when show is skipped.
            AdCounters.adShowing = true;
            dialog.dismiss();
            // The ad is shown only while the activity is at least STARTED; this method itself
            // never navigates.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new SettingMainDialogFullScreenCallback(this));
        }
    }

    /**
     * Callback for openActivity; it navigates to whatever class was passed in.
     */
    public static final class SettingAdLoadCallback extends InterstitialAdLoadCallback {
        public final SettingMainActivity activity;
        public final Class targetClass;

        public SettingAdLoadCallback(SettingMainActivity activity, Class targetClass) {
            this.activity = activity;
            this.targetClass = targetClass;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            activity.interstitialAd = null;
            // A failed load goes straight to the target, with no further ad attempt.
            AdManager.startActivityClearTop(activity, targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            AdCounters.adShowing = true;
            // The ad is shown only while the activity is at least STARTED, and the full-screen
            // callback is attached either way.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new SettingMainFullScreenCallback(this));
        }
    }
}
