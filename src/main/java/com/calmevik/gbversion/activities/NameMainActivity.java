/*
 * Shows a searchable list of name styles and opens the next screen, placing an interstitial ad in
 * front of it when remote settings allow. onCreate sets up banner or native ads from AdManager
 * settings. LoadNameStylesTask then reads the style array off the main thread and builds the list.
 * Navigation goes through showAdDialogThenStart. If that load fails, showInterstitialThenStart
 * tries a second ad unit, and if that fails too the screen opens directly; every path ends in
 * startActivityWithExtras. The search box writes the static searchText, which
 * startActivityWithExtras forwards as the "text" extra.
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
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.status.adapters.NameListAdapter;
import app.ads.AdManager;
import counters.AdCounters;
import ads.NameMainAdHolder;
import ads.LayoutParamsHelper;
import ads.NameMainAdLoader;
import ads.NameMainBackClickListener;
import app.download.ItemClickAttacher;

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

public class NameMainActivity extends AppCompatActivity {
    public LinearLayout nativeBannerContainer;
    public RelativeLayout adContainer;
    public FrameLayout nativeContainer;
    public LinearLayout bannerContainer;

    /**
     * Null until LoadNameStylesTask has read the resource; the same array is handed to the
     * adapter.
     */
    public String[] nameStyles;
    /**
     * Static, so the last query outlives this activity instance; "Preview" is the value used
     * whenever the search box is empty.
     */
    public static String searchText = "Preview";
    public NameListAdapter adapter;
    /**
     * Written by both load callbacks: the loaded ad on success, null on failure, so it only
     * reflects the most recent attempt.
     */
    public InterstitialAd interstitialAd;

    /**
     * "size" (0 until LoadNameStylesTask has set nameStyles) lets the detail screen bound its
     * pager without reading the array again.
     */
    public final void startActivityWithExtras(Context context, Class<?> targetActivity, int position) {
        Intent intent = new Intent(context, targetActivity);
        intent.putExtra("position", position);
        intent.putExtra("text", searchText);
        intent.putExtra("size", nameStyles == null ? 0 : nameStyles.length);
        context.startActivity(intent);
    }

    /**
     * Fallback step of the ad chain, reached when MainDialogAdCallback's load fails. Any one of
     * three guards skips the ad and opens the screen at once: no network, a status other than "on"
     * (in any case), or an empty getInterOtherAdUnit. Otherwise the load runs with no dialog, and
     * MainAdCallback finishes the navigation.
     */
    public final void showInterstitialThenStart(Class<?> targetActivity, int position) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            startActivityWithExtras(this, targetActivity, position);
            return;
        }

        String adUnitId = AdManager.getInterOtherAdUnit(this);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, adUnitId, adRequest,
            new MainAdCallback(this, targetActivity, position));
    }

    /**
     * First step of the ad chain. It uses the getInterOther unit rather than getInterOtherAdUnit,
     * so the fallback can request a different unit. The dialog is non-cancelable, so the user
     * cannot leave while the load is pending; MainDialogAdCallback dismisses it on both outcomes.
     */
    public final void showAdDialogThenStart(final Class<?> targetActivity, final int position) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            startActivityWithExtras(this, targetActivity, position);
            return;
        }

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
        dialog.setCancelable(false);
        dialog.show();
        // Makes the window behind the adload_dialog layout transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String adUnitId = AdManager.getInterOther(this);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, adUnitId, adRequest,
            new MainDialogAdCallback(this, dialog, targetActivity, position));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_main);

        bannerContainer = findViewById(R.id.banner_container);
        nativeContainer = findViewById(R.id.native_detail);
        nativeBannerContainer = findViewById(R.id.banner_native);
        adContainer = findViewById(R.id.addcontain);

        // With no network, or with a status other than "on", the ad area is only reset to full
        // width and content height, and no ad is requested.
        if (!AdManager.isNetworkAvailable(this)) {
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {

                if (AdManager.isNetworkAvailable(this)) {
                    // Any rect-banner value other than "false" (in any case) picks the banner.
                    // Only "false" falls through to the native path, and that path then also needs
                    // a non-empty small-native unit.
                    if (!AdManager.getRectBannerFlag(this).equalsIgnoreCase("false")) {
                        AdManager.loadBanner(this, nativeBannerContainer);
                    } else {
                        if (!AdManager.getSmallNativeColor(this).equalsIgnoreCase("")) {
                            if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                                LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, adContainer);

                            }
                            AdManager.showMediumNativeAd(this, nativeContainer, nativeBannerContainer);
                            AdManager.secondNativeAd = null;

                            String adUnitId = AdManager.getSmallNativeColor(this);
                            AdSdkContext sdkContext = AdSdkHolder.instance.sdkContext;
                            AdRequestParams requestParams = AdRequestHelper.createParams(sdkContext);

                            AdLoaderSdk loaderSdk = new AdLoaderSdk(sdkContext, this, adUnitId, requestParams);
                            AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) loaderSdk.create(this, false);
                            NameMainAdHolder adCallback = new NameMainAdHolder();

                            // A failure to register either listener is only logged; the loader is
                            // still built and loadAd still runs, just without that listener.
                            try {
                                loaderBuilder.addNativeAdListener(new NativeAdCallbackWrapper(adCallback));
                            } catch (RemoteException e) {
                                AdLog.warn("Failed to add google native ad listener", e);
                            }

                            NameMainAdLoader listener = new NameMainAdLoader(this);

                            try {
                                loaderBuilder.setAdListener(new AdListenerWrapper(listener));
                            } catch (RemoteException e) {
                                AdLog.warn("Failed to set AdListener.", e);
                            }

                            AdLoader adLoader;
                            // If build fails, an AdLoader is made around the error instead, so
                            // loadAd below is still called on a non-null loader.
                            try {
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
                adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbarNameSearchId);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Preview");

        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new NameMainBackClickListener(this));

        // Started after the ad setup. Until it finishes, adapter and nameStyles are null, which
        // onQueryTextChange and startActivityWithExtras both allow for.
        new LoadNameStylesTask().execute();

        // A second, independent ad slot. The rectangle banner in bannerContainer needs network,
        // status "on", a non-empty banner setting and a duplicate-native flag of "true", whichever
        // branch ran above.
        if (AdManager.isNetworkAvailable(this)) {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (!AdManager.getBannerSetting(this).equalsIgnoreCase("")) {
                    if (AdManager.getDuplicateNativeFlag(this).equalsIgnoreCase("true")) {
                        AdManager.loadRectangleBanner(NameMainActivity.this, bannerContainer);
                    }

                }
            }
        }

    }




    @Override
    public final void onBackPressed() {
        // The count is raised before the check, so this press counts. With the inter-back flag
        // "true", the ad is skipped only while adCount and clickCount are both below their limits.
        // For example, with getButtonClickCount 3, adCount under getAdSecond and clickCount
        // starting at 0, presses 1 and 2 go straight to WaStylistActivity and press 3 goes through
        // the ad dialog. Position 0 is passed on every path.
        AdCounters.clickCount++;
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")) {
            if (AdCounters.adCount < AdManager.getAdSecond(this) && AdCounters.clickCount < AdManager.getButtonClickCount(this)) {
                startActivityWithExtras(this, WaStylistActivity.class, 0);
                return;
            }
            showAdDialogThenStart(WaStylistActivity.class, 0);
        } else {
            startActivityWithExtras(this, WaStylistActivity.class, 0);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view, menu);
        MenuItem item = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint("Enter Name");
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);

        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                NameListAdapter myRecyclerAdapter = (NameListAdapter) adapter;
                // Empty text maps back to "Preview", the same default as the initial value and the
                // toolbar title, so after a change searchText is never left empty.
                searchText = "";
                if (newText.length() == 0) {
                    newText = "Preview";
                }
                searchText = newText;
                // Typing before LoadNameStylesTask has built the adapter only sets searchText.
                if (myRecyclerAdapter != null) myRecyclerAdapter.notifyDataSetChanged();
                return true;


            }


            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; the query is
                // already applied as the user types.
                return false;
            }

        });
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * doInBackground only reads the string resource. onPostExecute runs on the main thread, so the
     * adapter, layout manager and click attacher are all set up there.
     */
    public final class LoadNameStylesTask extends AsyncTask<Void, Void, Void> {
        public final NameMainActivity activity = NameMainActivity.this;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... args) {
            nameStyles = getResources().getStringArray(R.array.name_style);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            adapter = new NameListAdapter(NameMainActivity.this, nameStyles);
            RecyclerView listView = findViewById(R.id.nameRecyclerId);
            LinearLayoutManager nameGridLayoutManager = new LinearLayoutManager(NameMainActivity.this);
            listView.setLayoutManager(nameGridLayoutManager);
            listView.setAdapter(adapter);

            // The listener is built with this task, whose activity field refers to the enclosing
            // screen.
            ItemClickAttacher.attach(listView)
                    .listener = new NameMainSelectListener(this);

        }

    }

    /**
     * Handles the backup request. There is no dialog, and a failed load goes straight to the target with the saved
     * position, so failures do not chain.
     */
    public static final class MainAdCallback extends InterstitialAdLoadCallback {
        public final NameMainActivity activity;
        public final Class<?> targetClass;
        public final int position;

        public MainAdCallback(NameMainActivity activity, Class<?> targetClass, int position) {
            this.activity = activity;
            this.targetClass = targetClass;
            this.position = position;
        }


        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.interstitialAd = null;
            activity.startActivityWithExtras(activity, targetClass, position);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            // The ad is kept even when it is not shown. Below STARTED the show call is skipped,
            // yet adShowing is still set true and the content callback is still attached.
            activity.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;

            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }

            activity.interstitialAd.setFullScreenContentCallback(new NameMainRetryCallback(this));
        }


    }

    /**
     * Handles the first, dialog-backed request. Both outcomes dismiss the dialog first. On failure
     * it starts the backup request through showInterstitialThenStart with the same target and
     * position, so one navigation makes at most two load attempts.
     */
    public static final class MainDialogAdCallback extends InterstitialAdLoadCallback {
        public final NameMainActivity activity;
        public final Dialog dialog;
        public final Class<?> targetClass;
        public final int position;

        public MainDialogAdCallback(NameMainActivity activity, Dialog dialog, Class<?> targetClass, int position) {
            this.activity = activity;
            this.dialog = dialog;
            this.targetClass = targetClass;
            this.position = position;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.interstitialAd = null;
            dialog.dismiss();
            activity.showInterstitialThenStart(targetClass, position);
        }


        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;

            dialog.dismiss();
            // As in MainAdCallback, the ad is shown only when the activity is at least STARTED;
            // otherwise it stays stored in interstitialAd.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            // Attached in either lifecycle case and given this callback, so it can reach the saved
            // activity, target and position.
            activity.interstitialAd.setFullScreenContentCallback(new NameMainCallback(this));
        }
    }
}
