/*
 * Shows name styles one per page, starting at the style chosen on the list screen; each page is a
 * NameStyleFragment given the typed text and one style. onCreate reads position, text and size
 * from the launch intent, starts LoadStyleArrayTask and sets up banner or native ads from
 * AdManager settings. The pager adapter is attached only once the task has filled styleNames.
 * Back, from the system key or the on-screen button, returns to NameMainActivity, sometimes behind
 * an interstitial. showAdThenNameMain tries one unit with a loading dialog, a failure moves to
 * startActivityWithAd with a second unit, and a failure there opens the screen directly.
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
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.ads.AdManager;
import counters.AdCounters;
import app.feed.NameStyleFragment;
import ads.LayoutParamsHelper;
import ads.NameStyleAdLoader;
import ads.NameStyleAdHolder;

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

public class NameStyleDetailActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public static final int START_INDEX = 0; // UI start point
    public RelativeLayout adContainer;
    public TextView titleView;
    public String[] styleNames;

    public String nameText;
    /**
     * Taken from the "size" extra; with the default 0 and a startPosition of 0 the pager has no
     * pages.
     */
    public int styleCount;
    /**
     * Index into styleNames that pager page 0 shows; styles before it cannot be reached by paging.
     */
    public int startPosition = 0;
    public LinearLayout nativeBannerContainer;
    public FrameLayout nativeContainer;
    /**
     * Set by both load callbacks: the loaded ad on success, null on failure.
     */
    public InterstitialAd interstitialAd;

    /**
     * Second attempt, reached from StyleDialogAdCallback. The guards match NameMainActivity, but
     * the screen is opened through AdManager.startActivityClearTop without extras.
     */
    public final void startActivityWithAd(Class<?> targetActivity) {
        if (!AdManager.isNetworkAvailable(NameStyleDetailActivity.this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            AdManager.startActivityClearTop(this, targetActivity);
            return;
        }
        String adUnitId = AdManager.getInterOtherAdUnit(NameStyleDetailActivity.this);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(NameStyleDetailActivity.this, adUnitId, adRequest, new StyleAdCallback(this, targetActivity));
    }

    /**
     * First step of the back-navigation ad chain. Every path from here ends at NameMainActivity:
     * the early return names it, and StyleDialogAdCallback fixes it as its target. The guards are
     * the same as in NameMainActivity, using the getInterOther unit.
     */
    public final void showAdThenNameMain(Class<?> targetActivity) {
        if (!AdManager.isNetworkAvailable(NameStyleDetailActivity.this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            AdManager.startActivityClearTop(NameStyleDetailActivity.this, NameMainActivity.class);
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
        // Non-cancelable, so the user cannot leave while the load is pending;
        // StyleDialogAdCallback dismisses it on both outcomes.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        String adUnitId = AdManager.getInterOther(NameStyleDetailActivity.this);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(NameStyleDetailActivity.this, adUnitId, adRequest, new StyleDialogAdCallback(this, dialog));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namedetail);
        titleView = findViewById(R.id.tittle);
        ImageView backButton = findViewById(R.id.back);

        // Sending the button through onBackPressed makes it count toward clickCount and take the
        // same ad decision as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NameStyleDetailActivity.this.onBackPressed();
            }
        });

        titleView.setText(getString(R.string.title_name));
        Intent intent = getIntent();
        // Defaults apply when extras are absent: position START_INDEX (0) and size 0. nameText may
        // then be null.
        startPosition = intent.getIntExtra("position", START_INDEX);
        nameText = intent.getStringExtra("text");
        styleCount = intent.getIntExtra("size", 0);
        // styleNames stays null until this task completes, which is why the pager adapter is
        // created only in its onPostExecute.
        new LoadStyleArrayTask().execute();

        nativeContainer = findViewById(R.id.native_detail);
        nativeBannerContainer = findViewById(R.id.banner_native);
        adContainer = findViewById(R.id.addcontain);

        // With network and status "on", a rect-banner flag other than "false" loads a banner into
        // nativeBannerContainer. A flag of "false" with a non-empty small-native unit shows the
        // medium native ad and requests a new native ad through the loader below. Every other case
        // only resets adContainer's layout.
        if (!AdManager.isNetworkAvailable(this)) {
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (AdManager.isNetworkAvailable(this)) {
                    if (!AdManager.getRectBannerFlag(this).equalsIgnoreCase("false")) {
                        AdManager.loadBanner(this, nativeBannerContainer);
                    } else {
                        if (!AdManager.getSmallNativeColor(this).equalsIgnoreCase("")) {
                            if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                                LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, adContainer);

                            }
                            AdManager.showMediumNativeAd(NameStyleDetailActivity.this, nativeContainer, nativeBannerContainer);
                            AdManager.secondNativeAd = null;

                            String adUnitId = AdManager.getSmallNativeColor(NameStyleDetailActivity.this);
                            AdSdkContext sdkContext = AdSdkHolder.instance.sdkContext;
                            AdRequestParams requestParams = AdRequestHelper.createParams(sdkContext);

                            AdLoaderSdk loaderSdk = new AdLoaderSdk(sdkContext, NameStyleDetailActivity.this, adUnitId, requestParams);
                            AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) loaderSdk.create(NameStyleDetailActivity.this, false);
                            NameStyleAdHolder adCallback = new NameStyleAdHolder();

                            // Listener registration failures are only logged, and a failed build
                            // is replaced by an error-wrapped AdLoader, so loadAd still runs.
                            try {
                                loaderBuilder.addNativeAdListener(new NativeAdCallbackWrapper(adCallback));
                            } catch (RemoteException e) {
                                AdLog.warn("Failed to add google native ad listener", e);
                            }

                            NameStyleAdLoader listener = new NameStyleAdLoader(NameStyleDetailActivity.this);

                            try {
                                loaderBuilder.setAdListener(new AdListenerWrapper(listener));
                            } catch (RemoteException e) {
                                AdLog.warn("Failed to set AdListener.", e);
                            }

                            AdLoader adLoader;
                            try {
                                adLoader = new AdLoader(NameStyleDetailActivity.this, loaderBuilder.build());
                            } catch (RemoteException e) {
                                AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                                adLoader = new AdLoader(NameStyleDetailActivity.this, new AdErrorWrapper(error));
                            }
                            adLoader.loadAd(new AdRequest.Builder().build());
                        }

                    }
                }

            } else {
                adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item is handled as a back press; super is still called afterward for every
        // item.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final class LoadStyleArrayTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... args) {
            styleNames = getResources().getStringArray(R.array.name_style);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread once styleNames is set, so getItem never reads a null array.
            // The page margin of 20 is in pixels.
            ViewPager pager = findViewById(R.id.pgrNameDetailId);
            StylePagerAdapter adapter = new StylePagerAdapter(getSupportFragmentManager());
            pager.setOnPageChangeListener(NameStyleDetailActivity.this);
            pager.setAdapter(adapter);
            pager.setPageMargin(20);

        }
    }

    /**
     * Page events need no handling; these methods exist only to satisfy
     * ViewPager.OnPageChangeListener.
     */
    @Override
    public final void onPageScrollStateChanged(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onBackPressed() {
        AdCounters.clickCount++;
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")) {
            // Same rule as NameMainActivity, written the other way round: once adCount reaches
            // getAdSecond or clickCount reaches getButtonClickCount, the ad path runs. clickCount
            // is the shared AdCounters field, so presses on either screen add up. For example,
            // with a click limit of 2, clickCount starting at 0 and adCount under its limit, the
            // first press goes straight back and the second shows the dialog.
            if (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
                showAdThenNameMain(NameMainActivity.class);
            } else {
                AdManager.startActivityClearTop(this, NameMainActivity.class);
            }
        } else {
            AdManager.startActivityClearTop(this, NameMainActivity.class);
        }
    }

    /**
     * Pages are offset by startPosition: page p shows styleNames[startPosition + p], and there are
     * styleCount - startPosition pages. For example, size 10 and position 3 give 7 pages, where
     * page 0 is styleNames[3] and page 6 is styleNames[9]. The index stays in range as long as
     * size matches the array length.
     */
    public final class StylePagerAdapter extends FragmentStatePagerAdapter {
        public StylePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Each fragment gets the shared text and its own style as arguments, so the pager can
            // recreate it from those alone.
            String text = nameText;
            String name = styleNames[startPosition + position];
            Fragment item = new NameStyleFragment();
            Bundle args = new Bundle();
            args.putString("text", text);
            args.putString("style", name);
            item.setArguments(args);
            return item;
        }

        @Override
        public final int getCount() {
            return styleCount - startPosition;
        }
    }

    @Override
    public final void onPageSelected(int position) {

    }

    /**
     * Backup request, with no dialog. A failed load opens the target through
     * startActivityClearTop, which ends the chain.
     */
    public static final class StyleAdCallback extends InterstitialAdLoadCallback {
        public final NameStyleDetailActivity owner;
        public final Class<?> targetClass;

        public StyleAdCallback(NameStyleDetailActivity owner, Class<?> targetClass) {
            this.owner = owner;
            this.targetClass = targetClass;
        }


        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            owner.interstitialAd = null;
            AdManager.startActivityClearTop(owner, targetClass);
        }


        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            owner.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;

            // The ad is shown only when the activity is at least STARTED; otherwise it stays
            // stored while adShowing is still set and the content callback still attached.
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                owner.interstitialAd.show(owner);
            }

            owner.interstitialAd.setFullScreenContentCallback(new NameStyleDetailRetryListener(this));
        }


    }

    /**
     * The target is fixed to NameMainActivity here rather than passed in. Both outcomes dismiss
     * the dialog, and a failure hands off to startActivityWithAd for one more load with the other
     * unit.
     */
    public static final class StyleDialogAdCallback extends InterstitialAdLoadCallback {
        public final NameStyleDetailActivity owner;
        public final Dialog dialog;
        public final Class<?> targetClass;

        public StyleDialogAdCallback(NameStyleDetailActivity owner, Dialog dialog) {
            this.owner = owner;
            this.dialog = dialog;
            this.targetClass = NameMainActivity.class;
        }


        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            owner.interstitialAd = null;
            dialog.dismiss();
            owner.startActivityWithAd(targetClass);
        }


        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            owner.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            dialog.dismiss();

            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                owner.interstitialAd.show(owner);
            }

            // Attached in either lifecycle case and given this callback, so it can reach the saved
            // owner, dialog and target.
            owner.interstitialAd.setFullScreenContentCallback(new NameStyleDetailListener(this));
        }


    }
}
