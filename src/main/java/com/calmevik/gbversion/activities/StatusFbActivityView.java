/*
 * Lists Facebook stories in a three-column grid and sends back navigation through an interstitial
 * gate. onCreate wires the back and refresh listeners, creates the request queue and fires the
 * first request through onInitClick. Back goes through onBackPressed's threshold check into
 * openWithLoadingDialog, whose load callback shows the ad through showAd or falls back to
 * openWithAd, and that callback in turn shows an ad or starts the target. At most two ad loads
 * follow one back press.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import ads.StatusFbBackClickListener;
import ads.StatusFbInitClickListener;
import ads.StatusFbResponseListener;
import app.ads.AdManager;
import app.common.AppConstants;
import app.status.adapters.DownloadMediaAdapter;
import counters.AdCounters;

/**
 * Facebook stories: requests the story bucket (AppConstants.fbStoriesUrl()) and lists its stories
 * with DownloadMediaAdapter; StatusFbResponseListener takes the reply. The refresh button asks
 * again. Back returns to StatusActivity, with an interstitial first once a threshold is reached.
 */
public class StatusFbActivityView extends AppCompatActivity {
    public View loadingView;
    /**
     * Set to this in onCreate.
     */
    public Context context;
    public RecyclerView recyclerView;
    public DownloadMediaAdapter adapter;
    /**
     * Set by showAd only when an ad is about to be displayed; load failures reset it to null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created once in onCreate; onInitClick adds each request to it, so it must exist before the
     * first call.
     */
    public RequestQueue requestQueue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_fb);
        context = this;
        loadingView = findViewById(R.id.loading_view);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.back).setOnClickListener(new StatusFbBackClickListener(this));
        findViewById(R.id.btn_refresh).setOnClickListener(new StatusFbInitClickListener(this));
        // The queue is created before onInitClick(null) so the first request has a queue; null is
        // passed because onInitClick does not read its view argument.
        requestQueue = Volley.newRequestQueue(this);
        onInitClick(null);
    }

    // Shows the spinner and requests the stories; the listener hides it on either outcome.
    public final void onInitClick(View view) {
        loadingView.setVisibility(View.VISIBLE);
        // One object serves as both the success and the error listener, so both outcomes reach the
        // same place, and it is given this activity.
        StatusFbResponseListener listener = new StatusFbResponseListener(this);
        // A GET with no request body; each refresh tap adds another request to the same queue.
        requestQueue.add(new JsonObjectRequest(Request.Method.GET, AppConstants.fbStoriesUrl(), null, listener, listener));
    }

    @Override
    public final void onBackPressed() {
        // Back counts as a click; the ad path also needs "INTER_back" to be "true".
        AdCounters.clickCount++;
        // With INTER_back set to "true", a click limit of 5 and clickCount at 4, this press makes
        // it 5 and the ad path runs. With INTER_back anything else, the count still goes up but
        // the plain path is taken.
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")
                && (AdCounters.adCount >= AdManager.getAdSecond(this)
                || AdCounters.clickCount >= AdManager.getButtonClickCount(this))) {
            openWithLoadingDialog(StatusActivity.class);
        } else {
            // super.onBackPressed() is not called, so this screen is left through the clear-top
            // start rather than by the default back handling.
            launchActivity(this, StatusActivity.class);
        }
    }

    // Starts cls with clear-top, so going back to StatusActivity closes this screen.
    public final void launchActivity(Context ctx, Class<?> cls) {
        AdManager.startActivityClearTop(ctx, cls);
    }

    // Loads an interstitial behind a loading dialog, then opens cls.
    public final void openWithLoadingDialog(Class<?> cls) {
        // Offline, a status other than "on", or an empty inter-other unit each skip the ad and
        // open cls at once.
        if (!AdManager.isNetworkAvailable(this)
                || !AdManager.getStatus(this).equalsIgnoreCase("on")
                || AdManager.getInterOther(this).equals("")) {
            launchActivity(this, cls);
            return;
        }
        Dialog loadingDialog = new Dialog(this);
        loadingDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
        // Back cannot close the dialog while the ad loads; DialogAdCallback closes it on either
        // outcome.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        InterstitialAd.load(this, AdManager.getInterOther(this), new AdRequest.Builder().build(),
                new DialogAdCallback(this, loadingDialog, cls));
    }

    // Second attempt, with the other ad unit and no dialog; opens cls when no ad comes.
    public final void openWithAd(Class<?> cls) {
        // Same gate as openWithLoadingDialog, but checked against the other ad unit, so this
        // attempt can still run when the first unit is empty.
        if (!AdManager.isNetworkAvailable(this)
                || !AdManager.getStatus(this).equalsIgnoreCase("on")
                || AdManager.getInterOtherAdUnit(this).equals("")) {
            launchActivity(this, cls);
            return;
        }
        InterstitialAd.load(this, AdManager.getInterOtherAdUnit(this), new AdRequest.Builder().build(),
                new AdCallback(this, cls));
    }

    // Shows a loaded ad while the screen is at least started; otherwise opens cls at once.
    public final void showAd(InterstitialAd ad, FullScreenContentCallback callback, Class<?> cls) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            launchActivity(this, cls);
            return;
        }
        // The field and adShowing are set only after the lifecycle check passes, so a skipped ad
        // leaves both as they were.
        interstitialAd = ad;
        AdCounters.adShowing = true;
        // The full-screen callback is attached before show(), so events from the showing ad reach
        // it.
        ad.setFullScreenContentCallback(callback);
        ad.show(this);
    }

    /**
     * Load callback of openWithLoadingDialog: dismisses the dialog either way; a failure tries
     * openWithAd, a loaded ad is shown (StatusFbLaunchCallback opens the target after it).
     */
    public static final class DialogAdCallback extends InterstitialAdLoadCallback {
        public final StatusFbActivityView outer;
        public final Dialog dialog;
        public final Class targetClass;

        public DialogAdCallback(StatusFbActivityView outer, Dialog dialog, Class targetClass) {
            this.outer = outer;
            this.dialog = dialog;
            this.targetClass = targetClass;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            // The stored ad is cleared and the dialog closed before the second attempt, which
            // loads the other unit without a dialog.
            outer.interstitialAd = null;
            dialog.dismiss();
            outer.openWithAd(targetClass);
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            // The dialog is closed before showAd, so it does not stay over the ad or over the
            // screen opened instead.
            dialog.dismiss();
            outer.showAd(ad, new StatusFbLaunchCallback(this), targetClass);
        }
    }

    /**
     * Load callback of openWithAd: a failure opens the target, a loaded ad is shown
     * (StatusFbRouteCallback opens the target after it).
     */
    public static final class AdCallback extends InterstitialAdLoadCallback {
        public final StatusFbActivityView outer;
        public final Class targetClass;

        public AdCallback(StatusFbActivityView outer, Class targetClass) {
            this.outer = outer;
            this.targetClass = targetClass;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            // Last fallback: no third load is tried, and the target starts with clear-top.
            outer.interstitialAd = null;
            outer.launchActivity(outer, targetClass);
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            outer.showAd(ad, new StatusFbRouteCallback(this), targetClass);
        }
    }
}
