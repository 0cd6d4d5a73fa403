/*
 * Shows a hub screen of status sources with pulsing ring icons, and sends each tap either straight
 * to the chosen screen or through an interstitial ad first. Every navigation tap increments the
 * shared AdCounters.clickCount, then compares it and AdCounters.adCount with limits read from
 * AdManager. When either limit is met, openWithLoadingDialog loads an interstitial behind a
 * blocking dialog. If that load fails, openWithAd tries a second ad unit before navigating anyway.
 * Both load callbacks store the loaded ad in the activity's interstitialAd field and set
 * AdCounters.adShowing. A blocking dialog appears when no connection is found, and a native ad is
 * requested into nativeDetailFrame when AdManager reports ads as on.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import ads.LayoutParamsHelper;
import app.ads.AdManager;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import counters.AdCounters;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class StatusActivity extends AppCompatActivity {
    /**
     * Static so the status screens opened next can read it. Only the three WhatsApp-type buttons
     * assign it, so after a Facebook, Instagram, trending or download tap it keeps whatever was
     * last set, or null if nothing has set it yet.
     */
    public static String selectedSource;
    public RelativeLayout addContainer, fbLayout, whatsAppLayout, trendingLayout, instaLayout, gbWaLayout, businessWaLayout;
    public ImageView backButton, ringIcon, ringIcon1, ringIcon2, ringIcon3, ringIcon4, ringIcon5, myDownloadButton;

    public FrameLayout nativeDetailFrame, nativeDetailFrameSecond;
    public LinearLayout bannerNativeLayout;

    /**
     * Holds the latest interstitial from either load callback, and is set to null when a load
     * fails.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_status);
        ringIcon = findViewById(R.id.ring_icon);
        ringIcon1 = findViewById(R.id.ring_icon1);
        ringIcon2 = findViewById(R.id.ring_icon2);
        ringIcon3 = findViewById(R.id.ring_icon3);
        ringIcon4 = findViewById(R.id.ring_icon4);
        ringIcon5 = findViewById(R.id.ring_icon5);
        // Each ring gets its own Animation instance loaded from the same resource, so every view
        // runs a separate copy instead of six views sharing one object.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIcon.startAnimation(animation);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIcon1.startAnimation(animation1);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIcon2.startAnimation(animation2);
        Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIcon3.startAnimation(animation3);
        Animation animation4 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIcon4.startAnimation(animation4);
        Animation animation5 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIcon5.startAnimation(animation5);
        fbLayout = findViewById(R.id.fb);
        instaLayout = findViewById(R.id.insta);
        whatsAppLayout = findViewById(R.id.whtsapp);
        trendingLayout = findViewById(R.id.trending);
        gbWaLayout = findViewById(R.id.gbwa);
        businessWaLayout = findViewById(R.id.bussinesswa);
        backButton = findViewById(R.id.back);
        myDownloadButton = findViewById(R.id.mydownload);
        addContainer = findViewById(R.id.addcontain);
        nativeDetailFrame = findViewById(R.id.native_detail);
        nativeDetailFrameSecond = findViewById(R.id.native_detail1);
        bannerNativeLayout = findViewById(R.id.banner_native);
        LinearLayout bannerNativeLayout1 = findViewById(R.id.banner_native1);

        // Starts as false, so an exception in the lookup, such as a missing ConnectivityManager,
        // counts as offline and shows the dialog below.
        boolean internetAvailable = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // All three checks must pass, because getActiveNetworkInfo returns null when there is
            // no default network.
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                internetAvailable = true;
            }
        } catch (Exception ignored) {
        }

        if (!internetAvailable) {
            Dialog noInternetDialog = new Dialog(this);
            noInternetDialog.setContentView(R.layout.internet_dialog);
            noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back or an outside tap cannot close it. btn_no is the only way
            // out, and it opens the home screen with clear-top before dismissing the dialog.
            noInternetDialog.setCancelable(false);
            noInternetDialog.show();
            RelativeLayout btnNo = noInternetDialog.findViewById(R.id.btn_no);

            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdManager.startActivityClearTop(StatusActivity.this, MainHomeActivityView.class);
                    noInternetDialog.dismiss();
                }
            });
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        myDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The increment comes before the test, so this tap counts. If getButtonClickCount
                // returns 4 and clickCount was 3, the tap makes it 4 and takes the ad path even
                // when adCount is below getAdSecond.
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(StatusActivity.this)
                        || AdCounters.clickCount >= AdManager.getButtonClickCount(StatusActivity.this)) {
                    openWithLoadingDialog(DownloaderStatusActivityView.class);
                } else {
                    AdManager.startActivityClearTop(StatusActivity.this, DownloaderStatusActivityView.class);
                }
            }
        });

        gbWaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assigned before the check, so the target screen sees it on both the ad path and
                // the direct path.
                selectedSource = "GB Whatsapp";
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(StatusActivity.this)
                        || AdCounters.clickCount >= AdManager.getButtonClickCount(StatusActivity.this)) {
                    openWithLoadingDialog(WAStatusActivty.class);
                } else {
                    AdManager.startActivityClearTop(StatusActivity.this, WAStatusActivty.class);
                }
            }
        });

        businessWaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSource = "Business Whatsapp";
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(StatusActivity.this)
                        || AdCounters.clickCount >= AdManager.getButtonClickCount(StatusActivity.this)) {
                    openWithLoadingDialog(WaBusinessStatusActivityView.class);
                } else {
                    AdManager.startActivityClearTop(StatusActivity.this, WaBusinessStatusActivityView.class);
                }
            }
        });

        fbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(StatusActivity.this)
                        || AdCounters.clickCount >= AdManager.getButtonClickCount(StatusActivity.this)) {
                    openWithLoadingDialog(StatusFbActivityView.class);
                } else {
                    AdManager.startActivityClearTop(StatusActivity.this, StatusFbActivityView.class);
                }
            }
        });

        instaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(StatusActivity.this)
                        || AdCounters.clickCount >= AdManager.getButtonClickCount(StatusActivity.this)) {
                    openWithLoadingDialog(StatusInstaActivityView.class);
                } else {
                    AdManager.startActivityClearTop(StatusActivity.this, StatusInstaActivityView.class);
                }
            }
        });

        whatsAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button shares WAStatusActivty with the GB button, and this value is the
                // only thing that tells the two apart.
                selectedSource = "Whatsapp";
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(StatusActivity.this)
                        || AdCounters.clickCount >= AdManager.getButtonClickCount(StatusActivity.this)) {
                    openWithLoadingDialog(WAStatusActivty.class);
                } else {
                    AdManager.startActivityClearTop(StatusActivity.this, WAStatusActivty.class);
                }
            }
        });

        trendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(StatusActivity.this)
                        || AdCounters.clickCount >= AdManager.getButtonClickCount(StatusActivity.this)) {
                    openWithLoadingDialog(TiktikStatusActivity.class);
                } else {
                    AdManager.startActivityClearTop(StatusActivity.this, TiktikStatusActivity.class);
                }
            }
        });

        // Three outcomes: offline, or ads not "on", resizes addContainer to wrap its content; ads
        // on with a non-empty big-native value requests a native ad.
        if (!AdManager.isNetworkAvailable(this)) {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (!AdManager.isNetworkAvailable(this)
                    || AdManager.getBigNativeColor(this).equalsIgnoreCase("")) {
                // Leaves addContainer's layout params unchanged. Nothing else follows in onCreate,
                // so this return only skips the ad request.
                return;
            }
            // Only the string "true", ignoring case, resizes the container before the ad is
            // requested.
            if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, addContainer);
            }
            AdManager.showNativeAdWithOptions(this, nativeDetailFrame, bannerNativeLayout);
            AdManager.nativeAd = null;
            AdManager.showNativeAdWithOptions(this, nativeDetailFrame, bannerNativeLayout);
        } else {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    // Loads an interstitial without a loading dialog, then opens the target screen.
    public final void openWithAd(Class<?> targetClass) {
        // Any one of three conditions skips the ad and opens the target at once: no network, a
        // status other than "on", or an empty ad-unit string.
        if (!AdManager.isNetworkAvailable(this)
                || !AdManager.getStatus(this).equalsIgnoreCase("on")
                || AdManager.getInterOtherAdUnit(this).equals("")) {
            AdManager.startActivityClearTop(this, targetClass);
            return;
        }
        String adId = AdManager.getInterOtherAdUnit(this);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Navigation happens in AdCallback, not here; this method returns before the ad finishes
        // loading.
        InterstitialAd.load(this, adId, requestBuilder.build(), new AdCallback(this, targetClass));

    }

    // Shows a loading dialog while an interstitial loads, then opens the target screen.
    public final void openWithLoadingDialog(Class<?> targetClass) {
        // Uses the same gate as openWithAd but checks getInterOther, which is a different ad unit
        // from the one openWithAd loads.
        if (!AdManager.isNetworkAvailable(this)
                || !AdManager.getStatus(this).equalsIgnoreCase("on")
                || AdManager.getInterOther(this).equals("")) {
            AdManager.startActivityClearTop(this, targetClass);
            return;
        }
        Dialog loadingDialog = new Dialog(this);
        loadingDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
        // Not cancelable; DialogAdCallback dismisses it on both a successful and a failed load.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // The transparent window background means only the inflated layout is drawn, without the
        // default dialog window background behind it.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        String adId = AdManager.getInterOther(this);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(this, adId, requestBuilder.build(), new DialogAdCallback(this, loadingDialog, targetClass));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back never just finishes this activity. It
        // always leads to MainHomeActivityView, and goes through an ad only when getInterBackColor
        // is "true" and a counter limit is met.
        AdCounters.clickCount++;
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")
                && (AdCounters.adCount >= AdManager.getAdSecond(StatusActivity.this)
                || AdCounters.clickCount >= AdManager.getButtonClickCount(StatusActivity.this))) {
            openWithLoadingDialog(MainHomeActivityView.class);
        } else {
            AdManager.startActivityClearTop(this, MainHomeActivityView.class);
        }
    }

    /**
     * A static nested class, so it takes the activity explicitly and writes that activity's
     * interstitialAd field and navigates from it.
     */
    public static final class AdCallback extends InterstitialAdLoadCallback {

        public final StatusActivity outer;
        public final Class targetClass;

        public AdCallback(StatusActivity statusActivity, Class cls) {
            outer = statusActivity;
            targetClass = cls;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // Navigation still happens on failure, so a tap never dead-ends on a failed ad.
            outer.interstitialAd = null;
            AdManager.startActivityClearTop(outer, targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            outer.interstitialAd = interstitialAd;
            // adShowing is set even when the lifecycle check below skips show().
            AdCounters.adShowing = true;
            // The ad is shown only when the activity is at least STARTED. Otherwise it stays
            // stored in interstitialAd, and this method does not navigate.
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                outer.interstitialAd.show(outer);
            }
            // The full-screen callback is attached after show() is called, and it receives this
            // load callback rather than the activity.
            outer.interstitialAd.setFullScreenContentCallback(new StatusOpenCallback(this));
        }
    }

    /**
     * Works like AdCallback but also owns the loading dialog, which it dismisses on either outcome
     * before anything else happens.
     */
    public static final class DialogAdCallback extends InterstitialAdLoadCallback {
        public final StatusActivity outer;
        public final Dialog dialog;
        public final Class targetClass;

        public DialogAdCallback(StatusActivity statusActivity, Dialog dialog, Class cls) {
            outer = statusActivity;
            this.dialog = dialog;
            targetClass = cls;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            outer.interstitialAd = null;
            dialog.dismiss();
            // Falls back to openWithAd for a second attempt on the other ad unit, this time
            // without a dialog. If that also fails, AdCallback opens targetClass directly, so one
            // tap makes at most two load attempts.
            outer.openWithAd(targetClass);
        }

        @Override 
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            outer.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // Dismissed before show() so the dialog is gone before the interstitial takes over the
            // screen.
            dialog.dismiss();
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                outer.interstitialAd.show(outer);
            }
            outer.interstitialAd.setFullScreenContentCallback(new StatusLaunchCallback(this));
        }
    }
}
