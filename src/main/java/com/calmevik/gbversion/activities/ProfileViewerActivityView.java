/*
 * Screen that takes a country code and phone number and opens a chat-send link for them, fills its
 * ad slots when created, and may show an interstitial when the user leaves. onCreate binds the
 * views and then, based on network state and string flags read through AdManager, loads a banner
 * or native ad or resets the ad container's layout. Each back press raises the shared click
 * counter in AdCounters, then either opens the status screen directly or goes through
 * showAdDialogThen. That method's load callback stores the ad in interstitialAd, and on failure
 * falls back to navigateWithAd with a second ad unit.
 */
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ProfileViewerActivityView extends AppCompatActivity {
    /**
     * Written by whichever load callback finishes, set to null when a load fails, and read back at
     * once by that callback to show and configure the ad.
     */
    public InterstitialAd interstitialAd;
    public ImageView backButton;
    /**
     * This screen's number field; onActivityResult writes into it.
     */
    public EditText phoneNumberEdit;
    public CountryCodePicker countryCodePicker;
    /**
     * This activity itself, used as the Toast context in sendbtn.
     */
    public final ProfileViewerActivityView selfActivity = this;
    public LinearLayout bannerContainer;
    public LinearLayout nativeBannerContainer;
    public FrameLayout nativeAdContainer;
    /**
     * Its layout params are reset to full width and wrap-content height when the device is offline
     * or ads are off, and may be reset through LayoutParamsHelper when the twist flag is "true".
     */
    public RelativeLayout adContainer;

    // Shows the fallback interstitial, if one is configured, then opens the given screen.
    public final void navigateWithAd(final Class<?> dest) {
        // Any one of three conditions skips the ad and navigates at once: no network, a status
        // other than "on" (case ignored), or an empty ad-unit string.
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            AdManager.startActivityClearTop(this, dest);
            return;
        }
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Navigation happens later in ProfileViewerAdCallback: right away if the load fails, or
        // after show is attempted if it loads.
        InterstitialAd.load(this, AdManager.getInterOtherAdUnit(this), adRequestBuilder.build(), new ProfileViewerAdCallback(this, dest));
    }

    // Shows a loading dialog while the back-press interstitial loads; always leads to the status screen.
    public final void showAdDialogThen(final Class<?> dest) {
        // This checks getInterOther, not the ad unit that navigateWithAd uses, and every skip goes
        // to WAStatusActivity; dest is never read.
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            AdManager.startActivityClearTop(this, WAStatusActivity.class);
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
        // Not cancelable, so the user cannot dismiss it; only the onAdFailedToLoad and onAdLoaded paths of
        // ProfileViewerDialogAdCallback close it.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialAd.load(this, AdManager.getInterOther(this), builder.build(), new ProfileViewerDialogAdCallback(this, dialog));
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
        // Offline, or status not "on": the container only gets plain params. With status "on", any
        // rectangle-banner value other than "false" loads a large banner. A native ad is shown
        // only when that flag is "false" and the big-native setting is non-empty.
        if (!AdManager.isNetworkAvailable(this)) {
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(((int) LinearLayout.LayoutParams.MATCH_PARENT), ((int) LinearLayout.LayoutParams.WRAP_CONTENT)));
        } else if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (AdManager.isNetworkAvailable(this)) {
                if (!AdManager.getRectBannerFlag(this).equalsIgnoreCase("false")) {
                    AdManager.loadLargeBanner(this, nativeBannerContainer);
                } else if (!AdManager.getBigNativeColor(this).equalsIgnoreCase("")) {
                    if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                        LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, adContainer);
                    }
                    // showNativeAd runs, AdManager.nativeAd is cleared, then showNativeAd runs
                    // again, so the second call runs with that static field null.
                    AdManager.showNativeAd(this, nativeAdContainer, nativeBannerContainer);
                    AdManager.nativeAd = null;
                    AdManager.showNativeAd(this, nativeAdContainer, nativeBannerContainer);
                } }
        } else {
            adContainer.setLayoutParams(new LinearLayout.LayoutParams(((int) LinearLayout.LayoutParams.MATCH_PARENT), ((int) LinearLayout.LayoutParams.WRAP_CONTENT)));
        }
        // A separate check from the block above. It needs network, status "on", a non-empty banner
        // setting and a duplicate-native flag of "true", and it can add a banner to
        // bannerContainer next to the large banner or native ad.
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on")) {
            if (!AdManager.getBannerSetting(this).equalsIgnoreCase("")) {
                if (AdManager.getDuplicateNativeFlag(this).equalsIgnoreCase("true")) {
                    AdManager.loadRectangleBanner(this, bannerContainer);
                }
            }
        }
    }

    public void sendbtn(View v) {
        // An empty field only shows a toast and opens nothing.
        if (TextUtils.isEmpty(phoneNumberEdit.getText().toString())) {
            Toast.makeText(selfActivity, "Enter Phone Number", Toast.LENGTH_SHORT).show();
        } else {
            // The field is registered with the picker before getFullNumberWithPlus is read below,
            // so the number read is taken with this field attached.
            countryCodePicker.setRegisteredPhoneNumberTextView(phoneNumberEdit);
            if (countryCodePicker.isHintEnabled) {
                countryCodePicker.setPhoneNumberHint();
            }
            phoneNumberEdit.setHint("Enter Number");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The full number with its plus goes into the phone query parameter, and text stays
            // empty, for example phone=+441234&text=.
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + countryCodePicker.getFullNumberWithPlus() + "&text="));
            startActivity(intent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK copies the "number" extra into the field, and the request code is not
        // checked, so any result returned with OK is handled the same way.
        if (resultCode == Activity.RESULT_OK) {
            phoneNumberEdit.setText(intent.getStringExtra("number"));
        }
    }

    @Override
    public final void onBackPressed() {
        // clickCount is static and shared, and it rises on every back press before the check,
        // whether or not an ad follows.
        AdCounters.clickCount++;
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")) {
            // Either threshold is enough. With a click threshold of 3 and adCount below
            // getAdSecond, a count going from 2 to 3 takes the ad path.
            if (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
                showAdDialogThen(WAStatusActivity.class);
                return;
            }
        }
        AdManager.startActivityClearTop(this, WAStatusActivity.class);
    }

    /**
     * Callback for the dialog path. Its target is fixed to WAStatusActivity, whatever class was
     * passed to showAdDialogThen.
     */
    public static final class ProfileViewerDialogAdCallback extends InterstitialAdLoadCallback {
        public final ProfileViewerActivityView activity;
        public final Dialog dialog;
        public final Class targetClass;

        public ProfileViewerDialogAdCallback(ProfileViewerActivityView host, Dialog dialog) {
            this.activity = host;
            this.dialog = dialog;
            this.targetClass = WAStatusActivity.class;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            activity.interstitialAd = null;
            dialog.dismiss();
            // After dismissing the dialog, a failed load tries the second ad unit through
            // navigateWithAd, which may itself navigate at once.
            activity.navigateWithAd(targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            // The shared adShowing flag is set before show, and it is set even when show is
            // skipped below.
            AdCounters.adShowing = true;
            dialog.dismiss();
            // The ad is shown only if the activity is at least STARTED; this method itself never
            // navigates.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            // The full-screen callback is attached after show is called. It receives this load
            // callback, which carries the activity and the target.
            activity.interstitialAd.setFullScreenContentCallback(new ProfileViewerDialogFullScreenCallback(this));
        }
    }

    /**
     * Callback for navigateWithAd; its target is the class passed in, not a fixed screen.
     */
    public static final class ProfileViewerAdCallback extends InterstitialAdLoadCallback {
        public final ProfileViewerActivityView activity;
        public final Class targetClass;

        public ProfileViewerAdCallback(ProfileViewerActivityView host, Class targetClass) {
            this.activity = host;
            this.targetClass = targetClass;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            activity.interstitialAd = null;
            // A failed load goes straight to the target with no further ad attempt.
            AdManager.startActivityClearTop(activity, targetClass);
        }

        @Override
        public final void onAdLoaded(InterstitialAd ad) {
            activity.interstitialAd = ad;
            AdCounters.adShowing = true;
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new ProfileViewerFullScreenCallback(this));
        }
    }
}
