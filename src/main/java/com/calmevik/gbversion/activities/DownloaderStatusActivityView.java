/*
 * Shows one fragment container under four section tabs and returns to StatusActivity on back,
 * optionally after an interstitial ad. Tapping a tab stores its label in the static
 * selectedSection, highlights that tab, greys the other three and puts a fresh CreationFragment in
 * the container. Every tab uses the same fragment class, so selectedSection is the only thing that
 * differs between them. Back uses the AdCounters thresholds: loadAdWithDialogThenOpen loads one
 * unit behind a loading dialog through DialogOpenAdCallback. If that fails, loadAdThenOpen tries a
 * second unit through OpenAdCallback, and a failure there opens the target through
 * AdManager.startActivityClearTop.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import androidx.appcompat.app.AppCompatActivity;
import counters.AdCounters;
import app.ads.AdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import app.feed.CreationFragment;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class DownloaderStatusActivityView extends AppCompatActivity {
    public TextView instaIcon, fbIcon, whatsappIcon, trendingIcon;
    public RelativeLayout fbLayout, whatsappLayout, instaLayout, trendingLayout;
    /**
     * Most recently loaded ad; set by either load callback and cleared to null when a load fails.
     */
    public InterstitialAd interstitialAd;
    /**
     * Static, so it keeps its value across instances of this activity and can be read from
     * elsewhere without a reference.
     */
    public static String selectedSection = "Whatsapp";
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mystatus);
        fbLayout = findViewById(R.id.fb);
        instaLayout = findViewById(R.id.insta);
        whatsappLayout = findViewById(R.id.whtsapp);
        trendingLayout = findViewById(R.id.trending);
        whatsappIcon = findViewById(R.id.whtsapp_icon);
        instaIcon = findViewById(R.id.instaicon);
        fbIcon = findViewById(R.id.fb_icon);
        trendingIcon = findViewById(R.id.trending_icon);
        backButton = findViewById(R.id.back);


        // Reset on every creation so the label matches the default tab and first fragment, not
        // whatever tab was chosen on an earlier visit.
        selectedSection = "Whatsapp";
        Fragment fragment = new CreationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // Commits the initial fragment inline, in the same way as replaceFragment.
        transaction.commit();

        // Each tab listener follows the same order: it sets the label first, then restyles all
        // four tabs, then replaces the fragment, so the label already holds the new value when the
        // transaction runs.
        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSection = "Whatsapp";
                whatsappLayout.setBackground(getResources().getDrawable(R.drawable.selectedbg));
                fbLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                instaLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                trendingLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                whatsappIcon.setTextColor(getResources().getColor(R.color.white));
                instaIcon.setTextColor(getResources().getColor(R.color.black));
                fbIcon.setTextColor(getResources().getColor(R.color.black));
                trendingIcon.setTextColor(getResources().getColor(R.color.black));
                // A new fragment instance is created on every tap, even when the tapped tab is
                // already selected.
                replaceFragment(DownloaderStatusActivityView.this, new CreationFragment());
            }
        });
        instaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedSection = "Insta";
                instaLayout.setBackground(getResources().getDrawable(R.drawable.selectedbg));
                fbLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                whatsappLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                trendingLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                instaIcon.setTextColor(getResources().getColor(R.color.white));
                whatsappIcon.setTextColor(getResources().getColor(R.color.black));
                fbIcon.setTextColor(getResources().getColor(R.color.black));
                trendingIcon.setTextColor(getResources().getColor(R.color.black));
                replaceFragment(DownloaderStatusActivityView.this, new CreationFragment());
            }
        });
        fbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedSection = "Facebook";
                fbLayout.setBackground(getResources().getDrawable(R.drawable.selectedbg));
                whatsappLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                instaLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                trendingLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                fbIcon.setTextColor(getResources().getColor(R.color.white));
                instaIcon.setTextColor(getResources().getColor(R.color.black));
                whatsappIcon.setTextColor(getResources().getColor(R.color.black));
                trendingIcon.setTextColor(getResources().getColor(R.color.black));
                replaceFragment(DownloaderStatusActivityView.this, new CreationFragment());
            }
        });
        trendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedSection = "Trending";
                trendingLayout.setBackground(getResources().getDrawable(R.drawable.selectedbg));
                fbLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                instaLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                whatsappLayout.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                trendingIcon.setTextColor(getResources().getColor(R.color.white));
                instaIcon.setTextColor(getResources().getColor(R.color.black));
                fbIcon.setTextColor(getResources().getColor(R.color.black));
                whatsappIcon.setTextColor(getResources().getColor(R.color.black));
                replaceFragment(DownloaderStatusActivityView.this, new CreationFragment());
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               onBackPressed();
            }
        });

    }

    /**
     * Replaces whatever is in R.id.container; commit schedules the transaction on the main thread
     * and does not run it immediately.
     */
    public static void replaceFragment(DownloaderStatusActivityView activity, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // Shared static counter, raised before the threshold check in the same way as on the
        // player screen.
        AdCounters.clickCount++;
        // Only a case-insensitive "true" enables the ad path; otherwise StatusActivity opens
        // directly.
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")) {
            if (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this))
                loadAdWithDialogThenOpen(StatusActivity.class);
            else AdManager.startActivityClearTop(DownloaderStatusActivityView.this , StatusActivity.class);

        } else AdManager.startActivityClearTop(DownloaderStatusActivityView.this , StatusActivity.class);
    }

    /**
     * Second ad attempt, reached from DialogOpenAdCallback.onAdFailedToLoad; it uses the
     * getInterOtherAdUnit unit, shows no dialog, and opens activityClass on each path that cannot
     * load.
     */
    public final void loadAdThenOpen(Class<?> activityClass) {
        if (AdManager.isNetworkAvailable(DownloaderStatusActivityView.this) && AdManager.getStatus(DownloaderStatusActivityView.this).equalsIgnoreCase("on")) {
            if (AdManager.getInterOtherAdUnit(this).equals("")) AdManager.startActivityClearTop(DownloaderStatusActivityView.this, activityClass);
            else {
                String adUnit = AdManager.getInterOtherAdUnit(this);
                InterstitialAd.load(this, adUnit, new AdRequest.Builder().build(), new OpenAdCallback(this, activityClass));}
        } else AdManager.startActivityClearTop(DownloaderStatusActivityView.this, activityClass);

    }

    /**
     * First ad attempt on back; every path that does not load an ad opens StatusActivity, and
     * DialogOpenAdCallback targets StatusActivity too.
     */
    public final void loadAdWithDialogThenOpen(Class<?> activityClass) {

        if (AdManager.isNetworkAvailable(DownloaderStatusActivityView.this) && AdManager.getStatus(DownloaderStatusActivityView.this).equalsIgnoreCase("on")) {
            // An empty unit id from getInterOther means no ad is configured, so navigation happens
            // without a load.
            if (AdManager.getInterOther(this).equals("")) AdManager.startActivityClearTop(DownloaderStatusActivityView.this, StatusActivity.class);
            else {
                final Dialog adloadDialog = new Dialog(DownloaderStatusActivityView.this);
                LayoutInflater factory = LayoutInflater.from(DownloaderStatusActivityView.this);
                final View view = factory.inflate(R.layout.adload_dialog, null);
                adloadDialog.setContentView(view);
                // The dialog cannot be cancelled, so only DialogOpenAdCallback closes it, on both
                // success and failure.
                adloadDialog.setCancelable(false);
                adloadDialog.show();
                Window window = adloadDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                String adUnit = AdManager.getInterOther(this);
                InterstitialAd.load(this, adUnit, new AdRequest.Builder().build(), new DialogOpenAdCallback(this, adloadDialog));
            }
        } else AdManager.startActivityClearTop(DownloaderStatusActivityView.this , StatusActivity.class);


    }

    // Ad callback classes
    public static final class OpenAdCallback extends InterstitialAdLoadCallback {
        /**
         * Activity that receives the ad and performs the navigation.
         */
        final DownloaderStatusActivityView activity;
        /**
         * Destination opened when the load fails.
         */
        final Class<?> targetClass;

        public OpenAdCallback(DownloaderStatusActivityView activity, Class<?> targetClass) {
            this.activity = activity;
            this.targetClass = targetClass;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            // The shared flag is set as soon as an ad exists, whether or not it is shown below.
            AdCounters.adShowing = true;
            // show only while the activity is at least started
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // Below STARTED, the ad is stored but not shown.
                activity.interstitialAd.show(activity);
            }
            // The full-screen callback is attached after the show call and receives this load
            // callback, which carries targetClass.
            activity.interstitialAd.setFullScreenContentCallback(new DownloaderStatusFullScreenCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.interstitialAd = null;
            // No ad is available, so navigation happens at once; this is the end of the fallback
            // chain.
            AdManager.startActivityClearTop(activity, targetClass);
        }
    }

    /**
     * Load callback for loadAdWithDialogThenOpen; it owns the loading dialog and dismisses it on
     * both outcomes.
     */
    public static final class DialogOpenAdCallback extends InterstitialAdLoadCallback {
        final DownloaderStatusActivityView activity;
        final Dialog dialog;
        final Class<?> targetClass;

        public DialogOpenAdCallback(DownloaderStatusActivityView activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
            // The target is fixed to StatusActivity here rather than taken from a constructor
            // argument.
            this.targetClass = StatusActivity.class;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            AdCounters.adShowing = true;
            // Dismissed before showing so the dialog does not stay over the activity.
            dialog.dismiss();
            // show only while the activity is at least started
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new DownloaderStatusDialogFullScreenCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.interstitialAd = null;
            dialog.dismiss();
            // Falls back to a second load with the other unit, so there are at most two attempts
            // before StatusActivity opens.
            activity.loadAdThenOpen(targetClass);
        }
    }


}
