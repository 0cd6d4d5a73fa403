/*
 * Lets the user pick a country code and type a number and a message, then opens a WhatsApp send
 * link built from them. It also places banner or native ads and puts interstitial ads in front of
 * the way back to WAStatusActivity. onCreate binds the views and picks the ad layout from
 * AdManager settings, and sendbtn builds and launches the link. onBackPressed raises the shared
 * AdCounters.clickCount and, once a threshold is met, goes through navigateWithAd. navigateWithAd
 * loads one ad unit behind a loading dialog and on failure falls back to navigateTo, which tries a
 * second unit and opens the target directly if that load fails too.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import app.ads.AdManager;
import ads.LayoutParamsHelper;
import counters.AdCounters;

public class WADirectMsgActivity extends AppCompatActivity {

    public LinearLayout bannerContainer,bannerNative;
    public FrameLayout nativeLayout;
    /**
     * Latest interstitial from either loader; set to null when a load fails and replaced on each
     * successful load.
     */
    public InterstitialAd loadedAd;
    public ImageView backButton;
    /**
     * This screen's number field; sendbtn and onActivityResult both go through it.
     */
    public EditText phoneNumberEditText;
    /**
     * Alias for this activity, used as the Toast context in sendbtn.
     */
    public final WADirectMsgActivity self = this;
    public CountryCodePicker countryCodePicker;
    public EditText messageEditText;
    public RelativeLayout addContainer;


    /**
     * Loads from getInterOtherAdUnit. It opens targetClass directly when offline, when ads are not
     * "on" or when the unit id is empty, and also after a failed load. On success it shows the ad
     * and attaches WADirectMsgOpenCallback. It is also the second step of navigateWithAd.
     */
    public final void navigateTo(final Class<?> targetClass) {
        // Check if the network is available and if the ads are turned on
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            // If network is not available or ads are off, just open the target activity without an ad
            AdManager.startActivityClearTop(this, targetClass);
        } else {
            // Proceed to load ad if the network is available and ads are on
            String adUnitId = AdManager.getInterOtherAdUnit(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Inside the anonymous callback, this is the DirectMsgAdCallback object, not the
            // activity, so show and startActivityClearTop name WADirectMsgActivity.this
            // explicitly.
            InterstitialAd.load(this, adUnitId, adRequest, new DirectMsgAdCallback(targetClass) {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    loadedAd = null;
                    AdManager.startActivityClearTop(WADirectMsgActivity.this, targetClass);
                }

                @Override
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    loadedAd = interstitialAd;
                    AdCounters.adShowing = true;
                    // The ad is shown only while the activity is at least STARTED, so a load that
                    // finishes while it is stopped leaves the ad unshown in loadedAd. adShowing
                    // and the content callback are still set either way.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        loadedAd.show(WADirectMsgActivity.this);
                    }
                    loadedAd.setFullScreenContentCallback(new WADirectMsgOpenCallback(this));
                }
            });
        }
    }

    /**
     * Uses the getInterOther unit rather than getInterOtherAdUnit. When offline, when ads are not
     * "on" or when the unit is empty, it opens WAStatusActivity directly. Otherwise a loading
     * dialog covers the screen until either load callback dismisses it.
     */
    public final void navigateWithAd(final Class<?> targetClass) {
        // Check if the network is available and if the ads are turned on
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            // If network is not available or ads are off, just open WAStatusActivity without an ad
            AdManager.startActivityClearTop(this, WAStatusActivity.class);
        } else {
            // Show ad loading dialog if the network is available and ads are on
            Dialog dialog = new Dialog(this);
            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
            // Non-cancelable so the user cannot close the loading dialog and act while the load is
            // pending; both callback paths dismiss it.
            dialog.setCancelable(false);
            dialog.show();
            // Clears the default dialog background so only the adload_dialog layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            String adUnitId = AdManager.getInterOther(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, adUnitId, adRequest, new DirectMsgAdCallbackWithDialog(dialog, targetClass) {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load is not the end: navigateTo makes a second attempt with the
                    // other ad unit, keyed to WAStatusActivity.
                    loadedAd = null;
                    dialog.dismiss();
                    navigateTo(WAStatusActivity.class);
                }

                @Override
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    loadedAd = interstitialAd;
                    AdCounters.adShowing = true;
                    dialog.dismiss();
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        loadedAd.show(WADirectMsgActivity.this);
                    }
                    loadedAd.setFullScreenContentCallback(new WADirectMsgLaunchCallback(this));
                }
            });
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wa_directmsg);

        bannerContainer = findViewById(R.id.banner_container);

        countryCodePicker = findViewById(R.id.ccp);
        phoneNumberEditText = findViewById(R.id.phone_number_edt);
        messageEditText = findViewById(R.id.message);

        backButton=findViewById(R.id.back);
        addContainer=findViewById(R.id.addcontain);
        // The back button behaves like the system back press
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        nativeLayout  = findViewById(R.id.nativelay);
        bannerNative = findViewById(R.id.banner_native);
        // With network and ads "on", a large banner loads unless getRectBannerFlag reads "false";
        // in that case a native ad is requested only when getBigNativeColor is non-empty. Offline
        // or with ads off, addContainer gets MATCH_PARENT width and WRAP_CONTENT height instead.
        // If the flag is "false" and the colour is empty, nothing loads and addContainer keeps its
        // layout params.
        if (AdManager.isNetworkAvailable(this)) {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (AdManager.isNetworkAvailable(WADirectMsgActivity.this)) {
                    if (!AdManager.getRectBannerFlag(this).equalsIgnoreCase("false")) {
                        AdManager.loadLargeBanner(this, bannerNative);
                    } else {
                        if (!AdManager.getBigNativeColor(this).equalsIgnoreCase("")) {
                            if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                                LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, addContainer);
                            }
                            AdManager.showNativeAdWithOptions(this, nativeLayout, bannerNative);
                            AdManager.nativeAd = null;
                            AdManager.showNativeAdWithOptions(this, nativeLayout, bannerNative);
                        }
                    }
                }
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addContainer.setLayoutParams(layoutParams);
            }
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addContainer.setLayoutParams(layoutParams);
        }


        // Independent of the block above, so the duplicate rectangle banner can appear alongside
        // the main ad when the banner setting is non-empty and the duplicate flag is "true".
        if (AdManager.isNetworkAvailable(WADirectMsgActivity.this)) {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                if (!(AdManager.getBannerSetting(this).equalsIgnoreCase(""))) {
                    if (AdManager.getDuplicateNativeFlag(this).equalsIgnoreCase("true")) {
                        // duplicate banner
                        AdManager.loadRectangleBanner(this, bannerContainer);
                    }
                }
            }
        }
    }
    /**
     * Requires a non-empty number; otherwise it shows a toast and returns without building a link.
     */
    public void sendbtn(View view) {
        if (TextUtils.isEmpty(phoneNumberEditText.getText().toString())) {
            Toast.makeText(self, "Enter Phone Number", Toast.LENGTH_SHORT).show();
            return;
        }

        // Registering the field with the picker before reading lets getFullNumberWithPlus combine
        // the selected country code with the typed digits.
        countryCodePicker.setRegisteredPhoneNumberTextView(phoneNumberEditText);
        CountryCodePicker ccp = countryCodePicker;
        if (ccp.isHintEnabled) {
            ccp.setPhoneNumberHint();
        }
        phoneNumberEditText.setHint("Enter Number");

        String message = messageEditText.getText().toString();

        // Uri.encode percent-escapes the message so spaces, & and = cannot break the query string.
        // For example "hi & bye" becomes text=hi%20%26%20bye, and an empty message gives an empty
        // text parameter.
        String url ="https://api.whatsapp.com/send?phone="+countryCodePicker.getFullNumberWithPlus()+"&text="+Uri.encode(message);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            String stringExtra = intent.getStringExtra("number");
            phoneNumberEditText.setText(stringExtra);
        }
    }

    @Override
    public final void onBackPressed() {

        // Incremented before the check so this press itself counts: with getButtonClickCount at 3
        // and clickCount at 2, the press makes 3 and takes the ad path. Either threshold alone is
        // enough, and both are checked only when getInterBackColor is "true".
        AdCounters.clickCount++;
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true")) {
            if (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
                navigateWithAd(WAStatusActivity.class);
            } else {
                AdManager.startActivityClearTop(this, WAStatusActivity.class);
            }
        } else {
            AdManager.startActivityClearTop(this, WAStatusActivity.class);
        }

    }

    /** navigateTo's load callback; the show callback it attaches reads outer and targetClass. */
    public abstract class DirectMsgAdCallback extends InterstitialAdLoadCallback {
        public final WADirectMsgActivity outer = WADirectMsgActivity.this;
        public final Class<?> targetClass;

        DirectMsgAdCallback(Class<?> targetClass) {
            this.targetClass = targetClass;
        }
    }

    /** navigateWithAd's load callback; the show callback it attaches reads outer, dialog and targetClass. */
    public abstract class DirectMsgAdCallbackWithDialog extends InterstitialAdLoadCallback {
        public final WADirectMsgActivity outer = WADirectMsgActivity.this;
        public final Dialog dialog;
        public final Class<?> targetClass;

        DirectMsgAdCallbackWithDialog(Dialog dialog, Class<?> targetClass) {
            this.dialog = dialog;
            this.targetClass = targetClass;
        }
    }
}
