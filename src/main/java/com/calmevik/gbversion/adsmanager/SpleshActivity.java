package com.calmevik.gbversion.adsmanager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.adsmanager.AppopenAds.Api;

import androidx.appcompat.app.AppCompatActivity;

import counters.AdCounters;

import app.ads.AdManager;
import app.ads.AdLoaderStarter;
import app.ads.CountryLookupCallback;
import app.ads.NativeLoadedCallback;
import app.ads.NativeAdLoaderTask;
import app.ads.SecondNativeLoadedCallback;
import app.ads.SplashAppOpenResultCallback;
import app.ads.SplashLoadCallback;
import app.ads.SplashNavigationCallback;

import appopen.AppOpenManager;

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

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONObject;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SpleshActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public static AppOpenManager appOpenManager;
    public static SpleshActivity instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        setContentView(R.layout.activity_splash);
        instance = this;

        try {
            startService(new Intent(SpleshActivity.this, MyService.class));
        } catch (RuntimeException e) {
        }
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {


            isConnected = true;
        }
        if (isConnected) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("gbversion.geo.url", "http://ip-api.com/"))  // Ensure it ends with /
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            Api api = retrofit.create(Api.class);
            api.getDemographics().enqueue(new CountryLookupCallback(this));
        } else {
            fetchRemoteConfig();
        }
    }

    public final void fetchRemoteConfig() {
        Request<String> stringRequest = new AppVersionRequest(
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObj = new JSONObject(response);
                            String advrt_status = jObj.getString("ads_status");
                            SharedPreferences.Editor statusEditor = SpleshActivity.this.getSharedPreferences("STATUS", MODE_PRIVATE).edit();
                            statusEditor.putString("color", advrt_status);
                            statusEditor.apply();

                            String ads_second = jObj.getString("ads_second");
                            if (!ads_second.equalsIgnoreCase("")) {
                                SharedPreferences.Editor secondEditor = SpleshActivity.this.getSharedPreferences("AD_SECOND", MODE_PRIVATE).edit();
                                secondEditor.putInt("color", Integer.parseInt(ads_second));
                                secondEditor.apply();
                            }
                            JSONObject jsonObject = jObj.getJSONObject("data");
                            String buttonclick = jsonObject.getString("aa_ads_click");
                            if (!buttonclick.equalsIgnoreCase("")) {
                                SharedPreferences.Editor clickEditor = SpleshActivity.this.getSharedPreferences("Button_click_no", MODE_PRIVATE).edit();
                                clickEditor.putInt("color", Integer.parseInt(buttonclick));
                                clickEditor.apply();
                            }
                            String back_ads = jsonObject.getString("ads1_inter_other");
                            String my_id_back_ads = jsonObject.getString("ads1_inter_other");
                            String vip_back_ads = jsonObject.getString("ads2_inter_other");
                            AdCounters.appOpenStatus = jsonObject.getString("ads2_appopen");
                            String twist = jsonObject.getString("aa_is_twist");
                            SharedPreferences.Editor twistEditor = SpleshActivity.this.getSharedPreferences("twist", MODE_PRIVATE).edit();
                            twistEditor.putString("color", twist);
                            twistEditor.apply();

                            String appopen_other = jsonObject.getString("ads1_appopen");
                            AdManager.saveAppOpenStatus(SpleshActivity.this, appopen_other);

                            //this is use to splesh screen appopen
                            String splesh_appoppen = jsonObject.getString("ads1_appopen_splash");
                            SharedPreferences.Editor splashAppOpenEditor = SpleshActivity.this.getSharedPreferences("Appopen_statr", MODE_PRIVATE).edit();
                            splashAppOpenEditor.putString("color", splesh_appoppen);
                            splashAppOpenEditor.apply();

                            String banner = jsonObject.getString("ads1_banner");
                            SharedPreferences.Editor bannerEditor = SpleshActivity.this.getSharedPreferences("Banner", MODE_PRIVATE).edit();
                            bannerEditor.putString("color", banner);
                            bannerEditor.apply();

                            String inter_splash = jsonObject.getString("ads1_inter_splash");
                            SharedPreferences.Editor interSplashEditor = SpleshActivity.this.getSharedPreferences("INTER_splesh", MODE_PRIVATE).edit();
                            interSplashEditor.putString("color", inter_splash);
                            interSplashEditor.apply();
                            String inter_start = jsonObject.getString("ads1_inter_start");
                            SharedPreferences.Editor interStartEditor = SpleshActivity.this.getSharedPreferences("inter", MODE_PRIVATE).edit();
                            interStartEditor.putString("color", inter_start);
                            interStartEditor.apply();
                            String inter_other = jsonObject.getString("ads1_inter_other");
                            SharedPreferences.Editor interOtherEditor = SpleshActivity.this.getSharedPreferences("INTER_other", MODE_PRIVATE).edit();
                            interOtherEditor.putString("color", inter_other);
                            interOtherEditor.apply();
                            String guide = jsonObject.getString("aa_is_guide");
                            SharedPreferences.Editor guideEditor = SpleshActivity.this.getSharedPreferences("guidscreen", MODE_PRIVATE).edit();
                            guideEditor.putString("color", guide);
                            guideEditor.apply();
                            String splashInter = jsonObject.getString("aa_is_splash_inter");
                            SharedPreferences.Editor splashInterEditor = SpleshActivity.this.getSharedPreferences("Appopen_SPLESHID", MODE_PRIVATE).edit();
                            splashInterEditor.putString("color", splashInter);
                            splashInterEditor.apply();
                            String small = jsonObject.getString("ads1_native");
                            SharedPreferences.Editor smallEditor = SpleshActivity.this.getSharedPreferences("SMALL_NATIVE", MODE_PRIVATE).edit();
                            smallEditor.putString("color", small);
                            smallEditor.apply();
                            String big = jsonObject.getString("ads1_native");
                            SharedPreferences.Editor bigEditor = SpleshActivity.this.getSharedPreferences("big_native", MODE_PRIVATE).edit();
                            bigEditor.putString("color", big);
                            bigEditor.apply();

                            String privacy = jsonObject.getString("aa_privacy_policy");
                            SharedPreferences.Editor privacyEditor = SpleshActivity.this.getSharedPreferences(AdManager.privacyPrefsName, MODE_PRIVATE).edit();
                            privacyEditor.putString("color", privacy);
                            privacyEditor.apply();
                            String redirectBundleId = jsonObject.getString("aa_redirect_bundleid");
                            SharedPreferences.Editor appIdEditor = SpleshActivity.this.getSharedPreferences("isappid", MODE_PRIVATE).edit();
                            appIdEditor.putString("color", redirectBundleId);
                            appIdEditor.apply();
                            String appLive = jsonObject.getString("aa_is_applive");
                            SharedPreferences.Editor appLiveEditor = SpleshActivity.this.getSharedPreferences("applive", MODE_PRIVATE).edit();
                            appLiveEditor.putString("color", appLive);
                            appLiveEditor.apply();
                            String dualAds = jsonObject.getString("aa_is_dualads");
                            SharedPreferences.Editor dualAdsEditor = SpleshActivity.this.getSharedPreferences("dublenative", MODE_PRIVATE).edit();
                            dualAdsEditor.putString("color", dualAds);
                            dualAdsEditor.apply();

                            String guide_continue = jsonObject.getString("aa_is_guide_continue");
                            SharedPreferences.Editor guideContinueEditor = SpleshActivity.this.getSharedPreferences("guide_continue", MODE_PRIVATE).edit();
                            guideContinueEditor.putString("color", guide_continue);
                            guideContinueEditor.apply();

                            String big2 = jsonObject.getString("ads2_native");
                            SharedPreferences.Editor big2Editor = SpleshActivity.this.getSharedPreferences(AdManager.bigNativePrefsName, MODE_PRIVATE).edit();
                            big2Editor.putString("color", big2);
                            big2Editor.apply();

                            String small2 = jsonObject.getString("ads2_native");
                            SharedPreferences.Editor small2Editor = SpleshActivity.this.getSharedPreferences(AdManager.smallNativePrefsName, MODE_PRIVATE).edit();
                            small2Editor.putString("color", small2);
                            small2Editor.apply();

                            String inter_splash2 = jsonObject.getString("ads2_inter_splash");
                            SharedPreferences.Editor interSplash2Editor = SpleshActivity.this.getSharedPreferences(AdManager.interSplashPrefsName, MODE_PRIVATE).edit();
                            interSplash2Editor.putString("color", inter_splash2);
                            interSplash2Editor.apply();
                            String inter_other2 = jsonObject.getString("ads2_inter_other");
                            SharedPreferences.Editor interOther2Editor = SpleshActivity.this.getSharedPreferences(AdManager.interOtherPrefsName, MODE_PRIVATE).edit();
                            interOther2Editor.putString("color", inter_other2);
                            interOther2Editor.apply();
                            String banner2 = jsonObject.getString("ads2_banner");
                            SharedPreferences.Editor banner2Editor = SpleshActivity.this.getSharedPreferences(AdManager.bannerPrefsName, MODE_PRIVATE).edit();
                            banner2Editor.putString("color", banner2);
                            banner2Editor.apply();
                            String backAds = jsonObject.getString("aa_is_backads");
                            SharedPreferences pref = SpleshActivity.this.getSharedPreferences("INTER_back", MODE_PRIVATE); // 0 - for private mode
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("color", backAds); // Storing string
                            editor.apply();

                            String startAds = jsonObject.getString("aa_is_startads");
                            SharedPreferences preferences = SpleshActivity.this.getSharedPreferences("start", MODE_PRIVATE); // 0 - for private mode
                            SharedPreferences.Editor startEditor = preferences.edit();
                            startEditor.putString("color", startAds); // Storing string
                            startEditor.apply();
                            boolean crash = jsonObject.getBoolean("aa_crsh");
                            SharedPreferences guidePref = SpleshActivity.this.getSharedPreferences(AdManager.guideClickPrefsName, MODE_PRIVATE); // 0 - for private mode
                            SharedPreferences.Editor crashEditor = guidePref.edit();
                            crashEditor.putBoolean("KEY_CRASH_APP", crash);
                            crashEditor.apply();
                            String ignoreCountryList = jsonObject.getString("ignoreCountryList");
                            AdManager.saveGuideValue(SpleshActivity.this, "key_ignore_country_list", ignoreCountryList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        checkAdsAndProceed(SpleshActivity.this);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        checkAdsAndProceed(SpleshActivity.this);
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(SpleshActivity.this);
        stringRequest.setShouldCache(false); // disables response caching
        requestQueue.add(stringRequest);
    }

    // Loads the splash interstitial with the secondary ad unit id as a fallback.
    public static void loadFallbackSplashInterstitial(SpleshActivity activity) {
        String adUnitId = "";
        try {
            adUnitId = activity.getSharedPreferences(AdManager.interSplashPrefsName, MODE_PRIVATE).getString("color", "");
        } catch (Exception e) {
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new SplashLoadCallback(activity));
    }

    public static void checkAdsAndProceed(SpleshActivity activity) {
        String myCountry = activity.getSharedPreferences(AdManager.guideClickPrefsName, MODE_PRIVATE).getString("my_country", "");
        String ignoreCountryList = activity.getSharedPreferences(AdManager.guideClickPrefsName, MODE_PRIVATE).getString("key_ignore_country_list", "");
// Split the string by commas
        String[] countryArray = ignoreCountryList.split(",");

// Loop through the array and compare each value
        for (String country : countryArray) {
            if (!country.trim().isEmpty() && country.trim().equalsIgnoreCase(myCountry.trim())) { // Trim to remove spaces; skip empty entries
                if (activity.getSharedPreferences(AdManager.guideClickPrefsName, MODE_PRIVATE).getBoolean("KEY_CRASH_APP", false)) {
                    throw new RuntimeException("Unknown error");
                } else {
                    SharedPreferences pref = activity.getSharedPreferences("STATUS", MODE_PRIVATE); // 0 - for private mode
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("color", "off"); // Storing string
                    editor.apply();
                }
                break; // Stop the loop once a match is found
            }
        }

        if (AdManager.nativeAd == null) {
            String nativeId = AdManager.getBigNativeColor(activity);
            AdSdkContext sdk = AdSdkHolder.instance.sdkContext;
            AdRequestParams adSettings = AdRequestHelper.createParams(sdk);
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderSdk(sdk, activity, nativeId, adSettings).create(activity, false);

            NativeLoadedCallback callback = new NativeLoadedCallback();
            try {
                builder.addNativeAdListener(new NativeAdCallbackWrapper(callback));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }

            AdLoaderStarter listener = new AdLoaderStarter(activity);

            try {
                builder.setAdListener(new AdListenerWrapper(listener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to set AdListener.", e);
            }

            AdLoader adLoader;
            try {
                adLoader = new AdLoader(activity, builder.build());
            } catch (RemoteException e) {
                AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                adLoader = new AdLoader(activity, new AdErrorWrapper(error));
            }

            adLoader.loadAd(new AdRequest.Builder().build());
        }

        if (AdManager.secondNativeAd == null) {
            String nativeId = AdManager.getSmallNativeColor(activity);
            AdSdkContext sdk = AdSdkHolder.instance.sdkContext;
            AdRequestParams adSettings = AdRequestHelper.createParams(sdk);
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderSdk(sdk, activity, nativeId, adSettings).create(activity, false);

            SecondNativeLoadedCallback callback = new SecondNativeLoadedCallback();
            try {
                builder.addNativeAdListener(new NativeAdCallbackWrapper(callback));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }

            NativeAdLoaderTask listener = new NativeAdLoaderTask(activity);

            try {
                builder.setAdListener(new AdListenerWrapper(listener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to set AdListener.", e);
            }

            AdLoader adLoader;
            try {
                adLoader = new AdLoader(activity, builder.build());
            } catch (RemoteException e) {
                AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                adLoader = new AdLoader(activity, new AdErrorWrapper(error));
            }

            adLoader.loadAd(new AdRequest.Builder().build());
        }
        if (AdManager.isNetworkAvailable(activity)) {
            if (AdManager.getStatus(activity).equalsIgnoreCase("on")) {
                String splashInter = "false";
                try {
                    splashInter = activity.getSharedPreferences("Appopen_SPLESHID", MODE_PRIVATE).getString("color", "false");
                } catch (Exception e) {
                }
                if (splashInter.equalsIgnoreCase("true")) {
                    String splashUnitId = AdManager.getInterSplash(activity);
                    if (!splashUnitId.equals("")) {
                        activity.loadSplashInterstitial();
                        return;
                    }
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String splashAppOpenUnitId = "false";
                        try {
                            splashAppOpenUnitId = activity.getSharedPreferences("Appopen_statr", MODE_PRIVATE).getString("color", "");
                        } catch (Exception e) {
                        }
                        if (!splashAppOpenUnitId.equals("")) {

                            appOpenManager = new AppOpenManager(instance);
                            String adUnitId = "false";
                            try {
                                adUnitId = activity.getSharedPreferences("Appopen_statr", MODE_PRIVATE).getString("color", "false");
                            } catch (Exception e) {
                            }
                            appOpenManager.load(adUnitId, new SplashAppOpenResultCallback(activity));
                            return;

                        } else {
                            appOpenManager = new AppOpenManager(instance);
                            String adUnitId = "false";
                            try {
                                adUnitId = activity.getSharedPreferences(AdManager.appOpenPrefsName, MODE_PRIVATE).getString("color", "false");
                            } catch (Exception e) {
                            }
                            appOpenManager.load(adUnitId, new SplashNavigationCallback(activity));
                            return;
                        }
                    } else {
                        String splashUnitId = AdManager.getInterSplash(activity);
                        if (!splashUnitId.equals("")) {
                            activity.loadSplashInterstitial();
                            return;
                        }
                    }
                }
            }
        }
        activity.openPermissionScreen();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The statics would otherwise keep this finished screen alive for the whole process.
        instance = null;
        appOpenManager = null;
    }

    public final void loadSplashInterstitial() {
        AdRequest request = new AdRequest.Builder().build();
        String adUnitId = AdManager.getInterSplash(SpleshActivity.this);
        InterstitialAd.load(this, adUnitId, request, new SplashInterstitialLoadCallback(this));
    }

    public final void openPermissionScreen() {
        Intent intent = new Intent(SpleshActivity.this, AppPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

}
