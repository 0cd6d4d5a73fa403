/*
 * Shows a swipeable series of styled versions of a passed-in text, surrounded by ads chosen from
 * AdManager settings. onCreate picks the ad layout, reads position, text and size from the
 * launching intent, then starts LoadTextStylesTask. That task reads the style strings off the main
 * thread and only afterwards attaches TextStylePagerAdapter, so the adapter never reads textStyles
 * before they exist. Back presses count toward an interstitial threshold. showAdThenGoToMain loads
 * that interstitial behind a blocking dialog, and if loading fails the dialog callback retries
 * through navigateWithAd with a second ad unit.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

import ads.LayoutParamsHelper;
import ads.TextStyleAdHolder;
import ads.TextStyleAdLoader;
import app.ads.AdManager;
import counters.AdCounters;
import fragments.TextStyleFragment;

import adclient.AdError;
import adclient.AdErrorWrapper;
import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderSdk;
import adclient.AdSdkContext;
import adclient.AdSdkHolder;
import adhelper.AdErrorHelper;
import adhelper.AdRequestHelper;
import adinternal.AdLog;
import adinternal.AdRequestParams;
import adinternal.NativeAdCallbackWrapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class TextStyleDetailActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public InterstitialAd interstitialAd;
    public LinearLayout bannerNative;
    public FrameLayout nativeDetail;
    public TextView titleView;
    public ImageView backButton;
    public RelativeLayout addContainer;
    /**
     * Style strings from R.array.text_styles; null until LoadTextStylesTask has run
     * doInBackground.
     */
    public String[] textStyles;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Index of the first style to show, taken from the "position" extra; every page index is
     * offset by it.
     */
    public int position = DEFAULT_POSITION;
    public String text;
    /**
     * Exclusive upper bound on style indices, from the "size" extra (0 if missing); the pager
     * shows size minus position pages.
     */
    public int size;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textdetail);
        titleView = findViewById(R.id.tittle);
        backButton = findViewById(R.id.back);
        nativeDetail = findViewById(R.id.native_detail);
        bannerNative = findViewById(R.id.banner_native);
        addContainer = findViewById(R.id.addcontain);


        // With network and status "on", a banner goes into bannerNative unless the rect-banner
        // flag is "false". In that case, if the small-native setting is non-empty, a medium native
        // ad is shown and a further native ad is requested. Without network, or with status not
        // "on", addContainer is given full width and wrap-content height instead.
        if (AdManager.isNetworkAvailable(this)) {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (AdManager.isNetworkAvailable(TextStyleDetailActivity.this)) {
                    if (!AdManager.getRectBannerFlag(this).equalsIgnoreCase("false")) {
                        AdManager.loadBanner(TextStyleDetailActivity.this, bannerNative);
                    } else {
                        if (!AdManager.getSmallNativeColor(this).equalsIgnoreCase("")) {
                            if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                                LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, addContainer);
                            }
                            AdManager.showMediumNativeAd(TextStyleDetailActivity.this, nativeDetail, bannerNative);
                            AdManager.secondNativeAd = null;

                            // Builds the native ad loader and requests an ad
                            String adUnitId = AdManager.getSmallNativeColor(this);
                            AdSdkContext sdkContext = AdSdkHolder.instance.sdkContext;
                            AdRequestParams requestParams = AdRequestHelper.createParams(sdkContext);
                            AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderSdk(sdkContext, this, adUnitId, requestParams).create(this, false);
                            TextStyleAdHolder nativeAdListener = new TextStyleAdHolder();
                            try {
                                // A RemoteException here is only logged, so the loader is still
                                // built, just without this native ad listener attached.
                                loaderBuilder.addNativeAdListener(new NativeAdCallbackWrapper(nativeAdListener));
                            } catch (RemoteException e) {
                                AdLog.warn("Failed to add google native ad listener", e);
                            }
                            TextStyleAdLoader adListener = new TextStyleAdLoader(this);
                            try {
                                loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
                            } catch (RemoteException e) {
                                AdLog.warn("Failed to set AdListener.", e);
                            }
                            AdLoader adLoader;
                            try {
                                // If building fails, an AdLoader wrapping the error is created
                                // instead, so loadAd below still runs on a non-null loader.
                                adLoader = new AdLoader(this, loaderBuilder.build());
                            } catch (RemoteException e) {
                                AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                                adLoader = new AdLoader(this, new AdErrorWrapper(error));
                            }
                            adLoader.loadAd(new AdRequest.Builder().build());
                        }
                    }

                }
            } else {
                addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        titleView.setText(getString(R.string.title_text));
        Intent intent = getIntent();
        // Missing extras fall back to 0 for position and size, and to null for text.
        this.position = intent.getIntExtra("position", DEFAULT_POSITION);
        this.text = intent.getStringExtra("text");
        this.size = intent.getIntExtra("size", 0);
        // The pager is set up in onPostExecute on the main thread, after the styles have been
        // read.
        new LoadTextStylesTask().execute();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // The count is raised before the check, so this press counts: with a threshold of 3 and
        // two earlier presses, this third press reaches 3 and takes the ad path.
        AdCounters.clickCount++;
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")) {
            // Either counter reaching its AdManager threshold is enough; otherwise
            // TextMainActivity opens directly with clear-top.
            if (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
                showAdThenGoToMain(TextMainActivity.class);
            } else {
                AdManager.startActivityClearTop(this, TextMainActivity.class);
            }
        } else {
            AdManager.startActivityClearTop(this, TextMainActivity.class);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button reuses the back logic, yet super's result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Empty page-change callbacks; the activity registers itself as the pager listener and must
     * implement ViewPager.OnPageChangeListener.
     */
    @Override
    public final void onPageScrollStateChanged(int i) { }

    @Override
    public final void onPageScrolled(int i, float v, int positionOffsetPixels) { }

    @Override
    public final void onPageSelected(int i) { }

    /**
     * When online, status is "on" and an interstitial unit is set, a non-cancelable loading dialog
     * blocks input while the ad loads, and DialogAdLoadCallback dismisses it on either outcome.
     * Each other branch opens TextMainActivity at once.
     */
    public final void showAdThenGoToMain(Class<?> clazz) {
        if (AdManager.isNetworkAvailable(this)) {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (!AdManager.getInterOther(this).equals("")) {
                    final Dialog dialog = new Dialog(this);
                    dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
                    dialog.setCancelable(false);
                    dialog.show();
                    // Makes the dialog window transparent so only the inflated adload_dialog
                    // content is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    String adUnitId = AdManager.getInterOther(this);
                    InterstitialAd.load(this, adUnitId, adRequest, new DialogAdLoadCallback(this, dialog));
                } else {
                    AdManager.startActivityClearTop(this, TextMainActivity.class);
                }
            } else {
                AdManager.startActivityClearTop(this, TextMainActivity.class);
            }
        } else {
            AdManager.startActivityClearTop(this, TextMainActivity.class);
        }
    }

    /**
     * A second interstitial attempt that uses the unit from getInterOtherAdUnit and shows no
     * dialog. AdLoadCallback opens clazz if loading fails, and each fallback branch here opens
     * clazz directly.
     */
    public final void navigateWithAd(Class<?> clazz) {
        if (AdManager.isNetworkAvailable(this)) {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (!AdManager.getInterOtherAdUnit(this).equals("")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    String adUnitId = AdManager.getInterOtherAdUnit(this);
                    InterstitialAd.load(this, adUnitId, adRequest, new AdLoadCallback(this, clazz));
                } else {
                    AdManager.startActivityClearTop(this, clazz);
                }
            } else {
                AdManager.startActivityClearTop(this, clazz);
            }
        } else {
            AdManager.startActivityClearTop(this, clazz);
        }
    }

    public final class LoadTextStylesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            // Only the field write happens on the background thread; views are touched later in
            // onPostExecute.
            TextStyleDetailActivity.this.textStyles = TextStyleDetailActivity.this.getResources().getStringArray(R.array.text_styles);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            ViewPager pager = TextStyleDetailActivity.this.findViewById(R.id.pgrTextDetailId);
            TextStylePagerAdapter adapter = new TextStylePagerAdapter(TextStyleDetailActivity.this.getSupportFragmentManager());
            // Registers the activity itself, whose page callbacks are empty.
            pager.setOnPageChangeListener(TextStyleDetailActivity.this);
            pager.setAdapter(adapter);
            // Leaves a 20-pixel gap between pages.
            pager.setPageMargin(20);
        }
    }

    public final class TextStylePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        public TextStylePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final androidx.fragment.app.Fragment getItem(int position) {
            // Page indexes are shifted by the start position. With position 3 and size 10,
            // getCount gives 7, page 0 shows textStyles[3] and page 6 shows textStyles[9].
            String style = textStyles[TextStyleDetailActivity.this.position + position];
            // Each page gets a new fragment carrying the shared text and its own style under the
            // keys "text" and "style".
            androidx.fragment.app.Fragment fragment = new TextStyleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("text", text);
            bundle.putString("style", style);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public final int getCount() {
            // For getItem to stay inside textStyles, size must be at most the array length and
            // position at most size.
            return size - TextStyleDetailActivity.this.position;
        }
    }

    /**
     * Load callback for showAdThenGoToMain. It always targets TextMainActivity and holds the
     * loading dialog so it can close it on either outcome.
     */
    public static final class DialogAdLoadCallback extends InterstitialAdLoadCallback {
        public final Dialog dialog;
        public final Class targetClass;
        public final TextStyleDetailActivity activity;

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // On failure the dialog closes and navigateWithAd tries a second interstitial.
            // TextMainActivity opens only if that attempt also fails or cannot start.
            activity.interstitialAd = null;
            this.dialog.dismiss();
            activity.navigateWithAd(this.targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            // adShowing is set even when the started check below prevents the ad from being shown.
            AdCounters.adShowing = true;
            this.dialog.dismiss();
            // The ad shows only while the activity is at least STARTED. A load that finishes in
            // the background leaves the ad stored in interstitialAd without showing it.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            // The full-screen callback is attached after show and receives this load callback.
            this.activity.interstitialAd.setFullScreenContentCallback(new TextStyleDetailDialogFullScreenCallback(this));

        }

        public DialogAdLoadCallback(TextStyleDetailActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
            this.targetClass = TextMainActivity.class;
        }
    }

    /**
     * Load callback for navigateWithAd. A failed load opens targetClass with clear-top; a loaded ad is
     * stored and flagged ready before the started check.
     */
    public static final class AdLoadCallback extends InterstitialAdLoadCallback {
        public final Class targetClass;
        public final TextStyleDetailActivity activity;

        public AdLoadCallback(TextStyleDetailActivity activity, Class targetClass) {
            this.activity = activity;
            this.targetClass = targetClass;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // Clearing the field means no ad from an earlier load stays stored after a failure.
            activity.interstitialAd = null;
            AdManager.startActivityClearTop(activity, this.targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // Uses the same started check as the dialog variant; here there is no dialog to
            // dismiss.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }

            this.activity.interstitialAd.setFullScreenContentCallback(new TextStyleDetailFullScreenCallback(this));
        }
    }
}
