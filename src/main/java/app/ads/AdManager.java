package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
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

import java.util.ArrayList;
import java.util.Objects;

import q7.f0_2;
import q7.n3_2;
import q7.p3_2;
import q7.u2_2;
import q7.x2_2;
import q7.y2_2;

import t8.f30;
import t8.h30;
import t8.h90;
import t8.it;

/**
 * Static helper that loads and shows banner and native ads. Every setting it reads or writes lives
 * in a private SharedPreferences file (mode 0 is MODE_PRIVATE), almost always under the key
 * "color" whatever the value means, so the file name is what tells values apart.
 */
public final class AdManager {
    public static String appOpenPrefsName;
    public static String bannerPrefsName;
    public static String bigNativePrefsName;
    public static String guideClickPrefsName;
    public static String interOtherPrefsName;
    public static String interSplashPrefsName;
    public static String interStartPrefsName;
    /**
     * Ad reused by showNativeAd, showNativeAdWithOptions and populateNativeAdView. While it is
     * non-null those methods skip the network request and re-render this ad; only their S and c
     * handlers reset it to null.
     */
    public static x7.b_2 nativeAd;
    /**
     * Ad shared by the small and medium native paths, so an ad loaded for one layout is reused by
     * the other. populateMediumAdView reads it directly, so it must be set before that method
     * runs.
     */
    public static NativeAd secondNativeAd;
    public static String privacyPrefsName;
    public static String setPermission1PrefsName;
    public static String setPermissionPrefsName;
    public static String smallNativePrefsName;

    static {
        new ArrayList<>();
        Objects.toString(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        new ArrayList<>();
        new ArrayList<>();
        // These strings are preference file names. Renaming one leaves values already stored under
        // the old name unread. Several sit next to a similar file read elsewhere ("AdexBanner"
        // here against "Banner" in getBannerSetting), so both names must stay distinct.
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
     * Each getter below returns its stated default both when the key is absent and when reading
     * throws, so callers never see an exception or null. String flags default to "false" and are
     * later compared with equalsIgnoreCase("true").
     */
    public static int getAdSecond(Context context) {
        try {
            return context.getSharedPreferences("AD_SECOND", 0).getInt("color", 0);
        } catch (Exception unused) {
            return 0;
        }
    }

    public static String getBannerColor(Context context) {
        try {
            return context.getSharedPreferences(bannerPrefsName, 0).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    public static String getBannerSetting(Context context) {
        try {
            return context.getSharedPreferences("Banner", 0).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    public static int getButtonClickCount(Context context) {
        try {
            return context.getSharedPreferences("Button_click_no", 0).getInt("color", 0);
        } catch (Exception unused) {
            return 0;
        }
    }

    public static String getDuplicateNativeFlag(Context context) {
        try {
            return context.getSharedPreferences("dublenative", 0).getString("color", "false");
        } catch (Exception unused) {
            return "false";
        }
    }

    public static String getGuideScreen(Context context) {
        try {
            return context.getSharedPreferences("guidscreen", 0).getString("color", "false");
        } catch (Exception unused) {
            return "false";
        }
    }

    public static String getInterBackColor(Context context) {
        try {
            return context.getSharedPreferences("INTER_back", 0).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    public static String getInterOther(Context context) {
        try {
            return context.getSharedPreferences("INTER_other", 0).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    public static String getInterOtherAdUnit(Context context) {
        try {
            return context.getSharedPreferences(interOtherPrefsName, 0).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    public static String getInterSplash(Context context) {
        try {
            return context.getSharedPreferences("INTER_splesh", 0).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    public static String getRectBannerFlag(Context context) {
        try {
            return context.getSharedPreferences("is_rectbanner", 0).getString("color", "false");
        } catch (Exception unused) {
            return "false";
        }
    }

    public static String getSmallNativeAdId(Context context) {
        try {
            return context.getSharedPreferences(smallNativePrefsName, 0).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    public static String getStatus(Context context) {
        try {
            return context.getSharedPreferences("STATUS", 0).getString("color", "false");
        } catch (Exception unused) {
            return "false";
        }
    }

    public static String getTwistFlag(Context context) {
        try {
            return context.getSharedPreferences("twist", 0).getString("color", "false");
        } catch (Exception unused) {
            return "false";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // "connectivity" is Context.CONNECTIVITY_SERVICE. No active network yields false; a
        // network that is still connecting counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Shows a banner with the unit from getBannerSetting. When c fires it swaps in a second banner
     * of the same size with the unit from getBannerColor. The replacement gets a listener of a
     * separate class, so this method makes at most two attempts.
     */
    public static void loadBanner(final Activity activity, final LinearLayout linearLayout) {
        j7.h_2 adView = new j7.f_2(activity);
        adView.setAdSize(j7.e_2.l);
        adView.setAdUnitId(getBannerSetting(activity));
        adView.a(new j7.d_2(new j7.d_2.a_2()));
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        adView.setAdListener(new j7.b_2() {
            // Retry with the fallback banner unit when the first one fails
            @Override
            public void c(j7.i_2 loadAdError) {
                j7.h_2 adView = new j7.f_2(activity);
                adView.setAdSize(j7.e_2.l);
                adView.setAdUnitId(getBannerColor(activity));
                adView.a(new j7.d_2(new j7.d_2.a_2()));
                // Clearing first drops the earlier banner, so the layout holds only one ad view at
                // a time.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
                adView.setAdListener(new SplashInterstitialListener());
            }

            @Override
            public void S() {

            }

            @Override
            public void b() {

            }

            @Override
            public void e() {

            }

            @Override
            public void f() {

            }
        });
    }

    /**
     * Same two-attempt pattern as loadBanner with a different size; the second attempt uses
     * SplashOpenAdListener.
     */
    public static void loadLargeBanner(final Activity activity, final LinearLayout linearLayout) {
        j7.h_2 adView = new j7.f_2(activity);
        adView.setAdSize(j7.e_2.j);
        adView.setAdUnitId(getBannerSetting(activity));
        adView.a(new j7.d_2(new j7.d_2.a_2()));
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        adView.setAdListener(new j7.b_2() {
            @Override
            public void c(j7.i_2 loadAdError) {
                j7.h_2 adView = new j7.f_2(activity);
                adView.setAdSize(j7.e_2.j);
                adView.setAdUnitId(AdManager.getBannerColor(activity));
                adView.a(new j7.d_2(new j7.d_2.a_2()));
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
                adView.setAdListener(new SplashOpenAdListener());
            }

            @Override
            public void S() {

            }

            @Override
            public void b() {

            }

            @Override
            public void e() {

            }

            @Override
            public void f() {

            }
        });
    }

    /**
     * Reuses secondNativeAd if present; otherwise requests a native ad with the unit from
     * getSmallNativeAdId (file "ADEX_Small_native"). On c the cache is cleared and loadLargeBanner
     * fills linearLayout, a different container from contentLayout. On S the cache is cleared and
     * the whole method runs again, issuing a new request.
     */
    public static void loadMediumNativeAd(final Activity activity, final FrameLayout contentLayout, final LinearLayout linearLayout) {
        if (secondNativeAd == null) {
            String smallNativeColor = getSmallNativeAdId(activity);

            k8.m_2.i(activity, "context cannot be null");
            q7.m_2 adSdkContext = q7.o_2.f.b;
            f0_2 adLoaderSdk = (f0_2) new q7.i_2(adSdkContext, activity, smallNativeColor, h0.b_2.b(adSdkContext)).d(activity, false);

            x7.b_2.c_2 loadedListener = new x7.b_2.c_2() {
                @Override
                public final void a(x7.b_2 loadedAd) {
                    AdManager.secondNativeAd = loadedAd;
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native_medium, null);
                    NativeAdView innerAdView = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
                    TextView callToActionView = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
                    AdManager.populateMediumAdView(nativeAdView, activity, contentLayout);
                    // populateMediumAdView has already attached nativeAdView to contentLayout.
                    // Clearing first means the re-add does not fail for a view that already has a
                    // parent.
                    contentLayout.removeAllViews();
                    contentLayout.addView(nativeAdView);
                }
            };
            // Each listener registration is wrapped on its own, so a RemoteException on one is
            // only logged and the load still goes ahead with the rest.
            try {
                adLoaderSdk.Q0(new h30(loadedListener));
            } catch (RemoteException e) {
                h90.h("Failed to add google native ad listener", e);
            }

            j7.b_2 adListener = new j7.b_2() {
                @Override
                public final void c(j7.i_2 loadAdError) {
                    AdManager.secondNativeAd = null;
                    AdManager.loadLargeBanner(activity, linearLayout);
                }

                @Override
                public final void S() {
                    AdManager.secondNativeAd = null;
                    AdManager.loadMediumNativeAd(activity, contentLayout, linearLayout);
                }
            };
            try {
                adLoaderSdk.m1(new p3_2(adListener));
            } catch (RemoteException e2) {
                h90.h("Failed to set AdListener.", e2);
            }

            j7.c_2 realAdLoader = null;
            try {
                // If building throws, a loader is still made around an x2_2 error holder, so the
                // request below always gets a non-null loader.
                realAdLoader = new j7.c_2(activity, adLoaderSdk.b());
            } catch (RemoteException e2) {
                y2_2 loadError = h0.a_2.d("Failed to build AdLoader.", e2);
                realAdLoader = new j7.c_2(activity, new x2_2(loadError));
            }
            android.support.v4.media.a_2.b(new j7.d_2.a_2(), realAdLoader);

        } else {
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native_medium, null);
            NativeAdView nativeAdView1 = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
            populateMediumAdView(nativeAdView, activity, contentLayout);
            contentLayout.removeAllViews();
            contentLayout.addView(nativeAdView);
        }
    }

    /**
     * Same two-attempt pattern again; this is the last step of the small-native fallback chain.
     */
    public static void loadRectangleBanner(final Activity activity, final LinearLayout linearLayout) {
        j7.h_2 adView = new j7.f_2(activity);
        adView.setAdSize(j7.e_2.h);
        adView.setAdUnitId(getBannerSetting(activity));
        adView.a(new j7.d_2(new j7.d_2.a_2()));
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        adView.setAdListener(new j7.b_2() {
            @Override
            public void c(j7.i_2 loadAdError) {
                Activity activity2 = activity;
                ViewGroup contentLayout = linearLayout;
                j7.h_2 adView = new j7.f_2(activity2);
                adView.setAdSize(j7.e_2.h);
                adView.setAdUnitId(getBannerColor(activity2));
                adView.a(new j7.d_2(new j7.d_2.a_2()));
                contentLayout.removeAllViews();
                contentLayout.addView(adView);
                adView.setAdListener(new SplashRewardListener());
            }

            @Override
            public void S() {

            }

            @Override
            public void b() {

            }

            @Override
            public void e() {

            }

            @Override
            public void f() {

            }
        });
    }

    public static void loadSmallNativeAd(final Activity activity, final FrameLayout contentLayout, final LinearLayout linearLayout) {
        if (secondNativeAd == null) {

            String smallNativeColor = getSmallNativeAdId(activity);

            k8.m_2.i(activity, "context cannot be null");
            q7.m_2 adSdkContext = q7.o_2.f.b;
            f0_2 adLoaderSdk = (f0_2) new q7.i_2(adSdkContext, activity, smallNativeColor, h0.b_2.b(adSdkContext)).d(activity, false);

            x7.b_2.c_2 loadedListener = new x7.b_2.c_2() {
                @Override
                public final void a(x7.b_2 loadedAd) {
                    AdManager.secondNativeAd = loadedAd;
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native, null);
                    NativeAdView innerAdView = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
                    TextView callToActionView = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
                    AdManager.populateMediumAdView(nativeAdView, activity, contentLayout);
                    contentLayout.removeAllViews();
                    contentLayout.addView(nativeAdView);
                }
            };
            try {
                adLoaderSdk.Q0(new h30(loadedListener));
            } catch (RemoteException e) {
                h90.h("Failed to add google native ad listener", e);
            }

            j7.b_2 adListener = new j7.b_2() {
                @Override
                public final void c(j7.i_2 loadAdError) {
                    AdManager.secondNativeAd = null;
                    AdManager.loadRectangleBanner(activity, linearLayout);
                }

                @Override
                public final void S() {
                    AdManager.secondNativeAd = null;
                    AdManager.loadSmallNativeAd(activity, contentLayout, linearLayout);
                }
            };
            try {
                adLoaderSdk.m1(new p3_2(adListener));
            } catch (RemoteException e2) {
                h90.h("Failed to set AdListener.", e2);
            }

            j7.c_2 realAdLoader = null;
            try {
                realAdLoader = new j7.c_2(activity, adLoaderSdk.b());
            } catch (RemoteException e2) {
                y2_2 loadError = h0.a_2.d("Failed to build AdLoader.", e2);
                realAdLoader =  new j7.c_2(activity, new x2_2(loadError));
            }
            android.support.v4.media.a_2.b(new j7.d_2.a_2(), realAdLoader);

        } else {
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native, null);
            NativeAdView nativeAdView1 = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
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
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        // Only a case-insensitive "true" selects the adcolor pair. The default "false", any other
        // text and a failed read all select adcolor1.
        if (getTwistFlag(activity).equalsIgnoreCase("true")) {
            nativeAdView.setBackgroundColor(activity.getResources().getColor(R.color.adcolor));
            View callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);
            callToActionView.setBackground(ContextCompat.getDrawable(activity, R.drawable.admob_adbutton));
        } else {
            nativeAdView.setBackgroundColor(activity.getResources().getColor(R.color.adcolor1));
            View callToActionView2 = nativeAdView.findViewById(R.id.ad_call_to_action);
            callToActionView2.setBackground(ContextCompat.getDrawable(activity, R.drawable.admob_adbutton1));
        }
        try {
            ((TextView) nativeAdView.getHeadlineView()).setText(secondNativeAd.getHeadline());
        } catch (Exception unused) {
        }
        // Missing body or button text hides that view with INVISIBLE, so its space stays reserved.
        // A missing icon uses GONE, so the layout closes up. 0 is View.VISIBLE.
        if (secondNativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(0);
            ((TextView) nativeAdView.getBodyView()).setText(secondNativeAd.getBody());
        }
        if (secondNativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(0);
            ((Button) nativeAdView.getCallToActionView()).setText(secondNativeAd.getCallToAction());
        }
        if (secondNativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(secondNativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(0);
        }
        nativeAdView.setNativeAd(secondNativeAd);
        viewGroup.removeAllViews();
        viewGroup.addView(nativeAdView);
    }

    /**
     * Text, icon and binding come from the static nativeAd, while nativeAd3 is used only for the
     * video controller. The callers here pass nativeAd, so both are the same ad. nativeAd must be
     * non-null, because its media content is read before the try.
     */
    public static void populateNativeAdView(x7.b_2 nativeAd3, NativeAdView nativeAdView, Activity activity) {
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        ((MediaView) nativeAdView.findViewById(R.id.ad_media)).setImageScaleType(ImageView.ScaleType.CENTER_INSIDE);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.getMediaView().setMediaContent(nativeAd.e());
        if (getTwistFlag(activity).equalsIgnoreCase("true")) {
            nativeAdView.setBackgroundColor(activity.getResources().getColor(R.color.adcolor));
            View callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);
            callToActionView.setBackground(ContextCompat.getDrawable(activity, R.drawable.admob_adbutton));
        } else {
            nativeAdView.setBackgroundColor(activity.getResources().getColor(R.color.adcolor1));
            View callToActionView2 = nativeAdView.findViewById(R.id.ad_call_to_action);
            callToActionView2.setBackground(ContextCompat.getDrawable(activity, R.drawable.admob_adbutton1));
        }
        // Any exception from here on is swallowed. A missing view or a failed cast silently leaves
        // the remaining fields, the setNativeAd binding and the video setup undone.
        try {
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.c());
            if (nativeAd.a() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.a());
            }
            if (nativeAd.b() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.b());
            }
            if (nativeAd.d() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(((f30) nativeAd.d()).b);
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            nativeAdView.setNativeAd(nativeAd);
            // A RemoteException while reading the controller is only logged; b is then checked as
            // it stands.
            u2_2 wrapper = (u2_2) nativeAd3.e();
            Objects.requireNonNull(wrapper);
            try {
                if (wrapper.a.e() != null) {
                    wrapper.b.b(wrapper.a.e());
                }
            } catch (RemoteException e) {
                h90.e("Exception occurred while getting video controller", e);
            }
            j7.o_2 videoController = wrapper.b;
            boolean hasVideo;
            // hasVideo reflects b at the moment it is read while holding the monitor of
            // videoController.a. A ConsentFormStub is attached only when b is non-null.
            synchronized (videoController.a) {
                hasVideo = videoController.b != null;
            }
            if (hasVideo) {
                videoController.a(new ConsentFormStub());
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Stored under "color" in the file "Appopen". apply makes the value visible to later reads in
     * this process at once, and the disk write happens in the background.
     */
    public static void saveAppOpenStatus(Context context, String str) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Appopen", 0).edit();
        editor.putString("color", str);
        editor.apply();
    }

    /**
     * Unlike the other writers, the key is the caller's str and the value is str2, stored in the
     * file named by guideClickPrefsName. apply updates the in-memory copy at once and writes to
     * disk later.
     */
    public static void saveGuideValue(Context context, String str, String str2) {
        SharedPreferences.Editor editor = context.getSharedPreferences(guideClickPrefsName, 0).edit();
        editor.putString(str, str2);
        editor.apply();
    }

    /**
     * First stage of a three-step chain. It starts with the unit from getSmallNativeColor (file
     * "SMALL_NATIVE"). On c it moves to loadMediumNativeAd with the "ADEX_Small_native" unit, and
     * from there to loadLargeBanner, whose own retry uses the "AdexBanner" unit.
     */
    public static void showMediumNativeAd(final Activity activity, final FrameLayout contentLayout, final LinearLayout linearLayout) {
        if (secondNativeAd == null) {
            String smallNativeColor = getSmallNativeColor(activity);

            k8.m_2.i(activity, "context cannot be null");
            q7.m_2 adSdkContext = q7.o_2.f.b;
            f0_2 adLoaderSdk = (f0_2) new q7.i_2(adSdkContext, activity, smallNativeColor, h0.b_2.b(adSdkContext)).d(activity, false);

            x7.b_2.c_2 loadedListener = new x7.b_2.c_2() {
                @Override
                public final void a(x7.b_2 loadedAd) {
                    AdManager.secondNativeAd = loadedAd;
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native_medium, null);
                    NativeAdView innerAdView = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
                    TextView callToActionView = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
                    AdManager.populateMediumAdView(innerAdView, activity, contentLayout);
                    contentLayout.removeAllViews();
                    contentLayout.addView(nativeAdView);
                }
            };
            try {
                adLoaderSdk.Q0(new h30(loadedListener));
            } catch (RemoteException e) {
                h90.h("Failed to add google native ad listener", e);
            }

            j7.b_2 adListener = new j7.b_2() {
                @Override
                public final void S() {
                    AdManager.secondNativeAd = null;
                    AdManager.showMediumNativeAd(activity, contentLayout, linearLayout);
                }

                @Override
                public final void c(j7.i_2 loadAdError) {
                    AdManager.secondNativeAd = null;
                    AdManager.loadMediumNativeAd(activity, contentLayout, linearLayout);
                }
            };
            try {
                adLoaderSdk.m1(new p3_2(adListener));
            } catch (RemoteException e2) {
                h90.h("Failed to set AdListener.", e2);
            }

            j7.c_2 realAdLoader = null;
            try {
                realAdLoader = new j7.c_2(activity, adLoaderSdk.b());
            } catch (RemoteException e2) {
                y2_2 loadError = h0.a_2.d("Failed to build AdLoader.", e2);
                realAdLoader = new j7.c_2(activity, new x2_2(loadError));
            }
            android.support.v4.media.a_2.b(new j7.d_2.a_2(), realAdLoader);
        } else {
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native_medium, null);
            NativeAdView nativeAdView1 = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
            populateMediumAdView(nativeAdView, activity, contentLayout);
            contentLayout.removeAllViews();
            contentLayout.addView(nativeAdView);
        }
    }

    public static void showNativeAd(final Activity activity, final ViewGroup viewGroup, final LinearLayout linearLayout) {
        if (nativeAd == null) {
            String str = "";
            try {
                // Read inline with the same fallback as the getters: any exception leaves the unit
                // as "".
                str = activity.getSharedPreferences(bigNativePrefsName, 0).getString("color", str);
            } catch (Exception unused) {
            }
            k8.m_2.i(activity, "context cannot be null");
            q7.m_2 adSdkContext = q7.o_2.f.b;
            f0_2 adLoaderSdk = (f0_2) new q7.i_2(adSdkContext, activity, str, h0.b_2.b(adSdkContext)).d(activity, false);

            x7.b_2.c_2 loadedListener = new x7.b_2.c_2() {
                @Override
                public final void a(x7.b_2 loadedAd) {
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
                    AdManager.nativeAd = loadedAd;
                    NativeAdView innerAdView = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
                    TextView callToActionView = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
                    AdManager.populateNativeAdView(AdManager.nativeAd, nativeAdView, activity);
                    viewGroup.removeAllViews();
                    viewGroup.addView(nativeAdView);
                }
            };
            try {
                adLoaderSdk.Q0(new h30(loadedListener));
            } catch (RemoteException e) {
                h90.h("Failed to add google native ad listener", e);
            }

            j7.b_2 adListener = new j7.b_2() {
                @Override
                public final void c(j7.i_2 loadAdError) {
                    AdManager.nativeAd = null;
                    AdManager.loadBanner(activity, linearLayout);
                }

                @Override
                public final void S() {
                    AdManager.nativeAd = null;
                    AdManager.showNativeAd(activity, viewGroup, linearLayout);
                }
            };
            try {
                adLoaderSdk.m1(new p3_2(adListener));
            } catch (RemoteException e2) {
                h90.h("Failed to set AdListener.", e2);
            }

            j7.c_2 realAdLoader = null;
            try {
                realAdLoader = new j7.c_2(activity, adLoaderSdk.b());
            } catch (RemoteException e2) {
                y2_2 loadError = h0.a_2.d("Failed to build AdLoader.", e2);
                realAdLoader = new j7.c_2(activity, new x2_2(loadError));
            }
            android.support.v4.media.a_2.b(new j7.d_2.a_2(), realAdLoader);
        } else {
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
            NativeAdView nativeAdView2 = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
            populateNativeAdView(nativeAd, nativeAdView, activity);
            viewGroup.removeAllViews();
            viewGroup.addView(nativeAdView);
        }
    }

    /**
     * Entry of the big-native chain. It starts with the unit from getBigNativeColor (file
     * "big_native"), then on c moves to showNativeAd with the "ADEX_Big_native" unit, then to
     * loadBanner.
     */
    public static void showNativeAdWithOptions(final Activity activity, final ViewGroup viewGroup, final LinearLayout linearLayout) {
        if (nativeAd == null) {
            j7.c_2.a_2 loaderBuilder = new j7.c_2.a_2(activity, getBigNativeColor(activity));
            loaderBuilder.b(new x7.b_2.c_2() {
                @Override
                public final void a(x7.b_2 loadedAd) {
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
                    AdManager.nativeAd = loadedAd;
                    NativeAdView innerAdView = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
                    TextView callToActionView = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
                    AdManager.populateNativeAdView(AdManager.nativeAd, nativeAdView, activity);
                    viewGroup.removeAllViews();
                    viewGroup.addView(nativeAdView);
                }
            });

            j7.p.a_2 videoOptionsBuilder = new j7.p.a_2();
            videoOptionsBuilder.a = false;
            j7.p videoOptions = new j7.p(videoOptionsBuilder);
            // Failing to set these options is only logged; the loader is still built and the
            // request made without them.
            try {
                loaderBuilder.b.d3(new it(4, false, -1, false, 1, new n3_2(videoOptions), false, 0));
            } catch (RemoteException e) {
                h90.h("Failed to specify native ad options", e);
            }

            loaderBuilder.c(new j7.b_2() {
                @Override
                public final void S() {
                    AdManager.nativeAd = null;
                    AdManager.showNativeAdWithOptions(activity, viewGroup, linearLayout);
                }

                @Override
                public final void c(j7.i_2 loadAdError) {
                    AdManager.nativeAd = null;
                    AdManager.showNativeAd(activity, viewGroup, linearLayout);
                }
            });
            j7.c_2 adLoader = loaderBuilder.a();
            android.support.v4.media.a_2.b(new j7.d_2.a_2(), adLoader);
        } else {
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
            NativeAdView nativeAdView2 = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
            populateNativeAdView(nativeAd, nativeAdView, activity);
            viewGroup.removeAllViews();
            viewGroup.addView(nativeAdView);
        }
    }

    /**
     * Same chain for the small layout: the "SMALL_NATIVE" unit, then loadSmallNativeAd, then
     * loadRectangleBanner and its retry.
     */
    public static void showSmallNativeAd(final Activity activity, final FrameLayout contentLayout, final LinearLayout linearLayout) {
        if (secondNativeAd == null) {

            String smallNativeColor = getSmallNativeColor(activity);

            k8.m_2.i(activity, "context cannot be null");
            q7.m_2 adSdkContext = q7.o_2.f.b;
            f0_2 adLoaderSdk = (f0_2) new q7.i_2(adSdkContext, activity, smallNativeColor, h0.b_2.b(adSdkContext)).d(activity, false);

            x7.b_2.c_2 loadedListener = new x7.b_2.c_2() {
                @Override
                public final void a(x7.b_2 loadedAd) {
                    AdManager.secondNativeAd = loadedAd;
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native, null);
                    NativeAdView innerAdView = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
                    TextView callToActionView = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
                    AdManager.populateMediumAdView(innerAdView, activity, contentLayout);
                    contentLayout.removeAllViews();
                    contentLayout.addView(nativeAdView);
                }
            };
            try {
                adLoaderSdk.Q0(new h30(loadedListener));
            } catch (RemoteException e) {
                h90.h("Failed to add google native ad listener", e);
            }

            j7.b_2 adListener = new j7.b_2() {
                @Override
                public final void S() {
                    AdManager.secondNativeAd = null;
                    AdManager.showSmallNativeAd(activity, contentLayout, linearLayout);
                }

                @Override
                public final void c(j7.i_2 loadAdError) {
                    AdManager.secondNativeAd = null;
                    AdManager.loadSmallNativeAd(activity, contentLayout, linearLayout);
                }
            };
            try {
                adLoaderSdk.m1(new p3_2(adListener));
            } catch (RemoteException e2) {
                h90.h("Failed to set AdListener.", e2);
            }

            j7.c_2 realAdLoader = null;
            try {
                realAdLoader = new j7.c_2(activity, adLoaderSdk.b());
            } catch (RemoteException e2) {
                y2_2 loadError = h0.a_2.d("Failed to build AdLoader.", e2);
                realAdLoader = new j7.c_2(activity, new x2_2(loadError));
            }
            android.support.v4.media.a_2.b(new j7.d_2.a_2(), realAdLoader);
        } else {
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_small_native, null);
            NativeAdView nativeAdView1 = (NativeAdView) nativeAdView.findViewById(R.id.ad_view);
            populateMediumAdView(nativeAdView, activity, contentLayout);
            contentLayout.removeAllViews();
            contentLayout.addView(nativeAdView);
        }
    }

    /**
     * 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP (0x04000000). setFlags replaces any existing
     * flags, so this is the only flag on the intent.
     */
    public static void startActivityClearTop(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(67108864);
        context.startActivity(intent);
    }

    /**
     * Boolean stored under "IS_GUIDE", unlike the string flags elsewhere; the result is never
     * null.
     */
    public static Boolean isGuideShown(Context context) {
        try {
            return context.getSharedPreferences("shp_Admob_addata", 0).getBoolean("IS_GUIDE", false);
        } catch (Exception unused) {
            return Boolean.FALSE;
        }
    }

    /**
     * Reads the file "big_native", which is distinct from bigNativePrefsName, the file
     * showNativeAd reads.
     */
    public static String getBigNativeColor(Context context) {
        try {
            return context.getSharedPreferences("big_native", 0).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Reads the file "SMALL_NATIVE", which is distinct from smallNativePrefsName, the file
     * getSmallNativeAdId reads.
     */
    public static String getSmallNativeColor(Context context) {
        try {
            return context.getSharedPreferences("SMALL_NATIVE", 0).getString("color", "");
        } catch (Exception unused) {
            return "";
        }
    }
}
