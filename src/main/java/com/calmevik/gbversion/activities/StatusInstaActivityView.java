/*
 * Shows Instagram story users in a horizontal list and one user's stories in a three-column grid,
 * loading them only once signed in. Sign-in state lives in AppPreferences under COOKIES and
 * IS_INSTA_LOGIN, which LoginInstaActivityView writes; onCreate checks the flag and
 * onActivityResult reacts to a finished sign-in, and both call loadStories. loadStories sends the
 * stored cookie as a header, parses the reply's tray with Gson and hands the users to
 * StoryUserListAdapter with this activity as StoryActionListener, so a tap on a user lands in
 * onUserSelected. Back follows a two-attempt interstitial chain built from openWithLoadingDialog,
 * showInterstitialThenOpen and showAd.
 */
package com.calmevik.gbversion.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ads.StatusInstaBackClickListener;
import ads.StatusInstaLoginClickListener;
import app.ads.AdManager;
import app.common.AppConstants;
import app.data.StoryActionListener;
import app.download.AppPreferences;
import app.model.NodeWrapper;
import app.model.StoryUser;
import app.status.adapters.DownloadMediaAdapter;
import app.status.adapters.StoryAdapter;
import app.status.adapters.StoryUserListAdapter;

import counters.AdCounters;

/**
 * Instagram stories. Signed out, it offers LoginInstaActivityView (request 100); signed in, it
 * requests the story tray (AppConstants.instaStoriesUrl(), with the session cookie AppPreferences
 * keeps) and lists its users; tapping a user lists that user's stories with StoryAdapter. Back
 * returns to StatusActivity, with an interstitial first once a threshold is reached.
 */
public class StatusInstaActivityView extends AppCompatActivity implements StoryActionListener {
    /**
     * Preference keys shared with LoginInstaActivityView, which writes both; changing either
     * string would stop this screen from finding an existing sign-in.
     */
    public static final String COOKIES = "Cookies";
    public static final String IS_INSTA_LOGIN = "IsInstaLogin";
    public Context context;
    public InterstitialAd interstitialAd;
    /**
     * loginButton is hidden as soon as a load starts; loadingView is visible only while the tray
     * request is in flight.
     */
    public View loginButton, loadingView;
    /**
     * usersView holds the tray's users; storiesView gets a new adapter each time a user or a node
     * is selected.
     */
    public RecyclerView usersView, storiesView;
    /**
     * Created once in onCreate, before any call to loadStories can add to it.
     */
    public RequestQueue requestQueue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_insta);
        context = this;
        loginButton = findViewById(R.id.btn_login);
        loadingView = findViewById(R.id.loading_view);
        usersView = findViewById(R.id.rv_users);
        usersView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        storiesView = findViewById(R.id.rv);
        storiesView.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.back).setOnClickListener(new StatusInstaBackClickListener(this));
        loginButton.setOnClickListener(new StatusInstaLoginClickListener(this));
        requestQueue = Volley.newRequestQueue(this);
        // Only the flag is checked here; the cookie value is read later, when each request builds
        // its headers.
        if (AppPreferences.getInstance(this).readBoolean(IS_INSTA_LOGIN)) {
            loadStories();
        }
    }

    // A completed sign-in (request 100) loads the stories.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; leaving the sign-in screen with its back
        // button gives no OK result, so nothing loads.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadStories();
        }
    }

    // Requests the story tray with the stored session cookie and lists its users.
    public final void loadStories() {
        // The login button is hidden before the request goes out, so it is off screen while the
        // signed-in request runs.
        loginButton.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        requestQueue.add(new JsonObjectRequest(Request.Method.GET, AppConstants.instaStoriesUrl(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingView.setVisibility(View.GONE);
                        // optJSONArray returns null when "tray" is absent or not an array, and
                        // String.valueOf then turns it into the text "null" for Gson.
                        JSONArray tray = response.optJSONArray("tray");
                        try {
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds StoryUser objects rather than maps.
                            ArrayList<StoryUser> users = new Gson().fromJson(String.valueOf(tray),
                                    new TypeToken<ArrayList<StoryUser>>() {
                                    }.getType());
                            usersView.setAdapter(new StoryUserListAdapter(context, users, StatusInstaActivityView.this));
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request only hides the spinner; the login button stays hidden.
                        loadingView.setVisibility(View.GONE);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are built per request, so a cookie written by a later sign-in is used by
                // the next load.
                Map<String, String> headers = new HashMap<>();
                // The stored string goes out unchanged as the Cookie header value.
                headers.put("Cookie", AppPreferences.getInstance(context).readString(COOKIES));
                return headers;
            }
        });
    }

    @Override
    public final void onUserSelected(StoryUser user) {
        // Each selection replaces the grid's adapter, so only the chosen user's items are listed.
        storiesView.setAdapter(new StoryAdapter(this, user.getItems()));
    }

    // A Facebook story node is listed as the Facebook screen lists its stories.
    @Override
    public final void onNodeSelected(NodeWrapper node) {
        // The node is wrapped in a mutable one-element list.
        storiesView.setAdapter(new DownloadMediaAdapter(this, new ArrayList<>(Collections.singletonList(node))));
    }

    @Override
    public final void onBackPressed() {
        // Back counts as a click; the ad path also needs "INTER_back" to be "true".
        AdCounters.clickCount++;
        // With INTER_back set to "true", a click limit of 3 and clickCount at 2, this press makes
        // it 3 and the ad path runs; otherwise StatusActivity opens at once.
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")
                && (AdCounters.adCount >= AdManager.getAdSecond(this)
                || AdCounters.clickCount >= AdManager.getButtonClickCount(this))) {
            openWithLoadingDialog(StatusActivity.class);
        } else {
            openScreen(this, StatusActivity.class);
        }
    }

    // Starts data with clear-top, so going back to StatusActivity closes this screen.
    public final void openScreen(Context ctx, Class<?> data) {
        AdManager.startActivityClearTop(ctx, data);
    }

    // Loads an interstitial behind a loading dialog, then opens data.
    public final void openWithLoadingDialog(Class<?> data) {
        // Offline, a status other than "on", or an empty inter-other unit each skip the ad and
        // open data directly.
        if (!AdManager.isNetworkAvailable(this)
                || !AdManager.getStatus(this).equalsIgnoreCase("on")
                || AdManager.getInterOther(this).equals("")) {
            openScreen(this, data);
            return;
        }
        Dialog loadingDialog = new Dialog(this);
        loadingDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
        // Back cannot dismiss the dialog while the ad loads; the holder closes it on both
        // outcomes.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        InterstitialAd.load(this, AdManager.getInterOther(this), new AdRequest.Builder().build(),
                new StatusInstaCallbackHolder(this, loadingDialog, data));
    }

    // Second attempt, with the other ad unit and no dialog; opens data when no ad comes.
    public final void showInterstitialThenOpen(Class<?> data) {
        // Same gate as openWithLoadingDialog but on the other ad unit, so this attempt can still
        // run when the first unit is empty.
        if (!AdManager.isNetworkAvailable(this)
                || !AdManager.getStatus(this).equalsIgnoreCase("on")
                || AdManager.getInterOtherAdUnit(this).equals("")) {
            openScreen(this, data);
            return;
        }
        InterstitialAd.load(this, AdManager.getInterOtherAdUnit(this), new AdRequest.Builder().build(),
                new StatusInstaRetryHolder(this, data));
    }

    // Shows a loaded ad while the screen is at least started; otherwise opens data at once.
    public final void showAd(InterstitialAd ad, FullScreenContentCallback callback, Class<?> data) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            openScreen(this, data);
            return;
        }
        // The field and adShowing change only once the lifecycle check has passed, so a skipped ad
        // leaves both untouched.
        interstitialAd = ad;
        AdCounters.adShowing = true;
        // The full-screen callback is attached before show(), so events from the showing ad reach
        // it.
        ad.setFullScreenContentCallback(callback);
        ad.show(this);
    }

    /**
     * Load callback of openWithLoadingDialog: dismisses the dialog either way; a failure tries
     * showInterstitialThenOpen, a loaded ad is shown (StatusInstaCallback opens data after it).
     */
    public static final class StatusInstaCallbackHolder extends InterstitialAdLoadCallback {
        /**
         * data is the target class, carried through to the fallback and to the full-screen
         * callback.
         */
        public final StatusInstaActivityView activity;
        public final Dialog dialog;
        public final Class data;

        public StatusInstaCallbackHolder(StatusInstaActivityView activity, Dialog dialog, Class data) {
            this.activity = activity;
            this.dialog = dialog;
            this.data = data;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            // The stored ad is cleared and the dialog closed before the second attempt, which uses
            // the other unit and no dialog.
            activity.interstitialAd = null;
            dialog.dismiss();
            activity.showInterstitialThenOpen(data);
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            // Closing the dialog first keeps it from staying over the ad or over the screen opened
            // instead.
            dialog.dismiss();
            activity.showAd(ad, new StatusInstaCallback(this), data);
        }
    }

    /**
     * Load callback of showInterstitialThenOpen: a failure opens data, a loaded ad is shown
     * (StatusInstaRetryCallback opens data after it).
     */
    public static final class StatusInstaRetryHolder extends InterstitialAdLoadCallback {
        public final StatusInstaActivityView activity;
        public final Class data;

        public StatusInstaRetryHolder(StatusInstaActivityView activity, Class data) {
            this.activity = activity;
            this.data = data;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            // Last fallback: no further load is tried, and data opens with clear-top.
            activity.interstitialAd = null;
            activity.openScreen(activity, data);
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            activity.showAd(ad, new StatusInstaRetryCallback(this), data);
        }
    }
}
