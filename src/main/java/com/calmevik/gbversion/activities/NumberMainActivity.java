/*
 * Shows a searchable list of number styles and puts optional interstitial ads in front of
 * navigation away from it. onCreate fills banner or native ad slots from AdManager settings, then
 * starts LoadStylesTask, which reads the style array and, on the main thread, builds the
 * NumberListAdapter and RecyclerView. Text typed in the toolbar SearchView goes into the static
 * searchQuery and triggers an adapter refresh. Back presses count clicks in AdCounters and either
 * open WaStylistActivity directly or go through openActivityWithDialogAd. If that ad fails to
 * load, the path falls back to openActivityWithAd and then to a plain openActivity, with both
 * callback classes storing any loaded ad in interstitialAd.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.ads.AdManager;
import app.status.adapters.NumberListAdapter;
import app.download.ItemClickAttacher;
import ads.LayoutParamsHelper;
import ads.NumberMainAdHolder;
import ads.NumberMainAdLoader;
import ads.NumberMainBackClickListener;
import counters.AdCounters;
import androidx.lifecycle.Lifecycle;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class NumberMainActivity extends AppCompatActivity {

    /**
     * Static, so it is shared across instances and readable without a reference to this activity;
     * it starts as "12345" and returns to that whenever the query is cleared.
     */
    public static String searchQuery = "12345";
    /**
     * Null until LoadStylesTask.doInBackground reads R.array.number_style; openActivity sends its
     * length as the "size" extra.
     */
    public String[] styles;
    public LinearLayout bannerNative,bannerContainer;
    public RelativeLayout addContainer;
    public FrameLayout nativeDetail;

    /**
     * Set by AdCallback or DialogAdCallback when a load finishes, and set back to null when a load
     * fails.
     */
    public InterstitialAd interstitialAd;
    /**
     * Null until LoadStylesTask.onPostExecute builds it, which is why onQueryTextChange checks it
     * before notifying.
     */
    public NumberListAdapter adapter;

    /**
     * NumberStyleDetailActivity reads the extras "position", "text" and "size". "size" comes from
     * styles, and is 0 until LoadStylesTask has filled styles.
     */
    public final void openActivity(Context mContext, Class<?> activityClass, int i, String styles) {
        Intent intent = new Intent(mContext, activityClass);
        intent.putExtra("position", i);
        intent.putExtra("text", styles);
        intent.putExtra("size", this.styles == null ? 0 : this.styles.length);
        mContext.startActivity(intent);
    }

    /**
     * Second ad step: loads an interstitial with the getInterOtherAdUnit unit and shows no dialog,
     * and AdCallback opens the target whether or not the ad loads. Without network, with status
     * not "on" or with an empty unit, it opens the target at once. DialogAdCallback calls this as
     * its retry.
     */
    public final void openActivityWithAd(final Class<?> activityClass, final int i, final String styles) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            openActivity(this, activityClass, i, styles);
        } else {
            AdRequest build = new AdRequest.Builder().build();
            InterstitialAd.load(this, AdManager.getInterOtherAdUnit(this), build, new AdCallback(this, activityClass, i, styles));
        }
    }

    /**
     * First step of the back-press ad path: uses the getInterOther unit and shows a
     * non-cancellable adload_dialog while the ad loads, which DialogAdCallback dismisses on either
     * outcome. The same three guards as openActivityWithAd are checked, but against this unit.
     */
    public final void openActivityWithDialogAd(Class<?> activityClass, int i, String styles) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            openActivity(this, activityClass, i, styles);
        } else {
            final Dialog dialog = new Dialog(NumberMainActivity.this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
            dialog.setCancelable(false);
            dialog.show();
            // Makes the dialog window's own background transparent so only the inflated layout is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            AdRequest build = new AdRequest.Builder().build();
            InterstitialAd.load(this, AdManager.getInterOther(this), build, new DialogAdCallback(this, dialog, activityClass, i, styles));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_number_main);

        nativeDetail = findViewById(R.id.native_detail);
        bannerNative = findViewById(R.id.banner_native);
         addContainer = findViewById(R.id.addcontain);

        bannerContainer = findViewById(R.id.banner_container);
        // Three outcomes: without network or with status not "on", addContainer only gets
        // MATCH_PARENT by WRAP_CONTENT params; with status "on", a banner goes into bannerNative
        // unless getRectBannerFlag is "false", and in that case a native ad is used only if a
        // small native unit is set.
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
                    // Fills nativeDetail and bannerNative, then clears the shared static
                    // secondNativeAd before a fresh request with the small native unit is sent
                    // below.
                    AdManager.showMediumNativeAd(this, nativeDetail, bannerNative);
                    AdManager.secondNativeAd = null;
                    String adUnitId = AdManager.getSmallNativeColor(this);
                    // Native ad request for the small native slot
                    AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
                    // NumberMainAdHolder receives the loaded native ad, and NumberMainAdLoader,
                    // built with this activity, receives the load events.
                    builder.forNativeAd(new NumberMainAdHolder());
                    builder.withAdListener(new NumberMainAdLoader(this));
                    builder.build().loadAd(new AdRequest.Builder().build());
                }
            }
        } else {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Toolbar topToolBar = findViewById(R.id.toolbarNumberSearchId);
        setSupportActionBar(topToolBar);
        getSupportActionBar().setTitle("Preview");
        findViewById(R.id.back).setOnClickListener(new NumberMainBackClickListener(this));
        // Loads the style list off the main thread; the RecyclerView has no adapter until
        // onPostExecute runs.
        new LoadStylesTask().execute(new Void[0]);

        // Independent of the slot chosen above: a rectangle banner goes into bannerContainer only
        // with network, status "on", a non-empty banner setting and the duplicate-native flag
        // "true".
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (!AdManager.getBannerSetting(this).equalsIgnoreCase("")) {
                if(AdManager.getDuplicateNativeFlag(this).equalsIgnoreCase("true")){
                    AdManager.loadRectangleBanner(this, bannerContainer);
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Counted before the check, so this press already counts. Direct navigation happens when
        // the back-interstitial flag is not "true", or while both counters are under their limits.
        // For example, with getAdSecond 3 and getButtonClickCount 4, adCount 1 and clickCount
        // raised to 4 fail 4 < 4, so the dialog ad path runs.
        AdCounters.clickCount++;
        if (!AdManager.getInterBackColor(this).equalsIgnoreCase("true") || ( AdCounters.adCount < AdManager.getAdSecond(this) && AdCounters.clickCount < AdManager.getButtonClickCount(this))) {
            // super.onBackPressed is never called, so leaving always goes through an explicit
            // start of WaStylistActivity with position 0 and empty text.
            openActivity(this, WaStylistActivity.class, 0, "");
        } else {
            openActivityWithDialogAd(WaStylistActivity.class, 0, "");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint("Enter Number");
        // Number input type so the keyboard offers digits.
        searchView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // search_src_text is the SearchView's inner EditText; its text and hint are set to white.
        EditText searchPlate = searchView.findViewById(R.id.search_src_text);
        searchPlate.setTextColor(Color.WHITE);
        searchPlate.setHintTextColor(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = "";
                // An empty query falls back to "12345", so searchQuery is never empty.
                if (newText.length() == 0) {
                    newText = "12345";
                }
                searchQuery = newText;
                // Typing before LoadStylesTask has built the adapter only sets searchQuery.
                if (adapter != null) adapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; the list
                // already updates on each keystroke.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    public final class LoadStylesTask extends AsyncTask<Void, Void, Void> {
        public final NumberMainActivity activity = NumberMainActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Runs on a worker thread and writes the outer styles field; onPostExecute reads it on
            // the main thread after this returns.
            styles = NumberMainActivity.this.getResources().getStringArray(R.array.number_style);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            adapter = new NumberListAdapter(NumberMainActivity.this, styles);
            RecyclerView numberRecyclerView = findViewById(R.id.numberRecyclerId);
            numberRecyclerView.setLayoutManager(new LinearLayoutManager(NumberMainActivity.this));
            numberRecyclerView.setAdapter(adapter);
            // ItemClickAttacher.attach returns an object whose listener field is set to a
            // NumberMainSelectCallback built from this task, which holds the activity.
            ItemClickAttacher.attach(numberRecyclerView).listener = new NumberMainSelectCallback(this);
        }
    }

    /**
     * Static, so it reaches the activity only through owner; it carries the target, position and
     * text that openActivity needs whether the ad loads or not.
     */
    public static final class AdCallback extends InterstitialAdLoadCallback {
            public final NumberMainActivity owner;
            public final Class targetClass;
            public final int position;
            public final String searchQuery;


            public AdCallback(final NumberMainActivity activity,
                    final Class targetClass,
                    final int position,
                    final String searchQuery) {
                    this.owner = activity;
                    this.targetClass = targetClass;
                    this.position = position;
                    this.searchQuery = searchQuery;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                    owner.interstitialAd = null;
                    owner.openActivity(owner, targetClass, position, searchQuery);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                    owner.interstitialAd = interstitialAd;
                    AdCounters.adShowing = true;
                    // Shows the ad only when the activity is at least STARTED; either way the
                    // loaded ad is kept and gets a NumberMainRetryListener built from this
                    // callback.
                    if(owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                            owner.interstitialAd.show(owner);
                    }
                    owner.interstitialAd.setFullScreenContentCallback(new NumberMainRetryListener(this));
            }
    }

    /**
     * Unlike AdCallback, a failed load does not open the target directly but retries through
     * openActivityWithAd with the other ad unit, so one back press can try two units before
     * navigating.
     */
    public static final class DialogAdCallback extends InterstitialAdLoadCallback {
        public final NumberMainActivity owner;
        public final Dialog dialog;
        public final Class targetClass;
        public final int position;
        public final String searchQuery;

        public DialogAdCallback(final NumberMainActivity activity,
                         Dialog dialog,
                         Class targetClass,
                         int position,
                         String searchQuery) {
            this.owner = activity;
            this.dialog = dialog;
            this.targetClass = targetClass;
            this.position = position;
            this.searchQuery = searchQuery;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            owner.interstitialAd = null;
            // Dismissed before the retry, because openActivityWithAd shows no dialog.
            dialog.dismiss();
            owner.openActivityWithAd(targetClass, position, searchQuery);
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            owner.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            dialog.dismiss();
            if(owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                owner.interstitialAd.show(owner);
            }
            // NumberMainListener gets this callback, which carries the target, position and text.
            owner.interstitialAd.setFullScreenContentCallback(new NumberMainListener(this));
        }
    }
}
