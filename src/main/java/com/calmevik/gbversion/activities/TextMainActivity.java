/*
 * Shows a list of text styles and forwards each selection or back press to another screen,
 * sometimes behind an interstitial ad. onCreate picks an ad layout from AdManager settings and
 * then starts LoadStylesTask, which reads the style array off the main thread and wires the
 * RecyclerView when done. All navigation ends in startWithExtras. launchWithDialogAd tries an
 * interstitial behind a blocking dialog; if that load fails, its callback falls back to
 * launchWithInterstitial, whose own callback starts the target directly on failure. searchText is
 * static, so the query typed in the toolbar SearchView outlives this instance.
 */
package com.calmevik.gbversion.activities;

import android.annotation.SuppressLint;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.ads.AdManager;
import app.download.ItemClickAttacher;
import app.status.adapters.StyleAdapter;
import ads.TextMainAdHolder;
import ads.LayoutParamsHelper;
import ads.TextMainAdLoader;
import ads.TextMainBackClickListener;
import counters.AdCounters;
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

public class TextMainActivity extends AppCompatActivity {
    public String[] styles;
    public StyleAdapter adapter;
    /**
     * Static, so it keeps its value across instances of this activity; onQueryTextChange keeps it
     * equal to the current query, or "Preview" when the query is empty.
     */
    public static String searchText = "Preview";
    public LinearLayout bannerNative, bannerContainer;
    public FrameLayout nativeDetail;
    public RelativeLayout addContainer;
    /**
     * Holds the interstitial last handed over by a load callback; both callbacks write it, and
     * they set it back to null when a load fails.
     */
    public InterstitialAd interstitialAd;

    /**
     * Passes styles.length as "size", or 0 while LoadStylesTask has not finished.
     */
    public final void startWithExtras(Context ctx, Class<?> dest, int pos, String txt) {
        Intent intentStart = new Intent(ctx, dest);
        intentStart.putExtra("position", pos);
        intentStart.putExtra("text", txt);
        intentStart.putExtra("size", styles == null ? 0 : styles.length);
        ctx.startActivity(intentStart);
    }

    /**
     * Loads an interstitial from getInterOtherAdUnit only when the network is available, ad status
     * is "on" in any case and the unit string is non-empty; otherwise dest starts at once. When
     * the load runs, this method returns right away and TextAdCallback decides what follows,
     * starting dest itself if the load fails.
     */
    public final void launchWithInterstitial(Class<?> dest, int pos, String txt) {
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (AdManager.getInterOtherAdUnit(this).equals("")) {
                startWithExtras(TextMainActivity.this, dest, pos, txt);
                return;
            }
            InterstitialAd.load(this, AdManager.getInterOtherAdUnit(this), new AdRequest.Builder().build(), new TextAdCallback(TextMainActivity.this, dest, pos, txt));
            return;
        }
        startWithExtras(TextMainActivity.this, dest, pos, txt);
    }

    /**
     * Same checks as launchWithInterstitial but with the getInterOther unit, and a loading dialog
     * is shown first. The dialog goes to TextDialogAdCallback, which dismisses it on both outcomes
     * and on failure retries through launchWithInterstitial, so one navigation can try two ad
     * units before starting dest directly.
     */
    public final void launchWithDialogAd(Class<?> dest, int pos, String txt) {
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (AdManager.getInterOther(this).equals("")) {
                startWithExtras(TextMainActivity.this, dest, pos, txt);
                return;
            }
            Dialog dialogBox = new Dialog(TextMainActivity.this);
            @SuppressLint("InflateParams") View viewD = LayoutInflater.from(TextMainActivity.this).inflate(R.layout.adload_dialog, null);
            dialogBox.setContentView(viewD);
            // Not cancelable, so the user cannot close the dialog while the load is pending; only
            // the callback closes it.
            dialogBox.setCancelable(false);
            dialogBox.show();
            // Makes the window background transparent so only the inflated adload_dialog content
            // shows; requireNonNull throws at once if the dialog has no window.
            Objects.requireNonNull(dialogBox.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            InterstitialAd.load(this, AdManager.getInterOther(this), new AdRequest.Builder().build(), new TextDialogAdCallback(TextMainActivity.this, dialogBox, dest, pos, txt));
        } else {
            startWithExtras(TextMainActivity.this, dest, pos, txt);
        }
    }

    /**
     * With network and status "on", any rect banner flag other than "false" loads a banner into
     * bannerNative, while a flag of "false" with a non-empty small native unit shows the medium
     * native ad and loads another native ad for the detail slot. With status off or no network,
     * addContainer gets full width and wrapped height. The rectangle banner at the end is decided
     * separately, so it can appear alongside either ad branch.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textmain);
        nativeDetail = findViewById(R.id.native_detail);
        bannerNative = findViewById(R.id.banner_native);
        addContainer = findViewById(R.id.addcontain);
        bannerContainer = findViewById(R.id.banner_container);
        if (AdManager.isNetworkAvailable(this)) {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (AdManager.isNetworkAvailable(this)) {
                    if (!AdManager.getRectBannerFlag(this).equalsIgnoreCase("false")) {
                        AdManager.loadBanner(this, bannerNative);
                    } else if (!AdManager.getSmallNativeColor(this).equalsIgnoreCase("")) {
                        if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                            // Only a twist flag of "true", in any case, resizes addContainer here,
                            // passing MATCH_PARENT by WRAP_CONTENT to LayoutParamsHelper.
                            LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, addContainer);
                        }
                        AdManager.showMediumNativeAd(this, nativeDetail, bannerNative);
                        AdManager.secondNativeAd = null;
                        String adUnitId = AdManager.getSmallNativeColor(this);
                        // Build the native ad loader for the detail slot
                        AdSdkContext sdkContext = AdSdkHolder.instance.sdkContext;
                        AdRequestParams requestParams = AdRequestHelper.createParams(sdkContext);
                        // The object from create(this, false) is cast to AdLoaderBuilder; both
                        // listeners below must be attached to it before build is called.
                        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderSdk(sdkContext, this, adUnitId, requestParams).create(this, false);
                        TextMainAdHolder ad = new TextMainAdHolder();
                        // A RemoteException from either listener call is only logged, so loading
                        // goes on without that listener instead of aborting onCreate.
                        try {
                            loaderBuilder.addNativeAdListener(new NativeAdCallbackWrapper(ad));
                        } catch (RemoteException e) {
                            AdLog.warn("Failed to add google native ad listener", e);
                        }
                        TextMainAdLoader adListener = new TextMainAdLoader(this);
                        try {
                            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
                        } catch (RemoteException e) {
                            AdLog.warn("Failed to set AdListener.", e);
                        }
                        AdLoader loader;
                        // If build throws, the AdLoader is made from an AdErrorWrapper instead, so
                        // loader is never null and loadAd below runs in both cases.
                        try {
                            loader = new AdLoader(this, loaderBuilder.build());
                        } catch (RemoteException e) {
                            AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                            loader = new AdLoader(this, new AdErrorWrapper(error));
                        }
                        loader.loadAd(new AdRequest.Builder().build());
                    }
                }
            } else {
                // Status not "on": no ad is loaded here and addContainer is sized to full width
                // and content height.
                addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        } else {
            // No network: same sizing as the status-off branch.
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        Toolbar toolbar =  findViewById(R.id.toolbarTextSearchId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Preview");
        findViewById(R.id.back).setOnClickListener(new TextMainBackClickListener(this));
        // The task runs in the background, so styles and adapter stay null until its
        // onPostExecute; startWithExtras and onQueryTextChange both handle that gap.
        new LoadStylesTask().execute();
        // Independent of the branch above: a rectangle banner goes into bannerContainer whenever
        // the banner setting is non-empty and the duplicate native flag is "true".
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (!AdManager.getBannerSetting(this).equalsIgnoreCase("") && AdManager.getDuplicateNativeFlag(this).equalsIgnoreCase("true")) {
                AdManager.loadRectangleBanner(this, bannerContainer);
            }
        }
    }

    /**
     * super is never called, so this method does not finish the activity; back always opens
     * WaStylistActivity with position 0 and empty text, either directly or after an interstitial.
     */
    @Override
    public final void onBackPressed() {
        // Counted before the check, so the current press counts. Example: with getButtonClickCount
        // at 3 and adCount under getAdSecond, presses one and two go straight through, and the
        // third, with clickCount 3, takes launchWithDialogAd.
        AdCounters.clickCount++;
        // An interstitial is shown only when enabled and either limit has been reached
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")) {
            if (AdCounters.adCount < AdManager.getAdSecond(this) && AdCounters.clickCount < AdManager.getButtonClickCount(this)) {
                startWithExtras(TextMainActivity.this, WaStylistActivity.class, 0, "");
            } else {
                launchWithDialogAd(WaStylistActivity.class, 0, "");
            }
        } else {
            startWithExtras(TextMainActivity.this, WaStylistActivity.class, 0, "");
        }
    }

    /**
     * Reads the style array in doInBackground and builds the list UI in onPostExecute, which
     * AsyncTask runs on the main thread after the background step, so styles is set before the
     * adapter receives it.
     */
    public final class LoadStylesTask extends AsyncTask<Void, Void, Void> {
        public final TextMainActivity owner = TextMainActivity.this;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... voids) {
            styles = getResources().getStringArray(R.array.text_styles);
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapter = new StyleAdapter(TextMainActivity.this, styles);
            RecyclerView recyclerView = findViewById(R.id.textRecyclerId);
            recyclerView.setLayoutManager(new LinearLayoutManager(TextMainActivity.this));
            recyclerView.setAdapter(adapter);
            // Here this is the task, not the activity, so TextMainItemClickListener receives the
            // LoadStylesTask, which carries the activity in its owner field.
            ItemClickAttacher.attach(recyclerView).listener = new TextMainItemClickListener(this);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * The action view of action_search is cast to the AppCompat SearchView, so the menu resource
     * must declare that class for the cast to succeed.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView sv = (SearchView) item.getActionView();
        sv.setQueryHint("Enter Text");
        sv.setInputType(InputType.TYPE_CLASS_TEXT);
        // search_src_text is the SearchView's internal text field; coloring it makes typed text
        // and the hint white.
        EditText et = sv.findViewById(R.id.search_src_text);
        et.setTextColor(Color.WHITE);
        et.setHintTextColor(Color.WHITE);
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; the adapter is
                // refreshed on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Example: typing "ab" sets searchText to "ab"; clearing the field sets it back to
                // "Preview" rather than leaving it empty.
                searchText = "";
                if (newText.length() != 0) {
                    searchText = newText;
                } else {
                    searchText = "Preview";
                }
                // Typing before LoadStylesTask has built the adapter only sets searchText.
                if (adapter != null) adapter.notifyDataSetChanged();
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Static class that holds an explicit activity reference and the navigation arguments, so the
     * load result acts on the activity that started it.
     */
    public static final class TextAdCallback extends InterstitialAdLoadCallback {
        public final TextMainActivity owner;
        public final Class targetClass;
        public final int position;
        public final String searchText;

        public TextAdCallback(TextMainActivity activity, Class cls, int pos, String str) {
            owner = activity;
            targetClass = cls;
            position = pos;
            searchText = str;
        }

        @Override
        public final void onAdLoaded(InterstitialAd ad) {
            owner.interstitialAd = ad;
            // Shared static flag, set once the ad arrives whether or not the show call below runs.
            AdCounters.adShowing = true;
            // show(host) runs only when the check against Lifecycle STARTED passes.
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                owner.interstitialAd.show(owner);
            }
            // Attached after the show call; TextMainRetryListener receives this callback along
            // with its owner and saved arguments.
            owner.interstitialAd.setFullScreenContentCallback(new TextMainRetryListener(TextAdCallback.this));
        }

        /**
         * A failed load still navigates: interstitialAd is cleared and dest opens with the same
         * position and text.
         */
        @Override
        public final void onAdFailedToLoad(LoadAdError adError) {
            owner.interstitialAd = null;
            owner.startWithExtras(owner, targetClass, position, searchText);
        }
    }

    /**
     * Like TextAdCallback but also holds the loading dialog, which it dismisses on both outcomes.
     */
    public static final class TextDialogAdCallback extends InterstitialAdLoadCallback {
        public final TextMainActivity owner;
        public final Dialog dialog;
        public final Class targetClass;
        public final int position;
        public final String searchText;

        public TextDialogAdCallback(TextMainActivity activity, Dialog dlg, Class cls, int pos, String str) {
            owner = activity;
            dialog = dlg;
            targetClass = cls;
            position = pos;
            searchText = str;
        }

        @Override
        public final void onAdLoaded(InterstitialAd ad) {
            owner.interstitialAd = ad;
            AdCounters.adShowing = true;
            // Dismissed before the lifecycle check, so the dialog closes even when the ad is only
            // kept and not shown.
            dialog.dismiss();
            // show(host) is only called when the check against Lifecycle STARTED passes. Otherwise the
            // result is just kept in interstitialAd.
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                owner.interstitialAd.show(owner);
            }
            // This callback goes to TextMainListener, not to TextMainRetryListener as in
            // TextAdCallback.
            owner.interstitialAd.setFullScreenContentCallback(new TextMainListener(TextDialogAdCallback.this));
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError adError) {
            owner.interstitialAd = null;
            dialog.dismiss();
            // The fallback is launchWithInterstitial, which may load a second interstitial from
            // getInterOtherAdUnit before opening dest.
            owner.launchWithInterstitial(targetClass, position, searchText);
        }
    }
}
