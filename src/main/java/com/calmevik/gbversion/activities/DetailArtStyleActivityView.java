/*
 * Pages through the art style strings and sends back navigation to WaStylistActivity, optionally
 * behind an interstitial ad. onCreate starts LoadArtStylesTask, which reads the string array off
 * the main thread and only then attaches ArtStylePagerAdapter, whose pages read that shared array.
 * onCreate also picks a banner, a native ad or no ad from AdManager settings. Back navigation goes
 * through navigateWithLoadingAd, whose failure path falls back to navigateWithOptionalAd, which
 * opens the target directly if its own load fails.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.ads.AdManager;
import fragments.ArtStyleFragment;

import ads.DetailArtAdLoader;
import ads.LayoutParamsHelper;
import ads.DetailArtAdHolder;

import counters.AdCounters;

import adclient.AdSdkContext;
import adclient.AdSdkHolder;

import adhelper.AdErrorHelper;
import adhelper.AdRequestHelper;

import adclient.AdError;
import adclient.AdErrorWrapper;
import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderSdk;
import adinternal.AdRequestParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import adinternal.AdLog;
import adinternal.NativeAdCallbackWrapper;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class DetailArtStyleActivityView extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public static final int INITIAL_PAGE;
    /**
     * Written by LoadArtStylesTask on a background thread and read by the pager adapter; it stays
     * null until the task finishes, so the adapter is created only in onPostExecute.
     */
    public String[] artStyles;
    public RelativeLayout addContainer;
    public LinearLayout bannerNativeContainer;
    public ImageView backButton;
    public FrameLayout nativeDetailContainer;
    /**
     * Set by both load callbacks: null after a failed load, the loaded ad otherwise.
     */
    public InterstitialAd interstitialAd;

    /**
     * Opens the target directly when there is no network, the status is not "on" or this ad unit
     * is empty; otherwise it loads an interstitial and InterstitialAdCallback handles the result.
     */
    public final void navigateWithOptionalAd(Class<?> activityClass) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            AdManager.startActivityClearTop(this, activityClass);
            return;
        }
        String adUnitId = AdManager.getInterOtherAdUnit(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdCallback(this, activityClass));
    }

    /**
     * Uses the same guard as navigateWithOptionalAd but a different ad unit, and shows a blocking
     * dialog while the ad loads.
     */
    public final void navigateWithLoadingAd(Class<?> activityClass) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            AdManager.startActivityClearTop(this, activityClass);
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
        // Not cancelable, so the user cannot dismiss it mid-load; both LoadingAdCallback outcomes
        // dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        String adUnitId = AdManager.getInterOther(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, adUnitId, adRequest, new LoadingAdCallback(this, dialog, activityClass));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artdetail);
        backButton = findViewById(R.id.back);
        ((TextView) findViewById(R.id.tittle)).setText(getString(R.string.title_arts));
        // Started before the ad setup below; the pager is wired up only when the task completes.
        new LoadArtStylesTask().execute(new Integer[0]);
        nativeDetailContainer = findViewById(R.id.native_detail);
        bannerNativeContainer = findViewById(R.id.banner_native);
        addContainer = findViewById(R.id.addcontain);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        // When there is no network, or when the status is not "on", the ad container is reset to
        // full width and wrap-content height and no ad loads.
        if (!AdManager.isNetworkAvailable(this)) {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (!AdManager.isNetworkAvailable(this)) {
                return;
            }
            // Any banner flag value other than "false" (case ignored) loads a banner and ends
            // onCreate. The native path runs only when the flag is "false" and the small native
            // unit is non-empty.
            if (!AdManager.getRectBannerFlag(this).equalsIgnoreCase("false")) {
                AdManager.loadBanner(this, bannerNativeContainer);
                return;
            } else if (!AdManager.getSmallNativeColor(this).equalsIgnoreCase("")) {
                if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                    LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, addContainer);
                }
                AdManager.showMediumNativeAd(this, nativeDetailContainer, bannerNativeContainer);
                AdManager.secondNativeAd = null;
                String adUnitId = AdManager.getSmallNativeColor(this);
                AdSdkContext sdkContext = AdSdkHolder.instance.sdkContext;
                AdRequestParams requestParams = AdRequestHelper.createParams(sdkContext);
                AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderSdk(sdkContext, this, adUnitId, requestParams).create(this, false);
                DetailArtAdHolder nativeAdListener = new DetailArtAdHolder();
                // A failure to attach either listener is logged and skipped, so the load still
                // goes ahead.
                try {
                    loaderBuilder.addNativeAdListener(new NativeAdCallbackWrapper(nativeAdListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }
                DetailArtAdLoader listener = new DetailArtAdLoader(this);
                try {
                    loaderBuilder.setAdListener(new AdListenerWrapper(listener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                // If building the loader fails, an AdLoader wrapping the error is used instead, so
                // loadAd below still runs on a non-null loader.
                try {
                    adLoader = new AdLoader(this, loaderBuilder.build());
                } catch (RemoteException e) {
                    AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new AdErrorWrapper(error));
                }
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } else {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public final void onBackPressed() {
        // The counter rises before the check, so this press counts. The ad path needs the back
        // flag to be "true" and either threshold reached: with getAdSecond 30, getButtonClickCount
        // 3 and adCount 10, clickCount rising from 2 to 3 makes 3 < 3 false, so
        // navigateWithLoadingAd runs.
        AdCounters.clickCount++;
        // An interstitial is shown only once enough time has passed or enough clicks were made
        if (!AdManager.getInterBackColor(this).equalsIgnoreCase("true") || AdCounters.adCount < AdManager.getAdSecond(this) && AdCounters.clickCount < AdManager.getButtonClickCount(this)) {
            AdManager.startActivityClearTop(this, WaStylistActivity.class);
        } else {
            navigateWithLoadingAd(WaStylistActivity.class);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through the same back logic, and the superclass result is still
        // returned afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The three page-change callbacks are required by the listener interface registered in
     * onPostExecute; none of them acts on a page change.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Non-static, so it reads the activity's artStyles field on each call; fragments are requested
     * on demand, one per style string.
     */
    public final class ArtStylePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        @Override
        public final androidx.fragment.app.Fragment getItem(int position) {
            // The position indexes artStyles directly; getCount() reports its length, which keeps the
            // position in range.
            String style = artStyles[position];
            androidx.fragment.app.Fragment fragment = new ArtStyleFragment();
            Bundle args = new Bundle();
            // The style string is the only data passed to each page, under the key "style".
            args.putString("style", style);
            fragment.setArguments(args);
            return fragment;
        }

        public ArtStylePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            // Safe to call only after artStyles is set, which holds because the adapter is
            // attached in onPostExecute.
            return artStyles.length;
        }
    }

    /**
     * doInBackground fills the field off the main thread; onPostExecute then runs on the main
     * thread, where view lookup and adapter setup are allowed.
     */
    public final class LoadArtStylesTask extends AsyncTask<Integer, Void, Void> {
        @Override
        public final Void doInBackground(Integer... params) {
            // The execute arguments are ignored; only the string array resource is loaded.
            artStyles = getResources().getStringArray(R.array.art_style);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            ViewPager viewPager = findViewById(R.id.pgrArtDetailId);
            ArtStylePagerAdapter pagerAdapter = new ArtStylePagerAdapter(getSupportFragmentManager());
            viewPager.setOnPageChangeListener(DetailArtStyleActivityView.this);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setPageMargin(20);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    static {
        INITIAL_PAGE = 0;
    }

    /**
     * Carries the activity and target class. A failed load navigates directly; a loaded ad is
     * shown and given a full-screen callback built from this object.
     */
    public static final class InterstitialAdCallback extends InterstitialAdLoadCallback {
        public final DetailArtStyleActivityView owner;
        public final Class<?> targetClass;

        public InterstitialAdCallback(DetailArtStyleActivityView owner, Class<?> targetClass) {
            this.owner = owner;
            this.targetClass = targetClass;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // A failed load clears the stored ad and opens the target with no further attempt.
            owner.interstitialAd = null;
            AdManager.startActivityClearTop(owner, targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            owner.interstitialAd = interstitialAd;
            // The flag is set as soon as the ad loads, whether or not the show call below is
            // reached.
            AdCounters.adShowing = true;
            // The ad is shown only while the activity is at least STARTED; otherwise it stays in
            // interstitialAd without being displayed here.
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                owner.interstitialAd.show(owner);
            }
            owner.interstitialAd.setFullScreenContentCallback(new DetailArtStyleRetryListener(this));
        }
    }

    /**
     * Used behind the loading dialog. On failure it dismisses the dialog and tries again through
     * navigateWithOptionalAd, which uses the other ad unit.
     */
    public static final class LoadingAdCallback extends InterstitialAdLoadCallback {
        public final DetailArtStyleActivityView owner;
        public final Dialog dialog;
        public final Class<?> targetClass;

        public LoadingAdCallback(DetailArtStyleActivityView owner, Dialog dialog, Class<?> targetClass) {
            this.owner = owner;
            this.dialog = dialog;
            this.targetClass = targetClass;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            owner.interstitialAd = null;
            dialog.dismiss();
            owner.navigateWithOptionalAd(targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            owner.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // The dialog is dismissed before the lifecycle check, so it closes even when the ad is
            // not shown.
            dialog.dismiss();
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                owner.interstitialAd.show(owner);
            }
            // Unlike InterstitialAdCallback, this path passes itself to DetailArtStyleListener
            // instead of the retry listener.
            owner.interstitialAd.setFullScreenContentCallback(new DetailArtStyleListener(this));
        }
    }
}
