/*
 * Lists the files in a Downloads subfolder chosen by DownloaderStatusActivityView.selectedSection
 * and shows them through DownloadedStatusAdapter. It also places a medium native ad and, when
 * enabled, a rectangle banner. Back presses go through onBackPressed. Once the click or time
 * thresholds are met, that calls showAdDialogThenNavigate, which loads an interstitial behind a
 * non-cancelable dialog. If that load fails, StatusAdFlowCallback tries loadAdThenNavigate with
 * the other ad unit. Every no-ad or failed path returns to DownloaderStatusActivityView with
 * startActivityClearTop. The two callbacks share the activity's interstitialAd field and set
 * AdCounters.adShowing on load.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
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

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.io.File;
import java.util.ArrayList;

import app.status.adapters.DownloadedStatusAdapter;
import app.ads.AdManager;
import ads.LayoutParamsHelper;
import counters.AdCounters;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ShowMyStatusActivity extends AppCompatActivity {
    public RecyclerView statusRecyclerView;
    public ImageView backButton;
    /**
     * Snapshot of the folder listing taken once in onCreate and handed to the adapter. Nothing
     * here reloads it later.
     */
    public ArrayList<File> statusFiles;
    public TextView emptyText;
    public RelativeLayout addContainer;
    public LinearLayout bannerContainer;
    public FrameLayout nativeDetailContainer;
    public InterstitialAd interstitialAd;
    public LinearLayout nativeBannerContainer;

    /**
     * Second stage with no dialog. It navigates to targetClass directly when the device is
     * offline, ads are off or the unit id is empty. If the load fails, StatusAdCallback also
     * navigates to targetClass.
     */
    public final void loadAdThenNavigate(final Class<?> targetClass) {
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on") && !AdManager.getInterOtherAdUnit(this).equals("")) {
            String adUnitId = AdManager.getInterOtherAdUnit(this);
            AdRequest ad = new AdRequest.Builder().build();
            InterstitialAd.load(this, adUnitId, ad, new StatusAdCallback(this, targetClass));
        } else {
            AdManager.startActivityClearTop(ShowMyStatusActivity.this, targetClass);
        }
    }

    /**
     * The no-ad branch here and StatusAdFlowCallback, through its fixed field, both lead to
     * DownloaderStatusActivityView.
     */
    public final void showAdDialogThenNavigate(final Class<?> targetClass) {
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on") && !AdManager.getInterOther(this).equals("")) {
            final Dialog dialog = new Dialog(ShowMyStatusActivity.this);
            View view = LayoutInflater.from(ShowMyStatusActivity.this).inflate(R.layout.adload_dialog, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            String adUnitId = AdManager.getInterOther(ShowMyStatusActivity.this);
            AdRequest ad = new AdRequest.Builder().build();
            InterstitialAd.load(ShowMyStatusActivity.this, adUnitId, ad, new StatusAdFlowCallback(ShowMyStatusActivity.this, dialog));
        } else {
            AdManager.startActivityClearTop(ShowMyStatusActivity.this, DownloaderStatusActivityView.class);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_mystatus);
        statusRecyclerView = findViewById(R.id.rv);
        backButton = findViewById(R.id.back);
        bannerContainer = findViewById(R.id.banner_container);
        addContainer = findViewById(R.id.addcontain);
        nativeDetailContainer = findViewById(R.id.native_detail);
        nativeBannerContainer = findViewById(R.id.banner_native);
        emptyText = findViewById(R.id.txt_novideo);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        statusFiles = new ArrayList<>();
        // The path is the public Downloads directory plus "/GB Version/" plus the selected
        // section. listFiles returns null when that path is not a readable directory, which is
        // handled in the else branch below. Entries keep the order listFiles returns, with no
        // sorting.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/GB Version/" + DownloaderStatusActivityView.selectedSection).listFiles();

        if (files != null) {
            for (File file : files) {
                statusFiles.add(file);
            }
            // For an empty folder the adapter is still attached with an empty list. The empty text
            // is shown, and the list's visibility is left as the layout sets it.
            if (files.length == 0) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
                statusRecyclerView.setVisibility(View.VISIBLE);
            }
            // Show the collected files in the list
            statusRecyclerView.setLayoutManager(new LinearLayoutManager(ShowMyStatusActivity.this));
            DownloadedStatusAdapter downloadedStatusAdapter = new DownloadedStatusAdapter(ShowMyStatusActivity.this, statusFiles);
            statusRecyclerView.setAdapter(downloadedStatusAdapter);
        } else {
            // Handle the case when no files are found
            emptyText.setVisibility(View.VISIBLE);
        }
        // ---------------------------------------------Native Ad Handle ----------------------------------
        if (!AdManager.isNetworkAvailable(this)) {
            // Offline, the ad container is only resized to full width and wrap-content height, and
            // no ad is requested.
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (AdManager.isNetworkAvailable(ShowMyStatusActivity.this)) {
                if (!AdManager.getBigNativeColor(ShowMyStatusActivity.this).equalsIgnoreCase("")) {
                    if (AdManager.getTwistFlag(ShowMyStatusActivity.this).equalsIgnoreCase("true")) {
                        // With the twist flag set to "true", the same full-width, wrap-content
                        // size is applied through LayoutParamsHelper before the ad is placed.
                        LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, addContainer);
                    }
                    AdManager.showMediumNativeAd(ShowMyStatusActivity.this, nativeDetailContainer, nativeBannerContainer);
                    // Clear the cached native ad and load it again
                    AdManager.secondNativeAd = null;
                    AdManager.showMediumNativeAd(ShowMyStatusActivity.this, nativeDetailContainer, nativeBannerContainer);
                }
            }
        } else {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // ------------------------------------------------------------------------------------------------------------
        // Load the banner when ads are on and the banner is enabled
        if (AdManager.isNetworkAvailable(ShowMyStatusActivity.this) && AdManager.getStatus(ShowMyStatusActivity.this).equalsIgnoreCase("on")) {
            if (!AdManager.getBannerSetting(ShowMyStatusActivity.this).equalsIgnoreCase("")) {
                // With no braces, only the banner load depends on this flag. The banner also needs
                // a network, ads "on" and a non-empty banner setting.
                if (AdManager.getDuplicateNativeFlag(ShowMyStatusActivity.this).equalsIgnoreCase("true"))
                    AdManager.loadRectangleBanner(ShowMyStatusActivity.this, bannerContainer);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // This press counts before the check. For example, with a click limit of 2 and one earlier
        // press, this press reaches 2 and shows the ad even when adCount is below getAdSecond.
        AdCounters.clickCount++;
        // Show an interstitial once enough time has passed or enough clicks were made
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")
                && (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this))) {
            showAdDialogThenNavigate(DownloaderStatusActivityView.class);
        } else {
            // This path does not finish the activity; it navigates back to the status screen with
            // clear-top.
            AdManager.startActivityClearTop(ShowMyStatusActivity.this, DownloaderStatusActivityView.class);
        }
    }

    /**
     * Load callback for loadAdThenNavigate. It keeps the caller's target so a failed load still
     * navigates there.
     */
    public static final class StatusAdCallback extends InterstitialAdLoadCallback {
        public final ShowMyStatusActivity outer;
        public final Class targetClass;

        public StatusAdCallback(ShowMyStatusActivity activity, Class targetClass) {
            outer = activity;
            this.targetClass = targetClass;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError adError) {
            outer.interstitialAd = null;
            // A failed load navigates instead of staying on this screen, so back never ends at a
            // dead end.
            AdManager.startActivityClearTop(outer, targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd loadedAd) {
            outer.interstitialAd = loadedAd;
            // The flag is set on load even when the activity is below STARTED and the ad is
            // therefore not shown.
            AdCounters.adShowing = true;
            // Show the ad only while the activity is at least started
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                outer.interstitialAd.show(outer);
            }
            // The full-screen callback receives this load callback and is attached after show()
            // has been called.
            outer.interstitialAd.setFullScreenContentCallback(new ShowMyStatusOpenCallback(this));
        }
    }

    /**
     * Load callback for the dialog stage. It dismisses the dialog in both outcomes, and its target
     * is fixed rather than passed in.
     */
    public static final class StatusAdFlowCallback extends InterstitialAdLoadCallback {
        public final ShowMyStatusActivity outer;
        public final Dialog dialog;
        public final Class targetClass = DownloaderStatusActivityView.class;

        public StatusAdFlowCallback(ShowMyStatusActivity activity, Dialog dialog) {
            outer = activity;
            this.dialog = dialog;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError adError) {
            outer.interstitialAd = null;
            dialog.dismiss();
            // Falls back to the other ad unit, still aiming at DownloaderStatusActivityView.
            outer.loadAdThenNavigate(targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd loadedAd) {
            outer.interstitialAd = loadedAd;
            AdCounters.adShowing = true;
            // The dialog is dismissed before the ad is shown, so it cannot stay above the
            // interstitial.
            dialog.dismiss();
            // Show the ad only while the activity is at least started
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                outer.interstitialAd.show(outer);
            }
            outer.interstitialAd.setFullScreenContentCallback(new ShowMyStatusLaunchCallback(this));
        }
    }
}
