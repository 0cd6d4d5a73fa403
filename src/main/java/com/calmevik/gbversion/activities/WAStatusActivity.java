/*
 * Hub screen that routes to five feature screens and back to MainHomeActivityView, putting
 * interstitial ads in front once shared counters reach AdManager thresholds. The five screens are
 * direct message, profile viewer, chat style, caption and dual WA. Each tile tap and back press
 * raises the static AdCounters.clickCount, then either calls navigateWithAd or opens the target
 * through AdManager.startActivityClearTop. navigateWithAd loads one ad unit behind a blocking
 * dialog and falls back to navigateTo, which tries a second unit and opens the target directly if
 * that also fails. onCreate also animates five ring icons and places a native ad and an optional
 * duplicate banner from AdManager settings.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.ads.AdManager;
import ads.LayoutParamsHelper;
import counters.AdCounters;

public class WAStatusActivity extends AppCompatActivity {

    public LinearLayout bannerContainer;
    public RelativeLayout directMsgLayout, chatStyleLayout, viewProfileLayout,addContainer, captionLayout, dualWaLayout;
    /**
     * Latest interstitial from either loader; set to null on a failed load.
     */
    public InterstitialAd loadedAd;
    public ImageView backButton,ringIcon, ringIcon1, ringIcon2, ringIcon3, ringIcon4;
    public FrameLayout nativeDetail;
    public LinearLayout bannerNative;

    /**
     * Second-stage loader using getInterOtherAdUnit. It opens targetClass directly when offline,
     * when ads are not "on" or when the unit is empty, and also after a failed load. On success it
     * shows the ad and attaches WAStatusOpenCallback, built from this AdCallback.
     */
    public final void navigateTo(final Class<?> targetClass) {
        // Check if the network is available and if the ads are turned on
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            // If network is not available or ads are off, just open the target activity without an ad
            AdManager.startActivityClearTop(this, targetClass);
        } else {
            // Proceed to load ad if the network is available and ads are on
            String adUnitId = AdManager.getInterOtherAdUnit(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Inside the anonymous class, this is the AdCallback, so the activity is named as
            // WAStatusActivity.this.
            InterstitialAd.load(this, adUnitId, adRequest, new AdCallback(targetClass) {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    loadedAd = null;
                    AdManager.startActivityClearTop(WAStatusActivity.this, targetClass);
                }

                @Override
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    loadedAd = interstitialAd;
                    AdCounters.adShowing = true;
                    // Shown only while the activity is at least STARTED; if the load finishes
                    // while it is stopped, the ad stays unshown in loadedAd, though adShowing is
                    // still set to true.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        loadedAd.show(WAStatusActivity.this);
                    }
                    loadedAd.setFullScreenContentCallback(new WAStatusOpenCallback(this));
                }
            });
        }
    }

    /**
     * First-stage loader using getInterOther. A non-cancelable dialog stays up for the whole load,
     * and both callbacks dismiss it before doing anything else. When offline, when ads are not
     * "on" or when the unit is empty, targetClass opens at once with no dialog.
     */
    public final void navigateWithAd(final Class<?> targetClass) {
        // Check if the network is available and if the ads are turned on
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            // If network is not available or ads are off, just open the target activity without an ad
            AdManager.startActivityClearTop(this, targetClass);
        } else {
            // Show ad loading dialog if the network is available and ads are on
            Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            String adUnitId = AdManager.getInterOther(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, adUnitId, adRequest, new DialogAdCallback(dialog, targetClass) {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    loadedAd = null;
                    dialog.dismiss();
                    // The failure passes targetClass on, so navigateTo tries the other ad unit and
                    // opens targetClass itself if that load also fails.
                    navigateTo(targetClass);
                }

                @Override
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    loadedAd = interstitialAd;
                    AdCounters.adShowing = true;
                    dialog.dismiss();
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        loadedAd.show(WAStatusActivity.this);
                    }
                    loadedAd.setFullScreenContentCallback(new WAStatusLaunchCallback(this));
                }
            });
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wastatus);

        bannerContainer = findViewById(R.id.banner_container);
        addContainer=findViewById(R.id.addcontain);
        nativeDetail = findViewById(R.id.native_detail);
        bannerNative = findViewById(R.id.banner_native);

        directMsgLayout = findViewById(R.id.directmsg);
        viewProfileLayout = findViewById(R.id.viewprofile);
        chatStyleLayout = findViewById(R.id.chatstyle);
        captionLayout=findViewById(R.id.caption);
        dualWaLayout=findViewById(R.id.dualwa);

        backButton = findViewById(R.id.back);
        ringIcon = findViewById(R.id.ring_icon);
        ringIcon1 = findViewById(R.id.ring_icon1);
        ringIcon2 = findViewById(R.id.ring_icon2);
        ringIcon3 = findViewById(R.id.ring_icon3);
        ringIcon4 = findViewById(R.id.ring_icon4);

        // The same animation is started on each ring icon
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIcon.startAnimation(anim);

        // Each icon gets its own Animation from a fresh loadAnimation call, so no two views share
        // one animation instance and its timing state.
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIcon1.startAnimation(anim1);

        Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIcon2.startAnimation(anim2);

        Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIcon3.startAnimation(anim3);

        Animation anim4 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIcon4.startAnimation(anim4);

        // If user clicks on the cross button, it will disappear, show ads and main home show
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // If user clicks on the Status app/Direct Msg NavigateTo Direct Msg activity.
        directMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counted before the check so this tap counts: with getButtonClickCount at 3 and
                // clickCount at 2, the tap reaches 3 and goes through navigateWithAd. Reaching the
                // getAdSecond threshold with adCount is enough on its own. Each tile listener
                // below repeats this same rule.
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(WAStatusActivity.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(WAStatusActivity.this)) {
                    navigateWithAd(WADirectMsgActivity.class);
                } else {
                    AdManager.startActivityClearTop(WAStatusActivity.this, WADirectMsgActivity.class);
                }
            }
        });

        // If user clicks on the Status app/View Profile NavigateTo view Profile activity.
        viewProfileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(WAStatusActivity.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(WAStatusActivity.this)) {
                    navigateWithAd(ProfileViewerActivityView.class);

                } else {
                    AdManager.startActivityClearTop(WAStatusActivity.this, ProfileViewerActivityView.class);
                }
            }
        });

        // If user clicks on the Status app/ Chat Style NavigateTo WaStylistActivity.
        chatStyleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(WAStatusActivity.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(WAStatusActivity.this)) {
                    navigateWithAd(WaStylistActivity.class);
                } else {
                    AdManager.startActivityClearTop(WAStatusActivity.this, WaStylistActivity.class);
                }
            }
        });

        // Caption tile: same counter rule as the tiles above, with TextCaptionActivityView as the
        // target.
        captionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(WAStatusActivity.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(WAStatusActivity.this)) {
                    navigateWithAd(TextCaptionActivityView.class);
                } else {
                    AdManager.startActivityClearTop(WAStatusActivity.this, TextCaptionActivityView.class);
                }
            }
        });

        // If user clicks on the Status app/ Dual WA NavigateTo WaDualStatusActivityView, or shows the no-internet dialog when offline.
        dualWaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count rises even when the tap ends at the offline dialog, so an offline tap
                // still brings the next tap closer to an ad.
                AdCounters.clickCount++;
                // Starts true and is cleared when there is no active network, it is unavailable or
                // not connected, or the lookup throws. Any exception counts as offline, including
                // the one from calling getActiveNetworkInfo on a null service.
                boolean connected = true;
                try {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) WAStatusActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()
                            || !activeNetworkInfo.isConnected()) {
                        connected = false;
                    }
                } catch (Exception e) {
                    connected = false;
                }
                if (!connected) {
                    // The dialog cannot be cancelled by back or an outside touch; btn_no is its
                    // only way out, and no navigation follows.
                    final Dialog exit_dialog = new Dialog(WAStatusActivity.this);
                    exit_dialog.setContentView(R.layout.internet_dialog);
                    exit_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    exit_dialog.setCancelable(false);
                    exit_dialog.show();

                    RelativeLayout noButton = exit_dialog.findViewById(R.id.btn_no);
                    noButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            exit_dialog.dismiss();
                        }
                    });

                }else {
                    // Only an online tap reaches the ad-or-direct choice.
                    if (AdCounters.adCount >= AdManager.getAdSecond(WAStatusActivity.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(WAStatusActivity.this)) {
                        navigateWithAd(WaDualStatusActivityView.class);
                    } else {
                        AdManager.startActivityClearTop(WAStatusActivity.this, WaDualStatusActivityView.class);
                    }
                }
            }
        });

        // The native slot needs network, ads "on" and a non-empty getBigNativeColor. Offline or
        // with ads off, addContainer gets MATCH_PARENT width and WRAP_CONTENT height. With ads on
        // but an empty colour, nothing is requested and the params stay as they are.
        if (AdManager.isNetworkAvailable(this)) {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (AdManager.isNetworkAvailable(this) && !(AdManager.getBigNativeColor(this).equalsIgnoreCase(""))) {
                    // The twist flag only resizes addContainer before the native ad is requested;
                    // the request itself happens either way.
                    if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                        LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, addContainer);
                    }
                    //Large native
                    AdManager.showNativeAdWithOptions(this, nativeDetail, bannerNative);
                    AdManager.nativeAd=null;
                    AdManager.showNativeAdWithOptions(this, nativeDetail, bannerNative);
                }
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addContainer.setLayoutParams(layoutParams);
            }
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addContainer.setLayoutParams(layoutParams);
        }

        // Separate from the native block: a duplicate rectangle banner in bannerContainer needs
        // network, ads "on", a non-empty banner setting and the duplicate flag "true".
        if (AdManager.isNetworkAvailable(this)) {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (!(AdManager.getBannerSetting(this).equalsIgnoreCase(""))) {
                    if (AdManager.getDuplicateNativeFlag(this).equalsIgnoreCase("true")) {
                        // duplicate banner
                        AdManager.loadRectangleBanner(this, bannerContainer);
                    }
                }
            }
        }

    }

    @Override
    public final void onBackPressed() {
        AdCounters.clickCount++;
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")) {
            if (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
                navigateWithAd(MainHomeActivityView.class);
            } else {
                AdManager.startActivityClearTop(this, MainHomeActivityView.class);
            }
        } else {
            AdManager.startActivityClearTop(this, MainHomeActivityView.class);
        }
    }

    /** navigateTo's load callback; WAStatusOpenCallback reads outer and targetClass. */
    public abstract class AdCallback extends InterstitialAdLoadCallback {
        public final WAStatusActivity outer = WAStatusActivity.this;
        public final Class<?> targetClass;

        AdCallback(Class<?> targetClass) {
            this.targetClass = targetClass;
        }
    }

    /** navigateWithAd's load callback; WAStatusLaunchCallback reads outer, dialog and targetClass. */
    public abstract class DialogAdCallback extends InterstitialAdLoadCallback {
        public final WAStatusActivity outer = WAStatusActivity.this;
        public final Dialog dialog;
        public final Class<?> targetClass;

        DialogAdCallback(Dialog dialog, Class<?> targetClass) {
            this.dialog = dialog;
            this.targetClass = targetClass;
        }
    }
}
