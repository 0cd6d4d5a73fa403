/*
 * Shows the captions for one category named by the "CAPTION_HEADER" extra and places a native ad
 * or banner according to AdManager settings. Back, from the system or the on-screen button, opens
 * TextCaptionActivityView, sometimes behind an interstitial. The ad chain runs from
 * launchWithDialogAd to CaptionDialogAdCallback, which on a failed load calls launchTarget;
 * CaptionAdCallback then opens the target directly if its own load fails. All navigation goes
 * through AdManager.startActivityClearTop.
 */
package com.calmevik.gbversion.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.ads.AdManager;
import app.status.adapters.CaptionAdapter;
import ads.LayoutParamsHelper;
import counters.AdCounters;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class TextMainCaptionActivityView extends AppCompatActivity {
    public String caption;
    public String[] items;
    public RecyclerView recyclerView;
    public FrameLayout nativeLayout;
    public LinearLayout bannerNative;
    public ImageView backButton;
    public TextView titleText;
    /**
     * Set by both load callbacks to the loaded ad and cleared to null when a load fails.
     */
    public InterstitialAd interstitialAd;
    public RelativeLayout addContainer;

    /**
     * With network, status "on" and a non-empty getInterOtherAdUnit, an interstitial is loaded and
     * CaptionAdCallback handles the rest, starting dest itself on failure; in every other case
     * dest starts at once.
     */
    public final void launchTarget(Class<?> dest) {
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (!AdManager.getInterOtherAdUnit(this).equals("")) {
                InterstitialAd.load(this, AdManager.getInterOtherAdUnit(this), new AdRequest.Builder().build(), new CaptionAdCallback(this, dest));
                return;
            }
            AdManager.startActivityClearTop(this, dest);
        } else {
            AdManager.startActivityClearTop(this, dest);
        }
    }

    /**
     * Each path ends at TextCaptionActivityView: directly when offline, when status is not "on" or
     * when the getInterOther unit is empty, and otherwise through a non-cancelable loading dialog
     * and CaptionDialogAdCallback.
     */
    public final void launchWithDialogAd(Class<?> dest) {
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (AdManager.getInterOther(this).equals("")) {
                AdManager.startActivityClearTop(TextMainCaptionActivityView.this, TextCaptionActivityView.class);
                return;
            }
            Dialog dialogBox = new Dialog(TextMainCaptionActivityView.this);
            @SuppressLint("InflateParams") View viewD = LayoutInflater.from(TextMainCaptionActivityView.this).inflate(R.layout.adload_dialog, null);
            dialogBox.setContentView(viewD);
            dialogBox.setCancelable(false);
            dialogBox.show();
            // Makes the dialog window transparent so only the adload_dialog content shows;
            // requireNonNull throws if there is no window.
            Objects.requireNonNull(dialogBox.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            InterstitialAd.load(this, AdManager.getInterOther(this), new AdRequest.Builder().build(), new CaptionDialogAdCallback(this, dialogBox));
        } else {
            AdManager.startActivityClearTop(TextMainCaptionActivityView.this, TextCaptionActivityView.class);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caption);
        nativeLayout = findViewById(R.id.nativelay);
        bannerNative = findViewById(R.id.banner_native);
        addContainer = findViewById(R.id.addcontain);
        backButton =  findViewById(R.id.back);
        titleText = findViewById(R.id.titletext);
        // The on-screen back button goes through onBackPressed, so it counts toward the same click
        // limit as the system back.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        // The extra must be present, since caption is dereferenced just below.
        this.caption = intent.getStringExtra("CAPTION_HEADER");
        titleText.setText(this.caption);
        // Matching ignores case, so "Love" selects R.array.love; a value matching none of the
        // twelve names leaves items null, and that null is passed to CaptionAdapter.
        if (this.caption.equalsIgnoreCase("best")) {
            this.items = getResources().getStringArray(R.array.best);
        } else if (this.caption.equalsIgnoreCase("clever")) {
            this.items = getResources().getStringArray(R.array.clever);
        } else if (this.caption.equalsIgnoreCase("cool")) {
            this.items = getResources().getStringArray(R.array.cool);
        } else if (this.caption.equalsIgnoreCase("cute")) {
            this.items = getResources().getStringArray(R.array.cute);
        } else if (this.caption.equalsIgnoreCase("fitness")) {
            this.items = getResources().getStringArray(R.array.fitness);
        } else if (this.caption.equalsIgnoreCase("funny")) {
            this.items = getResources().getStringArray(R.array.funny);
        } else if (this.caption.equalsIgnoreCase("life")) {
            this.items = getResources().getStringArray(R.array.life);
        } else if (this.caption.equalsIgnoreCase("love")) {
            this.items = getResources().getStringArray(R.array.love);
        } else if (this.caption.equalsIgnoreCase("motivation")) {
            this.items = getResources().getStringArray(R.array.motivation);
        } else if (this.caption.equalsIgnoreCase("sad")) {
            this.items = getResources().getStringArray(R.array.sad);
        } else if (this.caption.equalsIgnoreCase("selfie")) {
            this.items = getResources().getStringArray(R.array.selfie);
        } else if (this.caption.equalsIgnoreCase("song")) {
            this.items = getResources().getStringArray(R.array.song);
        }
        this.recyclerView = findViewById(R.id.rv);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CaptionAdapter adapter = new CaptionAdapter(this, this.items);
        this.recyclerView.setAdapter(adapter);
        // With network and status "on", a rect banner flag of "false" plus a non-empty big native
        // unit shows a native ad in nativeLayout, and any other flag value loads a large banner
        // into bannerNative. With status off or no network, addContainer is set to full width and
        // wrapped height.
        if (AdManager.isNetworkAvailable(this)) {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (AdManager.isNetworkAvailable(this)) {
                    if (AdManager.getRectBannerFlag(this).equalsIgnoreCase("false")) {
                        if (!AdManager.getBigNativeColor(this).equalsIgnoreCase("")) {
                            // Only a twist flag of "true", in any case, resizes addContainer
                            // before the native ad is shown.
                            if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                                LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, addContainer);
                            }
                            AdManager.showNativeAdWithOptions(this, nativeLayout, bannerNative);
                            AdManager.nativeAd = null;
                            AdManager.showNativeAdWithOptions(this, nativeLayout, bannerNative);
                        }
                    } else {
                        AdManager.loadLargeBanner(this, bannerNative);
                    }
                }
            } else {
                addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        } else {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public final void onBackPressed() {
        // Counted before the check. Example: once adCount is at or above getAdSecond, the first
        // condition fails, so every later press takes launchWithDialogAd whatever clickCount is.
        AdCounters.clickCount++;
        // An interstitial is shown only when enabled and either limit has been reached
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")) {
            if (AdCounters.adCount < AdManager.getAdSecond(this) && AdCounters.clickCount < AdManager.getButtonClickCount(this)) {
                AdManager.startActivityClearTop(TextMainCaptionActivityView.this, TextCaptionActivityView.class);
            } else {
                launchWithDialogAd(TextCaptionActivityView.class);
            }
        } else {
            AdManager.startActivityClearTop(TextMainCaptionActivityView.this, TextCaptionActivityView.class);
        }
    }

    /**
     * Static callback used by launchTarget; it holds the activity and the target so the load
     * result acts on them.
     */
    public static final class CaptionAdCallback extends InterstitialAdLoadCallback {
        public final TextMainCaptionActivityView activity;
        public final Class targetClass;

        public CaptionAdCallback(TextMainCaptionActivityView activity, Class cls) {
            this.activity = activity;
            targetClass = cls;
        }

        @Override
        public final void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            // Set as soon as the ad arrives, whether or not the show call below runs.
            AdCounters.adShowing = true;
            // show(activity) runs only when the check against Lifecycle STARTED passes.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            // Attached after the show call; TextMainCaptionFullScreenCallback receives this
            // callback with its activity and target.
            activity.interstitialAd.setFullScreenContentCallback(new TextMainCaptionFullScreenCallback(CaptionAdCallback.this));
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError adError) {
            // A failed load still navigates: interstitialAd is cleared and the target opens
            // through startActivityClearTop.
            activity.interstitialAd = null;
            AdManager.startActivityClearTop(activity, targetClass);
        }
    }

    /**
     * Callback used by launchWithDialogAd; its target is fixed to TextCaptionActivityView in the
     * constructor.
     */
    public static final class CaptionDialogAdCallback extends InterstitialAdLoadCallback {
        public final TextMainCaptionActivityView activity;
        public final Dialog dialog;
        public final Class targetClass;

        public CaptionDialogAdCallback(TextMainCaptionActivityView activity, Dialog dlg) {
            this.activity = activity;
            dialog = dlg;
            this.targetClass = TextCaptionActivityView.class;
        }

        @Override
        public final void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            AdCounters.adShowing = true;
            // Dismissed before the lifecycle check, so the loading dialog closes even when the ad
            // is only kept.
            dialog.dismiss();
            // show(activity) runs only when the check against Lifecycle STARTED passes.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new TextMainCaptionDialogFullScreenCallback(CaptionDialogAdCallback.this));
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError adError) {
            activity.interstitialAd = null;
            dialog.dismiss();
            // The fallback is launchTarget, which may try a second interstitial from
            // getInterOtherAdUnit before opening TextCaptionActivityView directly.
            activity.launchTarget(targetClass);
        }
    }
}
