/*
 * Menu screen with six animated tiles that each open a different activity, deciding per tap
 * whether an interstitial comes first. A tap or back press raises the static
 * AdCounters.clickCount; once it, or adCount, reaches the thresholds from AdManager,
 * showAdThenOpen loads an ad behind a blocking dialog, otherwise the target opens directly.
 * Loading runs through two callbacks: DialogAdCallback for the first unit, and if that load fails
 * startNextScreen tries a second unit through AdCallback, whose failure opens the target with no
 * ad. onCreate also sizes the ad container and fills native and banner slots according to
 * AdManager settings.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import app.ads.AdManager;
import ads.LayoutParamsHelper;
import ads.WaStylistBackClickListener;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import counters.AdCounters;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

public class WaStylistActivity extends AppCompatActivity
          implements View.OnClickListener {
    /**
     * Tappable tiles; each is wired to this activity's onClick, which maps its view id to a target
     * activity.
     */
    public RelativeLayout textContainer,
              nameContainer,
              numberContainer,
              emoticonContainer,
              artPicContainer,
              reverseTextContainer;
    /**
     * Six icons, each given its own Animation instance in onCreate.
     */
    public ImageView ringIconView,
              ringIconView1,
              ringIconView2,
              ringIconView3,
              ringIconView4,
              ringIconView5;
    public LinearLayout bannerContainer;
    /**
     * Native ad slots, passed together with bannerNativeContainer to
     * AdManager.showNativeAdWithOptions.
     */
    public FrameLayout nativeDetailContainer;
    public ImageView backButton;
    public LinearLayout bannerNativeContainer;
    /**
     * Wrapper around the ad slots; onCreate may replace its layout params with MATCH_PARENT width
     * and WRAP_CONTENT height.
     */
    public RelativeLayout addContainer;
    /**
     * Set in onAdLoaded of either load callback and set back to null when a load fails.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wa_stle);
        textContainer = findViewById(R.id.txtTextId);
        nameContainer = findViewById(R.id.txtNameId);
        numberContainer = findViewById(R.id.txtNumberId);
        emoticonContainer = findViewById(R.id.txtEmoticonId);
        artPicContainer = findViewById(R.id.txtArtPicId);
        reverseTextContainer = findViewById(R.id.reversetext);
        backButton = findViewById(R.id.back);
        textContainer.setOnClickListener(this);
        nameContainer.setOnClickListener(this);
        numberContainer.setOnClickListener(this);
        emoticonContainer.setOnClickListener(this);
        artPicContainer.setOnClickListener(this);
        reverseTextContainer.setOnClickListener(this);
        // The back arrow goes through WaStylistBackClickListener rather than onClick, whose switch
        // handles only the six tile ids.
        backButton.setOnClickListener(new WaStylistBackClickListener(this));
        ringIconView = findViewById(R.id.ring_icon);
        ringIconView1 = findViewById(R.id.ring_icon1);
        ringIconView2 = findViewById(R.id.ring_icon2);
        ringIconView3 = findViewById(R.id.ring_icon3);
        ringIconView4 = findViewById(R.id.ring_icon4);
        ringIconView5 = findViewById(R.id.ring_icon5);
        // loadAnimation builds a new Animation on every call, so the six icons run independent
        // copies of R.anim.anim.
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIconView.startAnimation(shakeAnimation);
        Animation shakeAnimation1 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIconView1.startAnimation(shakeAnimation1);
        Animation shakeAnimation2 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIconView2.startAnimation(shakeAnimation2);
        Animation shakeAnimation3 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIconView3.startAnimation(shakeAnimation3);
        Animation shakeAnimation4 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIconView4.startAnimation(shakeAnimation4);
        Animation shakeAnimation5 = AnimationUtils.loadAnimation(this, R.anim.anim);
        ringIconView5.startAnimation(shakeAnimation5);
        bannerContainer = findViewById(R.id.banner_container);
        nativeDetailContainer = findViewById(R.id.native_detail);
        bannerNativeContainer = findViewById(R.id.banner_native);

        // addContainer is resized in three cases below: offline, ads "on" with the twist flag
        // "true", or ads not "on".
        this.addContainer = findViewById(R.id.addcontain);

        if (!AdManager.isNetworkAvailable(this)) {
            this.addContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            if (AdManager.getStatus(this).equalsIgnoreCase("on")) {
                // Native ads are shown only when getBigNativeColor is non-empty; with an empty
                // value addContainer keeps its inflated layout params.
                if (AdManager.isNetworkAvailable(this) && !AdManager.getBigNativeColor(this).equalsIgnoreCase("")) {
                    if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                        LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, addContainer);
                    }
                    AdManager.showNativeAdWithOptions(this, nativeDetailContainer, bannerNativeContainer);
                    // The static AdManager.nativeAd is cleared between the two calls, so the
                    // second call starts without whatever the first left there.
                    AdManager.nativeAd = null;
                    AdManager.showNativeAdWithOptions(this, nativeDetailContainer, bannerNativeContainer);
                }
            } else {
                this.addContainer.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }

        }

        // The rectangle banner loads only when the network is up, status is "on", getBannerSetting
        // is non-empty and getDuplicateNativeFlag is "true", with case ignored.
        if (AdManager.isNetworkAvailable(this) && AdManager.getStatus(this).equalsIgnoreCase("on") && !AdManager.getBannerSetting(this).equalsIgnoreCase("")) {
            if (AdManager.getDuplicateNativeFlag(this).equalsIgnoreCase("true")) {
                AdManager.loadRectangleBanner(this, bannerContainer);
            }
        }
    }

    /**
     * Fallback load without a dialog, reached from DialogAdCallback.onAdFailedToLoad; it uses
     * getInterOtherAdUnit instead of getInterOther and opens cls directly when offline, when ads
     * are off or when that unit is empty. If both units fail, the flow is showAdThenOpen,
     * DialogAdCallback failure, this method, AdCallback failure, then startActivityClearTop, so at
     * most two loads are tried per navigation.
     */
    public final void startNextScreen(Class<?> cls) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            AdManager.startActivityClearTop(this, cls);
            return;
        }
        InterstitialAd.load(this,
                AdManager.getInterOtherAdUnit(this), new AdRequest.Builder().build(),
                new AdCallback(this, cls));
    }

    /**
     * Main ad path for navigation: the same three checks as startNextScreen guard it, but against
     * getInterOther, and a passing check shows a loading dialog before the load starts.
     * DialogAdCallback dismisses that dialog on both load outcomes.
     */
    public final void showAdThenOpen(final Class<?> cls) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            AdManager.startActivityClearTop(this, cls);
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.adload_dialog, null));
        // Non-cancelable, so back cannot close the dialog while the load is pending; only the
        // callback dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        InterstitialAd.load(this,
                AdManager.getInterOther(this), new AdRequest.Builder().build(),
                new DialogAdCallback(this, dialog, cls));
    }

    @Override
    public void onBackPressed() {
        // Back counts as a click but shows an ad only when getInterBackColor is "true" and a
        // threshold is met; with getButtonClickCount 3 and clickCount 2, this press makes it 3
        // and, with the flag "true", goes through showAdThenOpen.
        AdCounters.clickCount++;
        if (AdManager.getInterBackColor(this).equalsIgnoreCase("true") && (AdCounters.adCount >= AdManager.getAdSecond(this) || AdCounters.clickCount >= AdManager.getButtonClickCount(this))) {
            showAdThenOpen(WAStatusActivity.class);
        } else {
            AdManager.startActivityClearTop(this, WAStatusActivity.class);
        }
    }

    @Override
    public void onClick(View view) {
        // Every tile follows the same rule. It increments clickCount, then calls showAdThenOpen if
        // adCount has reached getAdSecond or clickCount has reached getButtonClickCount. Otherwise
        // it opens the target directly. The listeners' onAdDismissedFullScreenContent() reset both counters to 0.
        switch (view.getId()) {
            // adCount is tested before clickCount, but both branches call showAdThenOpen with the
            // same class, so the order does not change the outcome. With getButtonClickCount 4 and
            // both counters at 0, taps one to three open the target directly and the fourth goes
            // through showAdThenOpen, unless adCount reached getAdSecond first.
            case R.id.reversetext:
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(this)) {
                    showAdThenOpen(TextMirrorActivityView.class);
                    return;
                } else if (AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
                    showAdThenOpen(TextMirrorActivityView.class);
                    return;
                } else {
                    AdManager.startActivityClearTop(this, TextMirrorActivityView.class);
                    return;
                }
            // Each case ends in return, so cases never fall through; a view id not listed here is
            // ignored.
            case R.id.txtArtPicId:
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(this)) {
                    showAdThenOpen(DetailArtStyleActivityView.class);
                    return;
                } else if (AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
                    showAdThenOpen(DetailArtStyleActivityView.class);
                    return;
                } else {
                    AdManager.startActivityClearTop(this, DetailArtStyleActivityView.class);
                    return;
                }
            case R.id.txtEmoticonId:
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(this)) {
                    showAdThenOpen(MainMenuEmojiActivityView.class);
                    return;
                } else if (AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
                    showAdThenOpen(MainMenuEmojiActivityView.class);
                    return;
                } else {
                    AdManager.startActivityClearTop(this, MainMenuEmojiActivityView.class);
                    return;
                }
            case R.id.txtNameId:
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(this)) {
                    showAdThenOpen(NameMainActivity.class);
                    return;
                } else if (AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
                    showAdThenOpen(NameMainActivity.class);
                    return;
                } else {
                    AdManager.startActivityClearTop(this, NameMainActivity.class);
                    return;
                }
            case R.id.txtNumberId:
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(this)) {
                    showAdThenOpen(NumberMainActivity.class);
                    return;
                } else if (AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
                    showAdThenOpen(NumberMainActivity.class);
                    return;
                } else {
                    AdManager.startActivityClearTop(this, NumberMainActivity.class);
                    return;
                }
            case R.id.txtTextId:
                AdCounters.clickCount++;
                if (AdCounters.adCount >= AdManager.getAdSecond(this)) {
                    showAdThenOpen(TextMainActivity.class);
                    return;
                } else if (AdCounters.clickCount >= AdManager.getButtonClickCount(this)) {
                    showAdThenOpen(TextMainActivity.class);
                    return;
                } else {
                    AdManager.startActivityClearTop(this, TextMainActivity.class);
                    return;
                }
        }
    }

    /**
     * Load callback for showAdThenOpen: it holds the loading dialog and the target class, and
     * passes itself to WaStylistCallback so the full-screen events can reach the same activity,
     * dialog and target.
     */
    public static final class DialogAdCallback extends InterstitialAdLoadCallback {
        public final WaStylistActivity activity;
        public final Dialog dialog;
        public final Class targetClass;

        public DialogAdCallback(WaStylistActivity activity, Dialog dialog, Class cls) {
            this.activity = activity;
            this.dialog = dialog;
            targetClass = cls;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            // adShowing becomes true on every successful load, whether or not show runs below.
            AdCounters.adShowing = true;
            dialog.dismiss();
            // show(activity) runs only while the lifecycle check at STARTED passes. WaStylistCallback is
            // attached in either case.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new WaStylistCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // A failed first load drops any stored ad, closes the dialog and tries the second ad
            // unit through startNextScreen instead of opening the target.
            activity.interstitialAd = null;
            dialog.dismiss();
            activity.startNextScreen(targetClass);
        }
    }

    /**
     * Load callback for startNextScreen; there is no dialog to close, and its full-screen events
     * go to WaStylistRetryCallback.
     */
    public static final class AdCallback extends InterstitialAdLoadCallback {
        public final WaStylistActivity activity;
        public final Class targetClass;

        public AdCallback(WaStylistActivity activity, Class cls) {
            this.activity = activity;
            targetClass = cls;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity);
            }
            activity.interstitialAd.setFullScreenContentCallback(new WaStylistRetryCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.interstitialAd = null;
            // A failure of this second load ends the chain: the target opens with no further ad
            // attempt.
            AdManager.startActivityClearTop(activity, targetClass);
        }
    }
}
