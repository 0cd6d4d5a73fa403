package com.calmevik.gbversion.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import app.ads.AdManager;
import ads.LayoutParamsHelper;
import counters.AdCounters;

/**
 * Every ad path on this screen requires three things: canLoadAds, an ads status of "on" in any
 * letter case, and a non-empty ad id. If any of them fails, the screen is opened directly.
 */
public class ProfileViewerActivityView extends e.h_2 {
    public t7.a_2 interstitialAd;
    public ImageView backButton;
    /**
     * Static, so it holds the field from the most recent onCreate; onActivityResult writes into
     * that instance's view.
     */
    public static EditText phoneNumberEdit;
    public CountryCodePicker countryCodePicker;
    public final ProfileViewerActivityView selfActivity = this;
    public LinearLayout bannerContainer;
    public LinearLayout nativeBannerContainer;
    public FrameLayout nativeAdContainer;
    public RelativeLayout adContainer;

    // Shows the fallback interstitial, if one is configured, then opens the given screen.
    public final void navigateWithAd(final Class<?> dest) {
        // An empty fallback id skips the ad entirely, so navigation never waits on a request that
        // cannot be made.
        if (!AdManager.canLoadAds(this) || !AdManager.getAdsStatus(this).equalsIgnoreCase("on") || AdManager.getFallbackInterstitialId(this).equals("")) {
            AdManager.openActivity(this, dest);
            return;
        }
        j7.d_2.a_2 adRequestBuilder = new j7.d_2.a_2();
        t7.a_2.b(this, AdManager.getFallbackInterstitialId(this), new j7.d_2(adRequestBuilder), new ProfileViewerNavCallback(this, dest));
    }

    // Shows a loading dialog while the back-press interstitial loads; always leads to the status screen.
    public final void showAdDialogThen(final Class<?> dest) {
        if (!AdManager.canLoadAds(this) || !AdManager.getAdsStatus(this).equalsIgnoreCase("on") || AdManager.getBackInterstitialId(this).equals("")) {
            AdManager.openActivity(this, WAStatusActivity.class);
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
        // Not cancelable, so the user cannot dismiss it; only the b and c paths of
        // ProfileViewerDialogAdCallback close it.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        j7.d_2.a_2 builder = new j7.d_2.a_2();
        t7.a_2.b(this, AdManager.getBackInterstitialId(this), new j7.d_2(builder), new ProfileViewerDialogAdCallback(this, dialog));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewprofile);
        bannerContainer = findViewById(R.id.banner_container);
        countryCodePicker = findViewById(R.id.ccp);
        phoneNumberEdit = findViewById(R.id.phone_number_edt);
        backButton = findViewById(R.id.back);
        adContainer = findViewById(R.id.addcontain);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        nativeAdContainer = findViewById(R.id.nativelay);
        nativeBannerContainer = findViewById(R.id.banner_native);
        if (!AdManager.canLoadAds(this)) {
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(((int) LinearLayout.LayoutParams.MATCH_PARENT), ((int) LinearLayout.LayoutParams.WRAP_CONTENT)));
        } else if (AdManager.getAdsStatus(this).equalsIgnoreCase("on")) {
            if (AdManager.canLoadAds(this)) {
                // Any value other than "false" shows the native banner and skips the native ad
                // below; the two are mutually exclusive here.
                if (!AdManager.getNativeBannerFlag(this).equalsIgnoreCase("false")) {
                    AdManager.showNativeBanner(this, nativeBannerContainer);
                } else if (!AdManager.getNativeAdId(this).equalsIgnoreCase("")) {
                    // The container is resized only when the flag is exactly "true", ignoring
                    // case; otherwise it keeps its layout size.
                    if (AdManager.getResizeAdContainerFlag(this).equalsIgnoreCase("true")) {
                        LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, adContainer);
                    }
                    AdManager.showNativeAd(this, nativeAdContainer, nativeBannerContainer);
                    // AdManager.nativeAd is null during the second call, whatever the first call
                    // left in it.
                    AdManager.nativeAd = null;
                    AdManager.showNativeAd(this, nativeAdContainer, nativeBannerContainer);
                } }
        } else {
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(((int) LinearLayout.LayoutParams.MATCH_PARENT), ((int) LinearLayout.LayoutParams.WRAP_CONTENT)));
        }
        // The banner needs a non-empty id and a flag of "true", in addition to the global ad
        // checks.
        if (AdManager.canLoadAds(this) && AdManager.getAdsStatus(this).equalsIgnoreCase("on")) {
            if (!AdManager.getBannerAdId(this).equalsIgnoreCase("")) {
                if (AdManager.getBannerEnabledFlag(this).equalsIgnoreCase("true")) {
                    AdManager.showBannerAd(this, bannerContainer);
                }
            }
        }
    }

    public void sendbtn(View v) {
        // An empty field only shows a toast and does not navigate.
        if (TextUtils.isEmpty(phoneNumberEdit.getText().toString())) {
            Toast.makeText(selfActivity, "Enter Phone Number", Toast.LENGTH_SHORT).show();
        } else {
            countryCodePicker.setRegisteredPhoneNumberTextView(phoneNumberEdit);
            if (countryCodePicker.f0) {
                countryCodePicker.h();
            }
            phoneNumberEdit.setHint("Enter Number");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + countryCodePicker.getFullNumberWithPlus() + "&text="));
            startActivity(intent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The number is copied only on RESULT_OK; other results leave the field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            phoneNumberEdit.setText(intent.getStringExtra("number"));
        }
    }

    @Override
    public final void onBackPressed() {
        // The counter is incremented before the check, so the current press counts. With a limit
        // of 3, the third press shows the ad. AdCounters is shared with other screens.
        AdCounters.clickCount++;
        if (AdManager.getBackAdEnabledFlag(this).equalsIgnoreCase("true")) {
            // Either limit is enough; reaching the session limit triggers the ad no matter how
            // many back presses there have been.
            if (AdCounters.adCount >= AdManager.getSessionLimit(this) || AdCounters.clickCount >= AdManager.getBackPressLimit(this)) {
                showAdDialogThen(WAStatusActivity.class);
                return;
            }
        }
        AdManager.openActivity(this, WAStatusActivity.class);
    }
}
