/*
 * Pages through number styles starting at the one chosen in NumberMainActivity, showing the same
 * text in each style, and fills the same ad slots as that list screen. onCreate reads the
 * "position", "text" and "size" extras, lays out banner or native ads from AdManager settings, and
 * starts StyleDetailLoadTask. That task loads the style array and attaches StylePagerAdapter to
 * the ViewPager on the main thread. Back presses and the toolbar item count clicks in AdCounters
 * and return to NumberMainActivity, either directly or through openActivityWithDialogAd. A failed
 * dialog ad falls back to openActivity with the other ad unit, and finally to
 * AdManager.startActivityClearTop.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.ads.AdManager;
import app.feed.NumberStyleFragment;
import ads.NumberStyleAdHolder;
import ads.LayoutParamsHelper;
import ads.NumberStyleAdLoader;
import counters.AdCounters;
import androidx.lifecycle.Lifecycle;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Registers itself as the page change listener, but all three of its page callbacks are empty.
 */
public class NumberStyleDetailActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public static final int DEFAULT_POSITION = 0;
    public String[] styles;
    /**
     * position is the index within styles of the first page; styleCount is the list length sent by
     * NumberMainActivity, and together they set the page count.
     */
    public int position = 0, styleCount;
    public TextView titleView;
    public ImageView backButton;
    public String text;
    public LinearLayout bannerNative;
    public RelativeLayout addContainer;
    public FrameLayout nativeDetail;
    /**
     * Set by StyleAdCallback or StyleDialogAdCallback when an ad loads, and set to null when a
     * load fails.
     */
    public InterstitialAd interstitialAd;

    /**
     * Second ad step: loads an interstitial from the getInterOtherAdUnit unit without a dialog,
     * and StyleAdCallback navigates on either outcome. Without network, with status not "on" or
     * with an empty unit, it goes straight to activityClass.
     */
    public final void openActivity(Class<?> activityClass) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            AdManager.startActivityClearTop(this, activityClass);
        } else {
            AdRequest build = new AdRequest.Builder().build();
            InterstitialAd.load(this, AdManager.getInterOtherAdUnit(this), build, new StyleAdCallback(this, activityClass));
        }
    }

    /**
     * Both paths end at NumberMainActivity: the direct branch names it, and StyleDialogAdCallback
     * fixes it as targetClass. The dialog cannot be cancelled while the getInterOther unit loads
     * and is dismissed on either outcome.
     */
    public final void openActivityWithDialogAd(Class<?> activityClass) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            AdManager.startActivityClearTop(this, NumberMainActivity.class);
        } else {
            final Dialog dialog = new Dialog(NumberStyleDetailActivity.this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            AdRequest build = new AdRequest.Builder().build();
            InterstitialAd.load(this, AdManager.getInterOther(this), build, new StyleDialogAdCallback(this, dialog));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_numberdetail);
        titleView = findViewById(R.id.tittle);
        backButton = findViewById(R.id.back);
        nativeDetail = findViewById(R.id.native_detail);
        bannerNative = findViewById(R.id.banner_native);
         addContainer = findViewById(R.id.addcontain);

        // Same slot choice as NumberMainActivity: plain container params without network or with
        // status not "on", a banner unless getRectBannerFlag is "false", and otherwise a medium
        // native ad plus a small native request when that unit is set.
        if (!AdManager.isNetworkAvailable(this)) {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (AdManager.isNetworkAvailable(this)) {
                if (!AdManager.getRectBannerFlag(this).equalsIgnoreCase("false")) {
                    AdManager.loadBanner(this, bannerNative);
                } else if (!AdManager.getSmallNativeColor(this).equalsIgnoreCase("")) {
                    if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                        LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, addContainer);
                    }
                    AdManager.showMediumNativeAd(this, nativeDetail, bannerNative);
                    AdManager.secondNativeAd = null;
                    String adUnitId = AdManager.getSmallNativeColor(this);
                    // Native ad request for the small native slot
                    AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
                    // The native ad goes to NumberStyleAdHolder, and load events go to
                    // NumberStyleAdLoader, which is given this activity.
                    builder.forNativeAd(new NumberStyleAdHolder());
                    builder.withAdListener(new NumberStyleAdLoader(this));
                    builder.build().loadAd(new AdRequest.Builder().build());
                }
            }
        } else {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        titleView.setText(getString(R.string.title_number));
        Intent intent = getIntent();
        // Both int extras default to 0 when missing. With "size" 0, getCount() returns 0 minus position.
        position = intent.getIntExtra("position", 0);
        text = intent.getStringExtra("text");
        styleCount = intent.getIntExtra("size", 0);
        // Started after the extras are read, because StylePagerAdapter reads position, styleCount
        // and text when the pager asks for pages.
        new StyleDetailLoadTask().execute(new Void[0]);
        // Routes through onBackPressed so the button counts toward AdCounters like the system back
        // key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onBackPressed() {
        // Same rule as NumberMainActivity: a direct return unless the back-interstitial flag is
        // "true" and one counter has reached its limit. For example, clickCount 5 against
        // getButtonClickCount 5 picks the ad path even when adCount is low.
        AdCounters.clickCount++;
        if (!AdManager.getInterBackColor(this).equalsIgnoreCase("true") || ( AdCounters.adCount < AdManager.getAdSecond(this) && AdCounters.clickCount < AdManager.getButtonClickCount(this))) {
            AdManager.startActivityClearTop(this, NumberMainActivity.class);
        } else {
            openActivityWithDialogAd(NumberMainActivity.class);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // A matching item id goes through onBackPressed for the same ad counting; the superclass
        // still receives the item afterwards.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int positionOffsetPixels) {
    }

    public final class StyleDetailLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Loaded again from resources here; only its length arrives, as the "size" extra.
            styles = NumberStyleDetailActivity.this.getResources().getStringArray(R.array.number_style);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            ViewPager pager = findViewById(R.id.pgrNumberDetailId);
            StylePagerAdapter adapter = new StylePagerAdapter(getSupportFragmentManager());
            // Registered before setAdapter; its callbacks do nothing.
            pager.setOnPageChangeListener(NumberStyleDetailActivity.this);
            pager.setAdapter(adapter);
            // A gap of 20 pixels between neighbouring pages.
            pager.setPageMargin(20);
        }
    }

    /**
     * Pages begin at the chosen style: getCount() returns styleCount - position, and getItem(i) reads
     * styles[position + i]. With size 10 and position 3, getCount() is 7 and getItem(6) reads styles[9]. This
     * indexing stays in range only while position ≤ styleCount ≤ styles.length.
     */
    public final class StylePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        public StylePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return styleCount - position;
        }

        @Override
        public Fragment getItem(int i) {
            // Every page gets the same text from the extra; only the style changes with the page
            // index.
            String pageText = text;
            String style = styles[position + i];
            Fragment fragment = new NumberStyleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("text", pageText);
            bundle.putString("style", style);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Static callback holding the activity and target explicitly; on failure it navigates at once,
     * since this is already the last ad attempt.
     */
    public static final class StyleAdCallback extends InterstitialAdLoadCallback {
        public final NumberStyleDetailActivity activity;
        public final Class targetClass;

        public StyleAdCallback(final NumberStyleDetailActivity activity, final Class targetClass) {
            this.activity = activity;
            this.targetClass = targetClass;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.interstitialAd = null;
            AdManager.startActivityClearTop(activity, targetClass);
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // Shown only when the activity is at least STARTED; the full screen callback is
            // attached either way and is given this object, with its activity and target.
            if(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new NumberStyleDetailFullScreenCallback(this));
        }
    }

    public static final class StyleDialogAdCallback extends InterstitialAdLoadCallback {
        public final NumberStyleDetailActivity activity;
        public final Dialog dialog;
        /**
         * Fixed target, so every outcome of the dialog path leads to NumberMainActivity.
         */
        public final Class targetClass = NumberMainActivity.class;


        public StyleDialogAdCallback(final NumberStyleDetailActivity activity, final Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.interstitialAd = null;
            // Dismissed before openActivity, which loads without a dialog, so the dialog does not
            // stay up during the second attempt.
            dialog.dismiss();
            activity.openActivity(targetClass);
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // Dismissed before show, so the dialog does not stay over the ad.
            dialog.dismiss();
            if(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new NumberStyleDetailDialogFullScreenCallback(this));
        }
    }
}
