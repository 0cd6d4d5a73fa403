/*
 * Shows a two-column grid of emoji style categories and puts interstitial ads in front of
 * navigation away from it. onCreate starts a background task that reads the category names and
 * then binds the grid. When the network is up and the ad status is "on", it also requests native
 * and banner ads into the layout containers. Navigation goes through four helpers whose load
 * callbacks all write the shared interstitialAd field. The dialog-showing helpers fall back on
 * failure to the plain helpers, which use a different ad unit getter, and those fall back to
 * starting the activity with no ad.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.status.adapters.EmojiAdapter;
import app.ads.AdManager;
import counters.AdCounters;
import app.download.ItemClickAttacher;
import ads.MainMenuAdHolder;
import ads.LayoutParamsHelper;
import ads.MainMenuAdLoader;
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

public class MainMenuEmojiActivityView extends AppCompatActivity {

    /**
     * Ad host container; its layout params are reset to match-parent width and wrap-content height
     * when ads are off or when the twist flag is "true".
     */
    public RelativeLayout addContainerLayout;
    /**
     * Receives the medium native ad together with bannerNative through
     * AdManager.showMediumNativeAd.
     */
    public FrameLayout nativeDetail;
    public LinearLayout bannerNative;
    /**
     * Target for the rectangle banner, loaded only when the duplicate native flag is "true".
     */
    public LinearLayout bannerContainer;
    public ImageView backButton;

    public RecyclerView emojiRecyclerView;

    /**
     * Index into titles used for every launch, so the "title" extra does not vary with the clicked
     * position.
     */
    public static final int DEFAULT_INDEX = 0;

    public String[] titles;
    /**
     * Filled on the background thread by LoadCategoriesTask and read on the UI thread in
     * onPostExecute; it is null until the task has run.
     */
    public String[] categoryNames;

    public EmojiAdapter emojiAdapter;

    /**
     * Shared by all four load callbacks: each sets it on a successful load and clears it to null
     * on a failed one, so it only holds the most recent result.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_main);

        backButton = findViewById(R.id.back);
        addContainerLayout = findViewById(R.id.addcontain);
        nativeDetail = (FrameLayout)findViewById(R.id.native_detail);
        bannerNative = findViewById(R.id.banner_native);
        bannerContainer = findViewById(R.id.banner_container);

        // The on-screen back button goes through onBackPressed, so it counts toward the click
        // threshold and may show an ad.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs while the ad setup below continues, so the grid may be bound after the native and
        // banner requests have been sent.
        new LoadCategoriesTask().execute();

        // Both checks must pass for any native ad work; otherwise the else branch only resizes the
        // ad container. If the status is "on" but the native unit is empty, nothing is done to the
        // container at all.
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on")) {

            // The network is checked again here, and the value from getSmallNativeColor is used
            // below as the native ad unit id, so an empty value skips the native request.
            if (AdManager.isNetworkAvailable(this) &&!AdManager.getSmallNativeColor(this).equalsIgnoreCase(""))
            {
                if(AdManager.getTwistFlag(this).equalsIgnoreCase("true"))
                    LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,addContainerLayout);

                AdManager.showMediumNativeAd(this,nativeDetail,bannerNative);

                // Cleared before the new request so a native ad from an earlier screen is not
                // reused while this one loads.
                AdManager.secondNativeAd = null;
                String advId = AdManager.getSmallNativeColor(this);

                // Build the native ad loader and request an ad
                AdSdkContext sdkContext = AdSdkHolder.instance.sdkContext;
                AdRequestParams requestParams = AdRequestHelper.createParams(sdkContext);
                AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderSdk(sdkContext, this, advId, requestParams).create(this, false);
                MainMenuAdHolder nativeAdListener = new MainMenuAdHolder();
                try {
                    // A failure to register the listener is only logged and the build continues,
                    // so an ad can still load without this listener.
                    loaderBuilder.addNativeAdListener(new NativeAdCallbackWrapper(nativeAdListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }
                MainMenuAdLoader adListener = new MainMenuAdLoader(this);
                try {
                    loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try {
                    // If the build throws, the AdLoader wraps an error object instead, and loadAd
                    // below is still called on it.
                    adLoader = new AdLoader(this, loaderBuilder.build());
                } catch (RemoteException e) {
                    AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new AdErrorWrapper(error));
                }
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addContainerLayout.setLayoutParams(params);
        }
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on")) {
            // The banner needs all three to hold: ads on with the network up, a non-empty banner
            // setting, and the duplicate native flag equal to "true", ignoring case.
            if (!AdManager.getBannerSetting(this).equalsIgnoreCase("")) {
                if(AdManager.getDuplicateNativeFlag(this).equalsIgnoreCase("true"))
                    AdManager.loadRectangleBanner(this, bannerContainer);
            }
        }
    }

    public final class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Keeps a reference to the outer activity so code handed this task, such as the click
         * listener, can reach it.
         */
        public final MainMenuEmojiActivityView activity = MainMenuEmojiActivityView.this;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // Only the resource lookup runs off the UI thread; the views are touched in
            // onPostExecute, which runs on the UI thread.
            categoryNames = getResources().getStringArray(R.array.cat_name);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);

            emojiAdapter = new EmojiAdapter(MainMenuEmojiActivityView.this, categoryNames);
            emojiRecyclerView = findViewById(R.id.recyclerEmojiId);
            // Two columns, so category i is in row i / 2 and column i % 2; with 5 names the grid
            // has 3 rows, the last holding one item.
            emojiRecyclerView.setLayoutManager(new GridLayoutManager(MainMenuEmojiActivityView.this, 2));
            emojiRecyclerView.setAdapter(emojiAdapter);
            // The click listener receives this task rather than the activity, and reaches the
            // activity through the activity field.
            ItemClickAttacher.attach(emojiRecyclerView)
                    .listener = new MainMenuEmojiSelectListener(this);
        }
    }

    /**
     * Network, status "on" and a non-empty unit are all required; missing any one launches at
     * once. If the request fails, LaunchAdCallback launches directly without another request.
     */
    public final void startActivityWithAd(final Class<?> activityClass, final int position) {

        // Uses the getInterOtherAdUnit unit, which differs from the getInterOther unit tried by
        // the dialog helpers, so a failed dialog load retries once with this unit.
        if (AdManager.isNetworkAvailable(this)&&AdManager.getStatus(this).equalsIgnoreCase("on")
                && !AdManager.getInterOtherAdUnit(this).equals("")) {

            String adUnit = AdManager.getInterOtherAdUnit(this);

            // No loading dialog is shown on this path; the screen stays interactive until
            // LaunchAdCallback either shows the ad or launches.
            InterstitialAd.load(this, adUnit, new AdRequest.Builder().build(), new LaunchAdCallback(this, activityClass, position));

        } else {
            launchIntent(this, activityClass, position);
        }
    }


    /**
     * Shared final step of the detail flow, reached directly when ads are off or from
     * LaunchAdCallback after a failed load.
     */
    public final void launchIntent(Context context, Class<?> activityClass, int position) {
        Log.d("FINNYYY", "CallIntent: " + activityClass);
        Intent i = new Intent(context, activityClass);
        // The title always comes from titles[DEFAULT_INDEX], and the clicked position goes in a
        // separate "position" extra.
        i.putExtra("title", titles[DEFAULT_INDEX]);
        i.putExtra("position", position);
        context.startActivity(i);
    }

    /**
     * Like startActivityWithAd, but it passes no position and ends with a clear-top start rather
     * than launchIntent.
     */
    public final void startActivityAfterAd(final Class<?> activityClass) {
        if (AdManager.isNetworkAvailable(this)&&AdManager.getStatus(this).equalsIgnoreCase("on")
                && !AdManager.getInterOtherAdUnit(this).equals("")) {

            String adUnit = AdManager.getInterOtherAdUnit(this);


            InterstitialAd.load(this, adUnit, new AdRequest.Builder().build(), new OpenAdCallback(this, activityClass));
        } else {
            AdManager.startActivityClearTop(MainMenuEmojiActivityView.this, activityClass);
        }
    }

    /**
     * Entry point for the detail screen: the target is fixed to DetailedEmojiStyleActivityView by
     * DialogLaunchAdCallback, so activityClass is used only when ads are off.
     */
    public final void openDetailWithAd(final Class<?> activityClass, final int position) {
        if (AdManager.isNetworkAvailable(this)&&AdManager.getStatus(this).equalsIgnoreCase("on")
                && !AdManager.getInterOther(this).equals("")) {

            final Dialog dialog_loading = new Dialog(MainMenuEmojiActivityView.this);
            LayoutInflater mInflater = LayoutInflater.from(MainMenuEmojiActivityView.this);
            View layout = mInflater.inflate(R.layout.adload_dialog, null);
            dialog_loading.setContentView(layout);
            // Not cancelable, so the user cannot close the dialog; it is dismissed only in
            // DialogLaunchAdCallback, on both load outcomes.
            dialog_loading.setCancelable(false);
            dialog_loading.show();
            // The background is set after show, once the dialog window exists.
            dialog_loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            String adUnit = AdManager.getInterOther(this);


            InterstitialAd.load(this, adUnit, new AdRequest.Builder().build(), new DialogLaunchAdCallback(this, dialog_loading, position));
        } else {
            // With ads off, the detail screen opens directly through launchIntent and no further
            // ad check is made.
            launchIntent(this, DetailedEmojiStyleActivityView.class, position);
        }
    }

    /**
     * Same dialog setup as openDetailWithAd, but it ends in a clear-top start of activityClass and
     * carries no position.
     */
    public final void showAdDialogThenStart(final Class<?> activityClass) {
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on")
                && !AdManager.getInterOther(this).equals("")) {

            final Dialog dialog_loading = new Dialog(this);
            LayoutInflater mInflater = LayoutInflater.from(this);
            View layout = mInflater.inflate(R.layout.adload_dialog, null);
            dialog_loading.setContentView(layout);
            dialog_loading.setCancelable(false);
            dialog_loading.show();
            dialog_loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            String adUnit = AdManager.getInterOther(this);


            InterstitialAd.load(this, adUnit, new AdRequest.Builder().build(), new DialogOpenAdCallback(this, dialog_loading, activityClass));
        } else {
            AdManager.startActivityClearTop(this, activityClass);
        }
    }

    @Override
    public final void onBackPressed() {
        // Incremented before the check, so the first back press is compared as count 1.
        AdCounters.clickCount++;
        // && binds tighter than ||, so the screen is left with no ad when the back flag is not
        // "true", or when both counters are below their limits. Example: flag "true", adCount 0
        // against 2, clickCount 3 against 3; 3 < 3 fails, so the ad path is taken.
        if (!AdManager.getInterBackColor(this).equalsIgnoreCase("true")
                || AdCounters.adCount < AdManager.getAdSecond(this) && AdCounters.clickCount < AdManager.getButtonClickCount(this))
        {
            AdManager.startActivityClearTop(this, WaStylistActivity.class);
        } else {
            showAdDialogThenStart(WaStylistActivity.class);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home action goes through onBackPressed, so it also increments clickCount;
        // super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * End of the back-navigation chain. When the load fails, the field is cleared and the target starts with
     * clear-top, with no further request.
     */
    public static final class OpenAdCallback extends InterstitialAdLoadCallback
            {
              public final MainMenuEmojiActivityView activity;

              public final Class targetClass;

              public OpenAdCallback(MainMenuEmojiActivityView activity, Class targetClass)
              {

                super();
               this.activity = activity;
                this.targetClass = targetClass;
              }

              @Override
              public void onAdFailedToLoad(LoadAdError adError) {
               // Clearing the field means a later reader does not see an ad from an earlier load.
               activity.interstitialAd = null;

                AdManager.startActivityClearTop(activity, this.targetClass);

              }

              @Override
              public  void onAdLoaded(InterstitialAd interstitialAd) {
                activity.interstitialAd = interstitialAd;
                // The flag is set before the lifecycle check, so it is true even when show is
                // skipped.
                AdCounters.adShowing = true;

                // show is gated on the STARTED check, while setFullScreenContentCallback below is called in both cases.
                if(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                  activity.interstitialAd.show(activity);
                }

                activity.interstitialAd.setFullScreenContentCallback(new MainMenuEmojiCallback(this));

              }

            }

    public static final class DialogLaunchAdCallback extends InterstitialAdLoadCallback
        {
          /**
           * The activity that started the load; the result is written into its interstitialAd
           * field.
           */
          public final MainMenuEmojiActivityView outer;

          public final Dialog dialog;

          public final Class targetClass;

          /**
           * The grid position of the clicked item, carried to startActivityWithAd on failure.
           */
          public final int extra;

          public DialogLaunchAdCallback(MainMenuEmojiActivityView outer, Dialog dialog, int extra)
          {
            super();
            this.outer = outer;
            this.dialog = dialog;
            // Always the detail activity, whatever class openDetailWithAd was given.
            this.targetClass = DetailedEmojiStyleActivityView.class;
            this.extra = extra;
          }

          @Override
          public void onAdFailedToLoad(LoadAdError adError)
          {
            this.outer.interstitialAd = null;
            // The loading dialog is dismissed before the fallback, so it does not stay open while
            // the second request runs.
            dialog.dismiss();
            // Second attempt, using the getInterOtherAdUnit unit with no dialog; LaunchAdCallback
            // ends that chain.
            outer.startActivityWithAd(targetClass, this.extra);
          }

          @Override
          public void onAdLoaded(InterstitialAd interstitialAd)
          {
            this.outer.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // Dismissed before show, so the loading dialog is not left on screen behind the
            // interstitial.
            this.dialog.dismiss();
            // show runs only when the STARTED check passes, but setFullScreenContentCallback is called either way.
            if(outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
              this.outer.interstitialAd.show(this.outer);
            }

            this.outer.interstitialAd.setFullScreenContentCallback(new MainMenuEmojiLaunchCallback(this));
          }
        }

    public static final class DialogOpenAdCallback extends InterstitialAdLoadCallback
        {
            public final MainMenuEmojiActivityView outer;

           public final Dialog dialog;

           /**
            * The activity to start with clear-top once the ad flow finishes, for example
            * WaStylistActivity from onBackPressed.
            */
           public final Class targetClass;

            public DialogOpenAdCallback(MainMenuEmojiActivityView outer, Dialog dialog, Class targetClass)
            {
              super();
              this.outer = outer;
              this.dialog = dialog;
              this.targetClass = targetClass;
            }

          @Override
          public void onAdFailedToLoad(LoadAdError adError)
          {
            outer.interstitialAd = null;
            dialog.dismiss();
            // Retries once through startActivityAfterAd with the getInterOtherAdUnit unit;
            // OpenAdCallback ends that chain without another request.
            outer.startActivityAfterAd(this.targetClass);
          }

          @Override
          public void onAdLoaded(InterstitialAd interstitialAd)
          {
            this.outer.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // The dialog closes on success too, before any show, so both outcomes release the
            // non-cancelable dialog.
            dialog.dismiss();
            // When the activity is below STARTED, show is skipped, but adShowing stays true and
            // the content callback below is still set.
            if(this.outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
              this.outer.interstitialAd.show(this.outer);
            }

            // The content callback is given this load callback, which holds outer, dialog and
            // targetClass.
            outer.interstitialAd.setFullScreenContentCallback(new MainMenuEmojiOpenCallback(this));
            }
        }

          /**
           * Last step of the detail chain. When the load fails, the activity is launched directly and no
           * further request is made.
           */
          public static final class LaunchAdCallback extends InterstitialAdLoadCallback
        {
          public final MainMenuEmojiActivityView outer;

          public final Class targetClass;

          /**
           * The position forwarded to launchIntent as the "position" extra when the load fails.
           */
          public final int extra;

          public LaunchAdCallback(MainMenuEmojiActivityView outer, Class targetClass, int extra)
          {

            super();
            this.outer = outer;
           this.targetClass = targetClass;
            this.extra = extra;
          }

          @Override
          public void onAdFailedToLoad(LoadAdError adError)
          {
            outer.interstitialAd = null;
            // Launches with the stored position, so the detail screen still opens after both ad
            // units have failed.
            outer.launchIntent(outer, this.targetClass, this.extra);
          }

          @Override
          public void onAdLoaded(InterstitialAd interstitialAd)
          {
            outer.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // show is gated on the STARTED check. setFullScreenContentCallback is still called, and adShowing is already set.
            if(outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
              outer.interstitialAd.show(outer);
            }

            // Given this load callback, which carries outer, targetClass and extra.
            outer.interstitialAd.setFullScreenContentCallback(new MainMenuEmojiRouteCallback(this));
          }
        }
}
