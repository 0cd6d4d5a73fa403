/*
 * Hosts the trending screen built around MainMenuFragment and runs the back-button interstitial
 * flow. onBackPressed either finishes or calls closeWithLoadingDialog. That method loads one ad
 * unit behind a non-cancelable dialog and falls back to closeScreen with a second unit on failure.
 * Every successful load passes through showAdThenClose. The nested load callbacks and the separate
 * full-screen callbacks share the activity's interstitialAd field and the static AdCounters, and
 * every path ends in finish().
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.io.File;

import app.ads.AdManager;
import app.common.AppConstants;
import app.common.DownloadDialogHolder;
import app.feed.MainMenuFragment;
import counters.AdCounters;

/**
 * The trending screen: captures the launch intent, loads preferences, adds MainMenuFragment to its
 * container on first creation and creates the app folders. Back may show an interstitial first.
 */
public class TiktikStatusActivity extends AppCompatActivity {
    /**
     * Static, so onStart can still read it after setIntent(null) has cleared the activity's own
     * intent.
     */
    public static Intent launchIntent;
    /**
     * Static and overwritten only when it is null, empty or "null", so a non-empty value already
     * present is kept.
     */
    public static String token;
    public MainMenuFragment mainFragment;
    public View rootView;
    /**
     * Holds the ad from showAdThenClose until onAdShowedFullScreenContent sets it back to null; a
     * failed load also nulls it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.title_search));
        // Inflated with a null parent, so the layout params on the root of fragment_trenging are
        // not applied from a parent.
        rootView = getLayoutInflater().inflate(R.layout.fragment_trenging, null);
        setContentView(rootView);
        // The intent is kept in a static and then cleared from the activity, so later readers use
        // launchIntent and getIntent() returns null.
        launchIntent = getIntent();
        setIntent(null);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        String folder = AppConstants.appFolder;
        // AppConstants.prefs must be set before MainMenuFragment is added below, because that
        // fragment and VideoTouchListener read it.
        AppConstants.prefs = getSharedPreferences("pref_name", MODE_PRIVATE);
        AppConstants.prefs.getString("u_id", "");
        AppConstants.prefs.getString("u_name", "");
        AppConstants.prefs.getString("u_pic", "");

        // The stored token, or "null" if none is stored, replaces a missing, empty or "null"
        // value.
        if (token == null || token.equals("") || token.equals("null"))
            token = AppConstants.prefs.getString("device_token", "null");
        // On recreation the fragment manager restores the child, so adding it only on a fresh
        // start avoids a second MainMenuFragment. The restored one is taken as the first fragment
        // in the list.
        if (savedInstanceState == null) {
            mainFragment = new MainMenuFragment();
            FragmentTransaction beginTransaction =
                    getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.container, mainFragment);
            beginTransaction.commit();
            findViewById(R.id.container)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        } else {
            // Precondition: the first restored fragment is the MainMenuFragment; any other
            // fragment at index 0 makes this cast throw ClassCastException.
            mainFragment = (MainMenuFragment) getSupportFragmentManager().getFragments().get(0);
        }
        // Runs on every onCreate, fresh or recreated, after prefs has been set.
        DownloadDialogHolder.createDirectory(AppConstants.appFolder);
        DownloadDialogHolder.createDirectory(AppConstants.mediaFolder);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        Context context = this;
        // Glide's in-memory cache is cleared before the cache directory on disk is removed.
        com.bumptech.glide.Glide.get(context).clearMemory();
        try {
            // The cache directory itself is deleted along with its contents; any exception is only
            // logged.
            deleteRecursive(context.getCacheDir());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (launchIntent != null) {
            String type = launchIntent.getStringExtra("type");
            // The type extra is compared case-insensitively, so "Message" also matches.
            if (type != null && type.equalsIgnoreCase("message"))
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                    }
                }, 2000);
        }
    }

    /**
     * Deletes depth-first and stops at the first failure, leaving the remaining entries in place.
     * A null or missing path returns false. file.list() can return null on an I/O error, which
     * would make the loop throw.
     */
    public static boolean deleteRecursive(File file) {
        boolean success = false;
        // Children are deleted before the directory itself, because File.delete() removes only an
        // empty directory.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (String fileName : children) {
                success = deleteRecursive(new File(file, fileName));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            // A plain file is deleted directly, and File.delete()'s result is returned as is.
            return file.delete();
        } else {
            return false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to every fragment of the activity's fragment manager.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // Every fragment receives every result, whichever one started the request, so each
            // fragment has to check requestCode itself.
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back counts as a click. With the back ad on ("INTER_back" is "true") and the time or click
     * threshold reached, an interstitial is shown before the screen closes.
     */
    @Override
    public final void onBackPressed() {
        // The press is counted before the check, so it adds to the threshold: with clickCount at 2
        // and getButtonClickCount at 3, this press brings it to 3 and takes the ad path.
        AdCounters.clickCount++;
        // One threshold is enough. If the back-ad flag is anything other than "true" (in any
        // case), the screen closes without an ad.
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")
                && (AdCounters.adCount >= AdManager.getAdSecond(this)
                || AdCounters.clickCount >= AdManager.getButtonClickCount(this))) {
            closeWithLoadingDialog();
        } else {
            finish();
        }
    }

    // Loads an interstitial behind a loading dialog, then closes the screen.
    public final void closeWithLoadingDialog() {
        // No network, a status other than "on", or an empty inter-other unit each close the screen
        // at once, with no dialog.
        if (!AdManager.isNetworkAvailable(this)
                || !AdManager.getStatus(this).equalsIgnoreCase("on")
                || AdManager.getInterOther(this).equals("")) {
            finish();
            return;
        }
        Dialog loadingDialog = new Dialog(this);
        loadingDialog.setContentView(LayoutInflater.from(this).inflate(
                R.layout.adload_dialog, null));
        // Not cancelable, so back cannot close it while the load runs; only the load callbacks
        // dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The callback receives the dialog so that it can dismiss it on both success and failure.
        InterstitialAd.load(this, AdManager.getInterOther(this), new AdRequest.Builder().build(),
                new TiktikStatusDialogAdCallback(this, loadingDialog));
    }

    // Second attempt, with the other ad unit and no dialog; the screen closes when no ad comes.
    public final void closeScreen() {
        // The same gate as closeWithLoadingDialog, but it checks getInterOtherAdUnit, the unit
        // this fallback loads.
        if (!AdManager.isNetworkAvailable(this)
                || !AdManager.getStatus(this).equalsIgnoreCase("on")
                || AdManager.getInterOtherAdUnit(this).equals("")) {
            finish();
            return;
        }
        // No dialog is shown here, because TiktikStatusDialogAdCallback has already dismissed its
        // dialog before calling this.
        InterstitialAd.load(this, AdManager.getInterOtherAdUnit(this), new AdRequest.Builder().build(),
                new TiktikStatusAdCallback(this));
    }

    /**
     * Load callback of closeWithLoadingDialog: dismisses the dialog either way; a failure tries
     * closeScreen, a loaded ad is shown (TiktikStatusDialogFullScreenCallback closes the screen after it).
     */
    public static final class TiktikStatusDialogAdCallback extends InterstitialAdLoadCallback {
        public final TiktikStatusActivity activity;
        public final Dialog dialog;

        public TiktikStatusDialogAdCallback(TiktikStatusActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            // Cleared before the fallback so that a failed load leaves no earlier ad reference
            // behind.
            activity.interstitialAd = null;
            dialog.dismiss();
            // Only this failure falls back; a failure in TiktikStatusAdCallback finishes instead,
            // so at most two loads happen per back press.
            activity.closeScreen();
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            dialog.dismiss();
            // The full-screen callback keeps this load callback as its host, which gives it the
            // activity and the dialog.
            activity.showAdThenClose(ad, new TiktikStatusDialogFullScreenCallback(this));
        }
    }

    /**
     * Load callback of closeScreen: a failure closes the screen, a loaded ad is shown
     * (TiktikStatusFullScreenCallback closes the screen after it).
     */
    public static final class TiktikStatusAdCallback extends InterstitialAdLoadCallback {
        public final TiktikStatusActivity activity;

        public TiktikStatusAdCallback(TiktikStatusActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            activity.interstitialAd = null;
            // Final attempt, with no further fallback.
            activity.finish();
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            activity.showAdThenClose(ad, new TiktikStatusFullScreenCallback(this));
        }
    }

    // Shows a loaded ad while the screen is at least started; otherwise the screen closes at once.
    public final void showAdThenClose(InterstitialAd ad, com.google.android.gms.ads.FullScreenContentCallback callback) {
        // An ad that finishes loading after the activity has dropped below STARTED is never shown;
        // the screen just finishes.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            finish();
            return;
        }
        // Stored before show(), so the reference exists until onAdShowedFullScreenContent clears
        // it.
        interstitialAd = ad;
        // Only the dismissal callbacks set this back to false; the failed-to-show paths leave it
        // true.
        AdCounters.adShowing = true;
        // The callback is attached before show() so that no full-screen event arrives without it.
        ad.setFullScreenContentCallback(callback);
        ad.show(this);
    }
}
