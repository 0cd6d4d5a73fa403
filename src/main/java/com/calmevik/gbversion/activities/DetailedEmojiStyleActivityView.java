/*
 * Shows one emoji category as swipeable pages and places ads around that screen. onCreate reads
 * the title and category position from the launching Intent and starts LoadCategoriesTask to fill
 * categoryStyles off the main thread. When the AdManager settings allow, it also shows a medium
 * native ad and requests a further native ad. onPostExecute then attaches EmojiPagerAdapter, which
 * turns each string of categoryStyles into an EmojiStyleFragment page. Back navigation counts
 * presses in AdCounters and may route through an interstitial, shown by one of the two load
 * callbacks, before returning to MainMenuEmojiActivityView.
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

import ads.DetailedEmojiAdLoader;
import ads.LayoutParamsHelper;
import ads.DetailedEmojiAdHolder;
import app.ads.AdManager;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import counters.AdCounters;
import app.feed.EmojiStyleFragment;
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

public class DetailedEmojiStyleActivityView extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    /**
     * Written on the background thread by LoadCategoriesTask and read by EmojiPagerAdapter; it
     * stays null until doInBackground has run.
     */
    public String[] categoryStyles;
    public ImageView backButton;
    public TextView titleView;
    public static final int DEFAULT_POSITION = 0;
    public FrameLayout nativeAdContainer;
    public LinearLayout bannerContainer;
    public FrameLayout nativeDetailContainer;
    public RelativeLayout addContainerLayout;

    /**
     * Set by whichever load callback finished last: the loaded ad on success, null on failure.
     */
    public InterstitialAd interstitialAd;

    /**
     * Goes straight to target with startActivityClearTop in three cases: isNetworkAvailable is
     * false, the status setting is not "on" (case ignored), or the getInterOtherAdUnit unit is
     * empty. Otherwise it requests an interstitial for that unit and hands control to
     * InterstitialLoadCallback, which opens target itself only when loading fails.
     */
    public void showInterstitialThen(Class<?> target) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            AdManager.startActivityClearTop(this, target);
        } else {
            String adUnitId = AdManager.getInterOtherAdUnit(this);
            AdRequest.Builder adRequestbuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestbuilder.build();
            InterstitialAd.load(this, adUnitId, adRequest, new InterstitialLoadCallback(this, target));
        }
    }

    /**
     * Covers the screen with a non-cancelable adload_dialog while an interstitial for the
     * getInterOther unit loads. The dialog is dismissed only by
     * InterstitialLoadWithDialogCallback, on either outcome. If any of the same three checks
     * fails, this time on getInterOther, MainMenuEmojiActivityView opens directly. A failed load
     * falls back to showInterstitialThen, so one back press can try two ad units in turn before
     * navigating.
     */
    public void showLoadingAdThen(Class<?> target) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            AdManager.startActivityClearTop(this, MainMenuEmojiActivityView.class);
        } else {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
            dialog.setCancelable(false);
            dialog.show();
            // The dialog window is fetched only after show(), and its default background is
            // replaced with a transparent one.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            String adUnitId = AdManager.getInterOther(this);
            AdRequest.Builder adRequestbuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestbuilder.build();
            InterstitialAd.load(this, adUnitId, adRequest, new InterstitialLoadWithDialogCallback(this, dialog));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emojidetail);

        nativeAdContainer = findViewById(R.id.nativelay);
        titleView = findViewById(R.id.tittle);
        backButton = findViewById(R.id.back);

        Intent getIntent = getIntent();
        titleView.setText(getIntent.getStringExtra("title"));
        // A missing "position" extra means category 0. Only 0–23 pick their own array; any other
        // value shows the last category.
        new LoadCategoriesTask().execute(getIntent.getIntExtra("position", DEFAULT_POSITION));

        nativeDetailContainer = findViewById(R.id.native_detail);
        bannerContainer = findViewById(R.id.banner_native);
        addContainerLayout = findViewById(R.id.addcontain);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Without network, or with a status other than "on", addContainerLayout gets new
        // LinearLayout params of full width and content height; these params assume its parent is
        // a LinearLayout. With status "on" but an empty getSmallNativeColor unit, the layout is
        // left unchanged and no native ad is requested.
        if (!AdManager.isNetworkAvailable(this)) {
            addContainerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (AdManager.isNetworkAvailable(this)) {
                    if (!AdManager.getSmallNativeColor(this).equalsIgnoreCase("")) {
                        // Only "true", in any case, applies the same full-width, content-height
                        // sizing through LayoutParamsHelper before the ads load.
                        if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                            LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, addContainerLayout);
                        }
                        // The medium native ad is placed with nativeDetailContainer and
                        // bannerContainer, and then secondNativeAd is reset to null before the new
                        // request below.
                        AdManager.showMediumNativeAd(this, nativeDetailContainer, bannerContainer);
                        AdManager.secondNativeAd = null;

                        // Build a native ad loader for the configured unit and request an ad
                        String adUnitId = AdManager.getSmallNativeColor(this);

                        AdSdkContext sdkContext = AdSdkHolder.instance.sdkContext;
                        AdRequestParams requestParams = AdRequestHelper.createParams(sdkContext);

                        AdLoaderSdk loaderSdk = new AdLoaderSdk(sdkContext, this, adUnitId, requestParams);

                        // The loader is assembled step by step. Native ads go to
                        // DetailedEmojiAdHolder and load events go to DetailedEmojiAdLoader, each
                        // through its wrapper. A RemoteException while attaching either listener
                        // is only logged, so the request still goes out without that listener.
                        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) loaderSdk.create(this, false);
                        DetailedEmojiAdHolder listener = new DetailedEmojiAdHolder();

                        try {
                            loaderBuilder.addNativeAdListener(new NativeAdCallbackWrapper(listener));
                        } catch (RemoteException e) {
                            AdLog.warn("Failed to add google native ad listener", e);
                        }

                        AdLoader adLoader = null;
                        DetailedEmojiAdLoader alistener = new DetailedEmojiAdLoader(this);

                        try {
                            loaderBuilder.setAdListener(new AdListenerWrapper(alistener));
                        } catch (RemoteException e) {
                            AdLog.warn("Failed to set AdListener.", e);
                        }

                        // If build() throws, the AdLoader is made around an AdErrorWrapper
                        // instead, so adLoader is never null when loadAd runs below.
                        try {
                            adLoader = new AdLoader(this, loaderBuilder.build());
                        } catch (RemoteException e) {
                            AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                            adLoader = new AdLoader(this, new AdErrorWrapper(error));
                        }

                        AdRequest.Builder builder = new AdRequest.Builder();
                        adLoader.loadAd(builder.build());
                    }
                }
            } else {
                addContainerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Maps a category position to its string array. The lookup runs in doInBackground, and the
     * pager is wired up in onPostExecute on the main thread. Example: position 3 loads cat_happy,
     * and position 23 shares cat_other with the default branch.
     */
    public class LoadCategoriesTask extends AsyncTask<Integer, Void, Void> {
        @Override
        public Void doInBackground(Integer... params) {
            switch (params[0]) {
                case 0:
                    categoryStyles = getResources().getStringArray(R.array.cat_love);
                    break;
                case 1:
                    categoryStyles = getResources().getStringArray(R.array.cat_sad);
                    break;
                case 2:
                    categoryStyles = getResources().getStringArray(R.array.cat_sorry);
                    break;
                case 3:
                    categoryStyles = getResources().getStringArray(R.array.cat_happy);
                    break;
                case 4:
                    categoryStyles = getResources().getStringArray(R.array.cat_surprised);
                    break;
                case 5:
                    categoryStyles = getResources().getStringArray(R.array.cat_scared);
                    break;
                case 6:
                    categoryStyles = getResources().getStringArray(R.array.cat_sing_music);
                    break;
                case 7:
                    categoryStyles = getResources().getStringArray(R.array.cat_dance);
                    break;
                case 8:
                    categoryStyles = getResources().getStringArray(R.array.cat_smug);
                    break;
                case 9:
                    categoryStyles = getResources().getStringArray(R.array.cat_failure);
                    break;
                case 10:
                    categoryStyles = getResources().getStringArray(R.array.cat_newyear);
                    break;
                case 11:
                    categoryStyles = getResources().getStringArray(R.array.cat_animals);
                    break;
                case 12:
                    categoryStyles = getResources().getStringArray(R.array.cat_weapon);
                    break;
                case 13:
                    categoryStyles = getResources().getStringArray(R.array.cat_flag);
                    break;
                case 14:
                    categoryStyles = getResources().getStringArray(R.array.cat_evil);
                    break;
                case 15:
                    categoryStyles = getResources().getStringArray(R.array.cat_number);
                    break;
                case 16:
                    categoryStyles = getResources().getStringArray(R.array.cat_angry);
                    break;
                case 17:
                    categoryStyles = getResources().getStringArray(R.array.cat_bye);
                    break;
                case 18:
                    categoryStyles = getResources().getStringArray(R.array.cat_confused);
                    break;
                case 19:
                    categoryStyles = getResources().getStringArray(R.array.cat_kiss);
                    break;
                case 20:
                    categoryStyles = getResources().getStringArray(R.array.cat_shy);
                    break;
                case 21:
                    categoryStyles = getResources().getStringArray(R.array.cat_tired);
                    break;
                case 22:
                    categoryStyles = getResources().getStringArray(R.array.cat_wink);
                    break;
                case 23:
                default:
                    categoryStyles = getResources().getStringArray(R.array.cat_other);
                    break;

            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This runs on the main thread after doInBackground has returned, so categoryStyles is
            // set by now. The pager uses this activity as its page-change listener and keeps a
            // 20-pixel gap between pages.
            ViewPager emojiPager = findViewById(R.id.pgrEmojiId);
            // The adapter must not be created before doInBackground finishes, since getCount()
            // dereferences categoryStyles.
            EmojiPagerAdapter tabAdapter = new EmojiPagerAdapter(getSupportFragmentManager());
            emojiPager.setOnPageChangeListener(DetailedEmojiStyleActivityView.this);
            emojiPager.setAdapter(tabAdapter);
            emojiPager.setPageMargin(20);


        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }


    /**
     * FragmentStatePagerAdapter asks for fragments on demand by position, so each page's content
     * depends only on categoryStyles and its index.
     */
    public class EmojiPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        public EmojiPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return categoryStyles.length;
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // Each page gets its style string under "style" and a counter label under "getCount".
            // Example: position 0 in a 12-entry array gives the label "1 / 12".
            String style = categoryStyles[position];
            String number = (new StringBuilder("")
                    .append(position + 1)
                    .append(" / ")
                    .append(categoryStyles.length).toString());

            androidx.fragment.app.Fragment fragment = new EmojiStyleFragment();


            Bundle bundle = new Bundle();
            bundle.putString("style", style);
            bundle.putString("getCount", number);


            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * The activity is registered as the pager's listener in onPostExecute; all three callbacks are
     * empty, so page changes trigger nothing here.
     */
    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int state) {

    }


    /**
     * clickCount rises on every back press before the check, and neither counter is reset in this
     * class. Example: with getButtonClickCount returning 3 and clickCount at 2, this press makes
     * it 3. If getInterBackColor is also "true", the loading-ad path runs instead of direct
     * navigation. Otherwise the main menu opens with startActivityClearTop.
     */
    @Override
    public void onBackPressed() {
        AdCounters.clickCount++;
        // Show an interstitial first when enabled and either counter has reached its threshold
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true") && (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this))) {
            showLoadingAdThen(MainMenuEmojiActivityView.class);
            return;
        }

        AdManager.startActivityClearTop(this, MainMenuEmojiActivityView.class);
    }

    /**
     * The home case has no break or return. After onBackPressed the call still falls through to
     * super and returns its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static callback that keeps the activity and destination as explicit fields;
     * showInterstitialThen creates one for each load request.
     */
    public static final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final DetailedEmojiStyleActivityView activity;
        public final Class targetClass;

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // On failure the stored ad is cleared and navigation to targetClass happens right
            // away, so the user is not left on this screen.
            activity.interstitialAd = null;
            AdManager.startActivityClearTop(activity, targetClass);
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;

            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new DetailedEmojiStyleCallback(this));
        }

        public InterstitialLoadCallback(DetailedEmojiStyleActivityView activity, Class targetClass){
            this.activity = activity;
            this.targetClass = targetClass;
        }
    }

    /**
     * Follows the same flow as InterstitialLoadCallback, plus the blocking dialog; the constructor
     * fixes its destination to MainMenuEmojiActivityView.
     */
    public static final class InterstitialLoadWithDialogCallback extends InterstitialAdLoadCallback {
        public final DetailedEmojiStyleActivityView owner;
        public final Class targetClass;
        public final Dialog dialog;

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            owner.interstitialAd = null;
            dialog.dismiss();
            owner.showInterstitialThen(targetClass);
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            owner.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            dialog.dismiss();

            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                owner.interstitialAd.show(owner);
            }
            owner.interstitialAd.setFullScreenContentCallback(new DetailedEmojiStyleListener(this));
        }

        public InterstitialLoadWithDialogCallback(DetailedEmojiStyleActivityView owner, Dialog dialog){
            this.owner = owner;
            this.targetClass = MainMenuEmojiActivityView.class;
            this.dialog = dialog;
        }
    }
}
