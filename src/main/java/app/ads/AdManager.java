/*
 * Loads native and banner ads into caller-supplied layouts and moves through a chain of ad units
 * when a load fails. Every ad unit id and flag it uses is read from a single-entry
 * SharedPreferences file. Each native method first checks one of two static caches: nativeAd for
 * the big layout, and secondNativeAd for the small and medium layouts. A cached ad is re-rendered
 * without a network request. On a failed load the method clears its cache and runs the next stage:
 * a native request with a second unit, then a banner into the separate LinearLayout, whose own
 * failure handler swaps in one more banner with a fallback unit. The two populate methods read the
 * static caches, not their arguments, so a loaded ad must be cached before either is called.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.util.Objects;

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
import adinternal.MediaContentImpl;
import adinternal.NativeAdCallbackWrapper;
import adinternal.NativeAdOptionsParcel;
import adinternal.VideoOptionsParcel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import preconditions.Validate;

/**
 * Static helper that loads and shows banner and native ads. Every setting it reads or writes lives
 * in a private SharedPreferences file (MODE_PRIVATE), almost always under the key
 * "color" whatever the value means, so the file name is what tells values apart.
 */
public final class AdManager {
    /**
     * File names for the SharedPreferences readers and writers, set once by the static
     * initializer. They are public and non-final, so reassigning one before a getter runs changes
     * which file that getter reads.
     */
    public static String appOpenPrefsName;
    public static String bannerPrefsName;
    public static String bigNativePrefsName;
    public static String guideClickPrefsName;
    public static String interOtherPrefsName;
    public static String interSplashPrefsName;
    public static String interStartPrefsName;
    /**
     * Ad reused by showNativeAd, showNativeAdWithOptions and populateNativeAdView. While it is
     * non-null those methods skip the network request and re-render this ad; only their onAdClicked and onAdFailedToLoad
     * handlers reset it to null.
     */
    public static NativeAd nativeAd;
    /**
     * Cache shared by loadMediumNativeAd, loadSmallNativeAd, showMediumNativeAd and
     * showSmallNativeAd, and read by populateMediumAdView. While it is non-null, an ad loaded by
     * any one of them is re-rendered by the others. Only their click and failure handlers reset
     * it.
     */
    public static NativeAd secondNativeAd;
    public static String privacyPrefsName;
    public static String setPermission1PrefsName;
    public static String setPermissionPrefsName;
    public static String smallNativePrefsName;

    static {
        // Runs once when the class is initialised, which happens before any static method body
        // runs, so every getter sees these names.
        bannerPrefsName = "AdexBanner";
        interOtherPrefsName = "ADEXINTER_other";
        interSplashPrefsName = "ADEX_INTER_splesh";
        interStartPrefsName = "AdexINTER_start";
        bigNativePrefsName = "ADEX_Big_native";
        smallNativePrefsName = "ADEX_Small_native";
        appOpenPrefsName = "AdexAppopen_statr";
        guideClickPrefsName = "Guide_click";
        setPermissionPrefsName = "Setpermissin";
        setPermission1PrefsName = "Setpermissin1";
        privacyPrefsName = "PRIVACYY";
    }

    /**
     * Reads the int key "color" from file "AD_SECOND", defaulting to 0. If a non-int value is
     * stored under that key, getInt throws ClassCastException, and the catch also turns that into
     * 0, so callers cannot tell an unset value from a mistyped one.
     */
    public static int getAdSecond(Context context) {
        try {
            return context.getSharedPreferences("AD_SECOND", Context.MODE_PRIVATE).getInt("color", 0);
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Fallback banner unit id. The three banner methods pass it to the replacement AdView they
     * build after the first load fails. It is read from file "AdexBanner", and an unset value or a
     * thrown exception both give the empty string.
     */
    public static String getBannerColor(Context context) {
        try {
            return context.getSharedPreferences(bannerPrefsName, Context.MODE_PRIVATE).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Primary banner unit id for loadBanner, loadLargeBanner and loadRectangleBanner, read from
     * file "Banner". An empty result is passed to setAdUnitId unchanged; nothing here checks it.
     */
    public static String getBannerSetting(Context context) {
        try {
            return context.getSharedPreferences("Banner", Context.MODE_PRIVATE).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Stored int from file "Button_click_no"; 0 when absent or when the read throws.
     */
    public static int getButtonClickCount(Context context) {
        try {
            return context.getSharedPreferences("Button_click_no", Context.MODE_PRIVATE).getInt("color", 0);
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Flags such as this one are stored as strings, not booleans, and default to "false". The one
     * flag compared in this file, getTwistFlag, is matched with equalsIgnoreCase("true"), so any
     * other text counts as off.
     */
    public static String getDuplicateNativeFlag(Context context) {
        try {
            return context.getSharedPreferences("dublenative", Context.MODE_PRIVATE).getString("color", "false");
        } catch (Exception unused) {
            return "false";
        }
    }

    /**
     * String flag from file "guidscreen"; "false" when unset or unreadable.
     */
    public static String getGuideScreen(Context context) {
        try {
            return context.getSharedPreferences("guidscreen", Context.MODE_PRIVATE).getString("color", "false");
        } catch (Exception unused) {
            return "false";
        }
    }

    /**
     * String from file "INTER_back"; empty by default and on any exception.
     */
    public static String getInterBackColor(Context context) {
        try {
            return context.getSharedPreferences("INTER_back", Context.MODE_PRIVATE).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Reads file "INTER_other". That is a different file from the "ADEXINTER_other" named by
     * interOtherPrefsName and read by getInterOtherAdUnit, so the two getters return independent
     * values.
     */
    public static String getInterOther(Context context) {
        try {
            return context.getSharedPreferences("INTER_other", Context.MODE_PRIVATE).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Reads the file named by interOtherPrefsName, under the same "color" key as the other
     * readers.
     */
    public static String getInterOtherAdUnit(Context context) {
        try {
            return context.getSharedPreferences(interOtherPrefsName, Context.MODE_PRIVATE).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Reads "INTER_splesh". The similarly named field interSplashPrefsName points at
     * "ADEX_INTER_splesh", which is a separate file.
     */
    public static String getInterSplash(Context context) {
        try {
            return context.getSharedPreferences("INTER_splesh", Context.MODE_PRIVATE).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Flag string from file "is_rectbanner", defaulting to "false".
     */
    public static String getRectBannerFlag(Context context) {
        try {
            return context.getSharedPreferences("is_rectbanner", Context.MODE_PRIVATE).getString("color", "false");
        } catch (Exception unused) {
            return "false";
        }
    }

    /**
     * Unit id for the second stage of the small and medium chains (loadSmallNativeAd and
     * loadMediumNativeAd). It comes from the file named by smallNativePrefsName, not from
     * "SMALL_NATIVE", which getSmallNativeColor reads.
     */
    public static String getSmallNativeAdId(Context context) {
        try {
            return context.getSharedPreferences(smallNativePrefsName, Context.MODE_PRIVATE).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * String from file "STATUS"; "false" when unset or if the read throws.
     */
    public static String getStatus(Context context) {
        try {
            return context.getSharedPreferences("STATUS", Context.MODE_PRIVATE).getString("color", "false");
        } catch (Exception unused) {
            return "false";
        }
    }

    /**
     * Colour-scheme switch read by both populate methods; defaults to "false" when unset or
     * unreadable.
     */
    public static String getTwistFlag(Context context) {
        try {
            return context.getSharedPreferences("twist", Context.MODE_PRIVATE).getString("color", "false");
        } catch (Exception unused) {
            return "false";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // No active network yields false; a network that is still connecting counts as
        // available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Shows a banner with the unit from getBannerSetting. When its load fails it swaps in a second banner
     * of the same size with the unit from getBannerColor. The replacement gets a listener of a
     * separate class, so this method makes at most two attempts.
     */
    public static void loadBanner(final Activity activity, final LinearLayout linearLayout) {
        // Size and unit id are set before loadAd, which the ads library requires of a new AdView.
        BaseAdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getBannerSetting(activity));
        adView.loadAd(new AdRequest.Builder().build());
        // Clearing first keeps the container at a single child; whatever it held before, including
        // an earlier banner, is dropped.
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        // The listener is attached after loadAd has been called, and its handlers act only for
        // this first AdView.
        adView.setAdListener(new AdListener() {
            // Retry with the fallback banner unit when the first one fails
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A new AdView is built instead of reloading the failed one. It keeps
                // AdSize.BANNER, so only the unit id changes: first the "Banner" file's unit, then
                // the "AdexBanner" file's unit.
                BaseAdView adView = new AdView(activity);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getBannerColor(activity));
                adView.loadAd(new AdRequest.Builder().build());
                // The failed banner is removed here, so the layout never holds both views.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
                adView.setAdListener(new SplashInterstitialListener());
            }

            // The remaining callbacks are deliberate no-ops; only a failed load changes anything.
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * Same two-step flow as loadBanner, with AdSize.LARGE_BANNER. It is the last stage of the
     * showMediumNativeAd chain, reached from loadMediumNativeAd's failure handler. The replacement
     * banner's listener is SplashOpenAdListener.
     */
    public static void loadLargeBanner(final Activity activity, final LinearLayout linearLayout) {
        BaseAdView adView = new AdView(activity);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(getBannerSetting(activity));
        adView.loadAd(new AdRequest.Builder().build());
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                BaseAdView adView = new AdView(activity);
                adView.setAdSize(AdSize.LARGE_BANNER);
                adView.setAdUnitId(AdManager.getBannerColor(activity));
                adView.loadAd(new AdRequest.Builder().build());
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
                adView.setAdListener(new SplashOpenAdListener());
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * Reuses secondNativeAd if present; otherwise requests a native ad with the unit from
     * getSmallNativeAdId (file "ADEX_Small_native"). On onAdFailedToLoad the cache is cleared and loadLargeBanner
     * fills linearLayout, a different container from contentLayout. On onAdClicked the cache is cleared and
     * the whole method runs again, issuing a new request.
     */
    public static void loadMediumNativeAd(final Activity activity, final FrameLayout contentLayout, final LinearLayout linearLayout) {
        // The cache check is shared with the other three small and medium methods, so an ad
        // already loaded by any of them skips the request below.
        if (secondNativeAd == null) {
            String adUnitId = getSmallNativeAdId(activity);

            // A null activity does not stop the line above: getSmallNativeAdId catches the
            // resulting exception and returns an empty id. This check is therefore the first place
            // that looks at a null activity.
            Validate.checkNotNull(activity, "context cannot be null");
            // The same SDK context feeds both the loader factory and the request parameters.
            AdSdkContext adSdkContext = AdSdkHolder.instance.sdkContext;
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderSdk(adSdkContext, activity, adUnitId, AdRequestHelper.createParams(adSdkContext)).create(activity, false);

            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd loadedAd) {
                    // Cached before populateMediumAdView is called, because that method reads
                    // secondNativeAd rather than loadedAd.
                    AdManager.secondNativeAd = loadedAd;
                    // Inflated with no parent, so the view is free to be added to contentLayout.
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native_medium, null);
                    AdManager.populateMediumAdView(nativeAdView, activity, contentLayout);
                    contentLayout.removeAllViews();
                    contentLayout.addView(nativeAdView);
                }
            };
            try {
                // A failure here is only logged and the request at the end still goes out, but a
                // loaded ad would not reach this listener.
                builder.addNativeAdListener(new NativeAdCallbackWrapper(loadedListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }

            AdListener adListener = new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdManager.secondNativeAd = null;
                    AdManager.loadLargeBanner(activity, linearLayout);
                }

                @Override
                public final void onAdClicked() {
                    AdManager.secondNativeAd = null;
                    AdManager.loadMediumNativeAd(activity, contentLayout, linearLayout);
                }
            };
            try {
                // If this fails, the request still goes out, but the loadLargeBanner fallback and
                // the reload on click are not wired.
                builder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to set AdListener.", e);
            }

            AdLoader adLoader = null;
            try {
                // If building throws, a loader is still made around an AdErrorWrapper error holder, so the
                // request below always gets a non-null loader.
                adLoader = new AdLoader(activity, builder.build());
            } catch (RemoteException e) {
                AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                adLoader = new AdLoader(activity, new AdErrorWrapper(error));
            }
            // Each call sends one plain request with no extras; results arrive only through the
            // listeners registered above.
            adLoader.loadAd(new AdRequest.Builder().build());

        } else {
            // Cached branch: no request and no new listeners. The ad in secondNativeAd may have
            // come from any of the four small and medium methods, so an ad first shown in the
            // small layout can reappear here in the medium one.
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native_medium, null);
            populateMediumAdView(nativeAdView, activity, contentLayout);
            contentLayout.removeAllViews();
            contentLayout.addView(nativeAdView);
        }
    }

    /**
     * Same flow as loadBanner, with AdSize.MEDIUM_RECTANGLE. It is the banner fallback of
     * loadSmallNativeAd, and its replacement banner gets SplashRewardListener.
     */
    public static void loadRectangleBanner(final Activity activity, final LinearLayout linearLayout) {
        BaseAdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getBannerSetting(activity));
        adView.loadAd(new AdRequest.Builder().build());
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                BaseAdView adView = new AdView(activity);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId(getBannerColor(activity));
                adView.loadAd(new AdRequest.Builder().build());
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
                adView.setAdListener(new SplashRewardListener());
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * Second stage of the showSmallNativeAd chain. It matches loadMediumNativeAd except that it
     * renders into the google_small_native layout and falls back to loadRectangleBanner.
     */
    public static void loadSmallNativeAd(final Activity activity, final FrameLayout contentLayout, final LinearLayout linearLayout) {
        if (secondNativeAd == null) {

            String adUnitId = getSmallNativeAdId(activity);

            Validate.checkNotNull(activity, "context cannot be null");
            AdSdkContext adSdkContext = AdSdkHolder.instance.sdkContext;
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderSdk(adSdkContext, activity, adUnitId, AdRequestHelper.createParams(adSdkContext)).create(activity, false);

            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd loadedAd) {
                    AdManager.secondNativeAd = loadedAd;
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native, null);
                    AdManager.populateMediumAdView(nativeAdView, activity, contentLayout);
                    contentLayout.removeAllViews();
                    contentLayout.addView(nativeAdView);
                }
            };
            try {
                builder.addNativeAdListener(new NativeAdCallbackWrapper(loadedListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }

            AdListener adListener = new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdManager.secondNativeAd = null;
                    // The rectangle banner goes into linearLayout, not contentLayout, so
                    // contentLayout keeps whatever it held before.
                    AdManager.loadRectangleBanner(activity, linearLayout);
                }

                @Override
                public final void onAdClicked() {
                    AdManager.secondNativeAd = null;
                    AdManager.loadSmallNativeAd(activity, contentLayout, linearLayout);
                }
            };
            try {
                builder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to set AdListener.", e);
            }

            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(activity, builder.build());
            } catch (RemoteException e) {
                AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                adLoader =  new AdLoader(activity, new AdErrorWrapper(error));
            }
            adLoader.loadAd(new AdRequest.Builder().build());

        } else {
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native, null);
            populateMediumAdView(nativeAdView, activity, contentLayout);
            contentLayout.removeAllViews();
            contentLayout.addView(nativeAdView);
        }
    }

    /**
     * Precondition: secondNativeAd is non-null. Only the headline is set inside a try; the body, button
     * and icon checks dereference secondNativeAd directly. Ends by replacing the contents of viewGroup
     * with nativeAdView.
     */
    public static void populateMediumAdView(NativeAdView nativeAdView, Activity activity, ViewGroup viewGroup) {
        // The layout passed in must contain these four ids. If the body, button or icon view is
        // missing, findViewById returns null and the getter calls below throw, because only the
        // headline step is wrapped in a try.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        // Example: a stored "TRUE" or "true" selects adcolor with admob_adbutton; the default
        // "false", an empty string or "yes" all select adcolor1 with admob_adbutton1.
        if (getTwistFlag(activity).equalsIgnoreCase("true")) {
            nativeAdView.setBackgroundColor(activity.getResources().getColor(R.color.adcolor));
            View callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);
            callToActionView.setBackground(ContextCompat.getDrawable(activity, R.drawable.admob_adbutton));
        } else {
            nativeAdView.setBackgroundColor(activity.getResources().getColor(R.color.adcolor1));
            View callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);
            callToActionView.setBackground(ContextCompat.getDrawable(activity, R.drawable.admob_adbutton1));
        }
        // A failure while setting the headline, such as a ClassCastException when the headline
        // view is not a TextView, is swallowed. The layout's own text stays and the remaining
        // steps still run.
        try {
            ((TextView) nativeAdView.getHeadlineView()).setText(secondNativeAd.getHeadline());
        } catch (Exception unused) {
        }
        // Missing body or button text hides that view with INVISIBLE, so its space stays reserved.
        // A missing icon uses GONE, so the layout closes up.
        if (secondNativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(secondNativeAd.getBody());
        }
        if (secondNativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(secondNativeAd.getCallToAction());
        }
        if (secondNativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(secondNativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // Binding comes last, after every asset view is registered and filled, and before the view
        // is placed into viewGroup.
        nativeAdView.setNativeAd(secondNativeAd);
        // viewGroup ends with nativeAdView as its only child.
        viewGroup.removeAllViews();
        viewGroup.addView(nativeAdView);
    }

    /**
     * Text, icon and binding come from the static nativeAd, while ad is used only for the
     * video controller. The callers here pass nativeAd, so both are the same ad. nativeAd must be
     * non-null, because its media content is read before the try.
     */
    public static void populateNativeAdView(NativeAd ad, NativeAdView nativeAdView, Activity activity) {
        // Registers the media view first. CENTER_INSIDE scales images down to fit inside it
        // without cropping.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        ((MediaView) nativeAdView.findViewById(R.id.ad_media)).setImageScaleType(ImageView.ScaleType.CENTER_INSIDE);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // Same colour switch as in populateMediumAdView, using the same button id for the
        // background.
        if (getTwistFlag(activity).equalsIgnoreCase("true")) {
            nativeAdView.setBackgroundColor(activity.getResources().getColor(R.color.adcolor));
            View callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);
            callToActionView.setBackground(ContextCompat.getDrawable(activity, R.drawable.admob_adbutton));
        } else {
            nativeAdView.setBackgroundColor(activity.getResources().getColor(R.color.adcolor1));
            View callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);
            callToActionView.setBackground(ContextCompat.getDrawable(activity, R.drawable.admob_adbutton1));
        }
        // Every asset step below shares one try. For example, if the headline cast throws, then
        // the body, button, icon, setNativeAd and video steps are all skipped with no error shown.
        try {
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            nativeAdView.setNativeAd(nativeAd);
            // A RemoteException while reading the controller is only logged; internalController is
            // then checked as it stands.
            MediaContentImpl wrapper = (MediaContentImpl) ad.getMediaContent();
            // A null media content throws here, and so does one that is not a MediaContentImpl (at
            // the cast above). The outer catch then skips the video setup and keeps the views
            // already filled.
            Objects.requireNonNull(wrapper);
            try {
                // The SDK content's controller is copied into the wrapper's controller only when
                // it is non-null; otherwise internalController keeps whatever it held.
                if (wrapper.content.getVideoController() != null) {
                    wrapper.videoController.setInternalController(wrapper.content.getVideoController());
                }
            } catch (RemoteException e) {
                AdLog.logError("Exception occurred while getting video controller", e);
            }
            VideoController videoController = wrapper.videoController;
            boolean hasVideo;
            // hasVideo reflects internalController at the moment it is read while holding the monitor
            // of videoController.lock. An EmptyVideoLifecycleCallbacks is attached only when it is non-null.
            synchronized (videoController.lock) {
                hasVideo = videoController.internalController != null;
            }
            if (hasVideo) {
                videoController.setVideoLifecycleCallbacks(new EmptyVideoLifecycleCallbacks());
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Writes status under key "color" in file "Appopen". apply returns before the disk write
     * finishes, but a reader in the same process sees the new value at once.
     */
    public static void saveAppOpenStatus(Context context, String status) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Appopen", Context.MODE_PRIVATE).edit();
        editor.putString("color", status);
        editor.apply();
    }

    /**
     * Unlike the other writers, the key and the value are the caller's key and value, stored in the
     * file named by guideClickPrefsName. apply updates the in-memory copy at once and writes to
     * disk later.
     */
    public static void saveGuideValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(guideClickPrefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * First stage of a three-step chain. It starts with the unit from getSmallNativeColor (file
     * "SMALL_NATIVE"). On onAdFailedToLoad it moves to loadMediumNativeAd with the "ADEX_Small_native" unit, and
     * from there to loadLargeBanner, whose own retry uses the "AdexBanner" unit.
     */
    public static void showMediumNativeAd(final Activity activity, final FrameLayout contentLayout, final LinearLayout linearLayout) {
        if (secondNativeAd == null) {
            String adUnitId = getSmallNativeColor(activity);

            Validate.checkNotNull(activity, "context cannot be null");
            AdSdkContext adSdkContext = AdSdkHolder.instance.sdkContext;
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderSdk(adSdkContext, activity, adUnitId, AdRequestHelper.createParams(adSdkContext)).create(activity, false);

            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd loadedAd) {
                    // Cached first because populateMediumAdView reads secondNativeAd, not
                    // loadedAd.
                    AdManager.secondNativeAd = loadedAd;
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native_medium, null);
                    // findViewById also matches the view it is called on, so this NativeAdView may
                    // be the inflated root itself when the root's id is ad_view. It is the view
                    // that populateMediumAdView fills.
                    NativeAdView innerAdView = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
                    AdManager.populateMediumAdView(innerAdView, activity, contentLayout);
                    contentLayout.removeAllViews();
                    contentLayout.addView(nativeAdView);
                }
            };
            try {
                builder.addNativeAdListener(new NativeAdCallbackWrapper(loadedListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }

            AdListener adListener = new AdListener() {
                @Override
                public final void onAdClicked() {
                    AdManager.secondNativeAd = null;
                    // A click reruns this first stage with the "SMALL_NATIVE" unit, not the
                    // fallback stage.
                    AdManager.showMediumNativeAd(activity, contentLayout, linearLayout);
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdManager.secondNativeAd = null;
                    AdManager.loadMediumNativeAd(activity, contentLayout, linearLayout);
                }
            };
            try {
                builder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to set AdListener.", e);
            }

            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(activity, builder.build());
            } catch (RemoteException e) {
                AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                adLoader = new AdLoader(activity, new AdErrorWrapper(error));
            }
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // The cached branch fills the inflated root directly, without the ad_view lookup used
            // when an ad has just loaded.
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native_medium, null);
            populateMediumAdView(nativeAdView, activity, contentLayout);
            contentLayout.removeAllViews();
            contentLayout.addView(nativeAdView);
        }
    }

    /**
     * Second stage of the big-native chain. Its unit id is read inline from the file named by
     * bigNativePrefsName. A failed load clears nativeAd and puts a banner into linearLayout,
     * leaving viewGroup as it was; a click clears nativeAd and requests again.
     */
    public static void showNativeAd(final Activity activity, final ViewGroup viewGroup, final LinearLayout linearLayout) {
        if (nativeAd == null) {
            // Starting at "" makes it both the getString default and the value kept if the read
            // throws, so the request still goes out with an empty id.
            String adUnitId = "";
            try {
                adUnitId = activity.getSharedPreferences(bigNativePrefsName, Context.MODE_PRIVATE).getString("color", adUnitId);
            } catch (Exception unused) {
            }
            Validate.checkNotNull(activity, "context cannot be null");
            AdSdkContext adSdkContext = AdSdkHolder.instance.sdkContext;
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderSdk(adSdkContext, activity, adUnitId, AdRequestHelper.createParams(adSdkContext)).create(activity, false);

            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd loadedAd) {
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
                    // Set before populateNativeAdView, which reads the static field for text, icon
                    // and binding.
                    AdManager.nativeAd = loadedAd;
                    AdManager.populateNativeAdView(AdManager.nativeAd, nativeAdView, activity);
                    viewGroup.removeAllViews();
                    viewGroup.addView(nativeAdView);
                }
            };
            try {
                builder.addNativeAdListener(new NativeAdCallbackWrapper(loadedListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }

            AdListener adListener = new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdManager.nativeAd = null;
                    AdManager.loadBanner(activity, linearLayout);
                }

                @Override
                public final void onAdClicked() {
                    AdManager.nativeAd = null;
                    AdManager.showNativeAd(activity, viewGroup, linearLayout);
                }
            };
            try {
                builder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to set AdListener.", e);
            }

            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(activity, builder.build());
            } catch (RemoteException e) {
                AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                adLoader = new AdLoader(activity, new AdErrorWrapper(error));
            }
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
            populateNativeAdView(nativeAd, nativeAdView, activity);
            viewGroup.removeAllViews();
            viewGroup.addView(nativeAdView);
        }
    }

    /**
     * Entry of the big-native chain. It starts with the unit from getBigNativeColor (file
     * "big_native"), then on a failed load moves to showNativeAd with the "ADEX_Big_native" unit, then to
     * loadBanner.
     */
    public static void showNativeAdWithOptions(final Activity activity, final ViewGroup viewGroup, final LinearLayout linearLayout) {
        if (nativeAd == null) {
            // Uses the public AdLoader.Builder rather than the AdLoaderSdk route of the other
            // native methods, with its unit id from file "big_native".
            AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, getBigNativeColor(activity));
            loaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd loadedAd) {
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
                    AdManager.nativeAd = loadedAd;
                    AdManager.populateNativeAdView(AdManager.nativeAd, nativeAdView, activity);
                    viewGroup.removeAllViews();
                    viewGroup.addView(nativeAdView);
                }
            });

            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            // Video in the ad starts with sound on.
            videoOptionsBuilder.setStartMuted(false);
            VideoOptions videoOptions = videoOptionsBuilder.build();
            try {
                // The options parcel wraps videoOptions. If setting it throws, the warning is
                // logged and the loader is still built and loaded below.
                loaderBuilder.builder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0));
            } catch (RemoteException e) {
                AdLog.warn("Failed to specify native ad options", e);
            }

            // A click reruns this first stage with the "big_native" unit. A failure clears the
            // cache and hands over to showNativeAd.
            loaderBuilder.withAdListener(new AdListener() {
                @Override
                public final void onAdClicked() {
                    AdManager.nativeAd = null;
                    AdManager.showNativeAdWithOptions(activity, viewGroup, linearLayout);
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdManager.nativeAd = null;
                    AdManager.showNativeAd(activity, viewGroup, linearLayout);
                }
            });
            AdLoader adLoader = loaderBuilder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
            populateNativeAdView(nativeAd, nativeAdView, activity);
            viewGroup.removeAllViews();
            viewGroup.addView(nativeAdView);
        }
    }

    /**
     * First stage of the small chain: the "SMALL_NATIVE" unit here, then loadSmallNativeAd with
     * the "ADEX_Small_native" unit, then loadRectangleBanner into linearLayout. A loaded ad is
     * rendered through the ad_view lookup, as in showMediumNativeAd, but in the
     * google_small_native layout.
     */
    public static void showSmallNativeAd(final Activity activity, final FrameLayout contentLayout, final LinearLayout linearLayout) {
        if (secondNativeAd == null) {

            String adUnitId = getSmallNativeColor(activity);

            Validate.checkNotNull(activity, "context cannot be null");
            AdSdkContext adSdkContext = AdSdkHolder.instance.sdkContext;
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderSdk(adSdkContext, activity, adUnitId, AdRequestHelper.createParams(adSdkContext)).create(activity, false);

            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd loadedAd) {
                    // Cached before rendering for the same reason as in showMediumNativeAd:
                    // populateMediumAdView reads the static field.
                    AdManager.secondNativeAd = loadedAd;
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native, null);
                    NativeAdView innerAdView = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
                    AdManager.populateMediumAdView(innerAdView, activity, contentLayout);
                    contentLayout.removeAllViews();
                    contentLayout.addView(nativeAdView);
                }
            };
            try {
                builder.addNativeAdListener(new NativeAdCallbackWrapper(loadedListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }

            AdListener adListener = new AdListener() {
                @Override
                public final void onAdClicked() {
                    AdManager.secondNativeAd = null;
                    AdManager.showSmallNativeAd(activity, contentLayout, linearLayout);
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdManager.secondNativeAd = null;
                    AdManager.loadSmallNativeAd(activity, contentLayout, linearLayout);
                }
            };
            try {
                builder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdLog.warn("Failed to set AdListener.", e);
            }

            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(activity, builder.build());
            } catch (RemoteException e) {
                AdError error = AdErrorHelper.createError("Failed to build AdLoader.", e);
                adLoader = new AdLoader(activity, new AdErrorWrapper(error));
            }
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native, null);
            populateMediumAdView(nativeAdView, activity, contentLayout);
            contentLayout.removeAllViews();
            contentLayout.addView(nativeAdView);
        }
    }

    /**
     * setFlags replaces any existing flags, so FLAG_ACTIVITY_CLEAR_TOP is the only flag on the
     * intent.
     */
    public static void startActivityClearTop(Context context, Class<?> targetClass) {
        Intent intent = new Intent(context, targetClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Reads the boolean key "IS_GUIDE" from "shp_Admob_addata"; it is the one reader here that
     * does not use the key "color". A value stored under that key as another type makes getBoolean
     * throw ClassCastException, which becomes Boolean.FALSE.
     */
    public static Boolean isGuideShown(Context context) {
        try {
            return context.getSharedPreferences("shp_Admob_addata", Context.MODE_PRIVATE).getBoolean("IS_GUIDE", false);
        } catch (Exception unused) {
            return Boolean.FALSE;
        }
    }

    /**
     * Unit id for showNativeAdWithOptions, the first stage of the big-native chain; empty when
     * unset or unreadable.
     */
    public static String getBigNativeColor(Context context) {
        try {
            return context.getSharedPreferences("big_native", Context.MODE_PRIVATE).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Unit id for the first stage of both the medium and small chains (showMediumNativeAd and
     * showSmallNativeAd), read from file "SMALL_NATIVE".
     */
    public static String getSmallNativeColor(Context context) {
        try {
            return context.getSharedPreferences("SMALL_NATIVE", Context.MODE_PRIVATE).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }
}
