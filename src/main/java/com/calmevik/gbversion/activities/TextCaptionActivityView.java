/*
 * Shows a grid of twelve caption categories with animated icons and sends the chosen category name
 * to TextMainCaptionActivityView as the CAPTION_HEADER extra. Every category tap and every back
 * press increments the shared static AdCounters.clickCount. When that count or AdCounters.adCount
 * reaches its AdManager threshold, the tap is routed through an interstitial ad load. Otherwise
 * the app navigates at once. Ad loads report back through two static callback classes that store
 * the loaded ad in the interstitialAd field, or fall back to plain navigation when loading fails.
 * onCreate also fills the bottom ad area with a banner or a native ad, chosen by the remote flags
 * AdManager returns.
 */
package com.calmevik.gbversion.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import app.ads.AdManager;
import ads.LayoutParamsHelper;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import counters.AdCounters;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Each navigation out of this screen, whether to a category or back, goes through
 * startCaptionActivity, either directly or after an ad attempt.
 */
public class TextCaptionActivityView extends AppCompatActivity {

    /**
     * The twelve ring icons are only looked up and animated in onCreate, and backButton is wired
     * to onBackPressed.
     */
    public ImageView ringIcon, ringIcon1, ringIcon2, ringIcon3, ringIcon4, ringIcon5, ringIcon6, ringIcon7, ringIcon8, ringIcon9, ringIcon10, ringIcon11, backButton;
    /**
     * addContainer is the ad area whose layout params onCreate resets, and the other twelve are
     * the tappable category rows.
     */
    public RelativeLayout addContainer, bestLayout, cleverLayout, coolLayout, cuteLayout, fitnessLayout, funnyLayout, lifeLayout, loveLayout, motivationLayout, sadLayout, selfieLayout, songLayout;
    public FrameLayout nativeLayout;
    public LinearLayout bannerNative;

    /**
     * Holds the most recently loaded interstitial, which both callback classes write. It is set to
     * null when a load fails, so a stale ad is not kept after a failure.
     */
    public InterstitialAd interstitialAd;


    /**
     * Fallback path with no loading dialog. It is used when DialogAdCallback fails and uses the ad
     * unit from getInterOtherAdUnit. If the device is offline, the ad status is not "on" (ignoring
     * case), or the unit is empty, it navigates straight to the target instead.
     */
    public final void openWithInterstitial(Class<?> activityClass, String caption) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(this).equals("")) {
            startCaptionActivity(this, activityClass, caption);
            return;
        }
        String adUnitId = AdManager.getInterOtherAdUnit(this);


        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The load is asynchronous, so this method returns at once and AdCallback decides what
        // happens next. On failure it navigates directly, so a tap never dead-ends.
        InterstitialAd.load(this, adUnitId, adRequestBuilder.build(), new AdCallback(this, activityClass, caption));

    }

    /**
     * Primary ad path used by the category taps and the back gate. It uses the getInterOther unit
     * and gates on the same network and status checks as openWithInterstitial, but checks this
     * unit for emptiness.
     */
    public final void openWithAdDialog(Class<?> activityClass, String caption) {
        if (!AdManager.isNetworkAvailable(this) || !AdManager.getStatus(this).equalsIgnoreCase("on") || AdManager.getInterOther(this).equals("")) {
            startCaptionActivity(this, activityClass, caption);
            return;
        }
        Dialog dialog = new Dialog(this);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.adload_dialog, null);
        dialog.setContentView(dialog_view);
        // The dialog cannot be dismissed by the user. It closes only when DialogAdCallback reports
        // either a loaded ad or a failure, which blocks further taps during the load.
        dialog.setCancelable(false);
        dialog.show();
        // The window exists only after show(), so the transparent background is applied afterwards
        // and only the inflated loading layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        String adUnitId = AdManager.getInterOther(this);

        // The dialog is handed to the callback because only the callback knows when loading has
        // ended and the dialog can be dismissed.
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new DialogAdCallback(this, dialog, activityClass, caption));

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caption1);

        Resources res = getResources();
        String[] best = res.getStringArray(R.array.best);


        ringIcon = findViewById(R.id.ring_icon);
        ringIcon1 = findViewById(R.id.ring_icon1);
        ringIcon2 = findViewById(R.id.ring_icon2);
        ringIcon3 = findViewById(R.id.ring_icon3);
        ringIcon4 = findViewById(R.id.ring_icon4);
        ringIcon5 = findViewById(R.id.ring_icon5);
        ringIcon6 = findViewById(R.id.ring_icon6);
        ringIcon7 = findViewById(R.id.ring_icon7);
        ringIcon8 = findViewById(R.id.ring_icon8);
        ringIcon9 = findViewById(R.id.ring_icon9);
        ringIcon10 = findViewById(R.id.ring_icon10);
        ringIcon11 = findViewById(R.id.ring_icon11);


        // Each icon gets its own Animation instance from the same resource rather than sharing one
        // object.
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.anim);

        ringIcon.startAnimation(zoomIn);

        Animation zoomIn1 = AnimationUtils.loadAnimation(this, R.anim.anim);

        ringIcon1.startAnimation(zoomIn1);

        Animation zoomIn2 = AnimationUtils.loadAnimation(this, R.anim.anim);

        ringIcon2.startAnimation(zoomIn2);

        Animation zoomIn3 = AnimationUtils.loadAnimation(this, R.anim.anim);

        ringIcon3.startAnimation(zoomIn3);

        Animation zoomIn4 = AnimationUtils.loadAnimation(this, R.anim.anim);

        ringIcon4.startAnimation(zoomIn4);

        Animation zoomIn5 = AnimationUtils.loadAnimation(this, R.anim.anim);


        ringIcon5.startAnimation(zoomIn5);

        Animation zoomIn6 = AnimationUtils.loadAnimation(this, R.anim.anim);

        ringIcon6.startAnimation(zoomIn6);

        Animation zoomIn7 = AnimationUtils.loadAnimation(this, R.anim.anim);

        ringIcon7.startAnimation(zoomIn7);

        Animation zoomIn8 = AnimationUtils.loadAnimation(this, R.anim.anim);

        ringIcon8.startAnimation(zoomIn8);

        Animation zoomIn9 = AnimationUtils.loadAnimation(this, R.anim.anim);

        ringIcon9.startAnimation(zoomIn9);

        Animation zoomIn10 = AnimationUtils.loadAnimation(this, R.anim.anim);


        ringIcon10.startAnimation(zoomIn10);

        Animation zoomIn11 = AnimationUtils.loadAnimation(this, R.anim.anim);

        ringIcon11.startAnimation(zoomIn11);
        backButton = findViewById(R.id.back);
        bestLayout = findViewById(R.id.best);
        cleverLayout = findViewById(R.id.clever);
        coolLayout = findViewById(R.id.cool);
        cuteLayout = findViewById(R.id.cute);
        fitnessLayout = findViewById(R.id.fitness);
        funnyLayout = findViewById(R.id.funny);
        lifeLayout = findViewById(R.id.life);
        loveLayout = findViewById(R.id.love);
        motivationLayout = findViewById(R.id.moti);
        sadLayout = findViewById(R.id.sad);
        selfieLayout = findViewById(R.id.selfi);
        songLayout = findViewById(R.id.song);
        nativeLayout = findViewById(R.id.nativelay);
        bannerNative = findViewById(R.id.banner_native);
        addContainer = findViewById(R.id.addcontain);

        // Each category opens the caption list, preceded by an interstitial once the ad thresholds are reached
        bestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is incremented before the comparison, so the tap that reaches the
                // threshold is the one that gets the ad. For example, with getButtonClickCount
                // returning 3 and clickCount starting at 0, taps one and two navigate directly and
                // tap three takes the ad path.
                AdCounters.clickCount++;

                if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                    // The literal "best" becomes the CAPTION_HEADER extra of
                    // TextMainCaptionActivityView, whether or not an ad is shown first.
                    openWithAdDialog(TextMainCaptionActivityView.class, "best");
                } else {
                    startCaptionActivity(TextCaptionActivityView.this, TextMainCaptionActivityView.class, "best");

                }
            }
        });
        // Same gate as the first row. Only the caption string passed on differs, here "clever".
        cleverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounters.clickCount++;

                if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                    openWithAdDialog(TextMainCaptionActivityView.class, "clever");
                } else {
                    startCaptionActivity(TextCaptionActivityView.this, TextMainCaptionActivityView.class, "clever");

                }
            }
        });

        coolLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounters.clickCount++;

                if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                    openWithAdDialog(TextMainCaptionActivityView.class, "cool");
                } else {
                    startCaptionActivity(TextCaptionActivityView.this, TextMainCaptionActivityView.class, "cool");

                }
            }
        });

        cuteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounters.clickCount++;

                if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                    openWithAdDialog(TextMainCaptionActivityView.class, "cute");
                } else {
                    startCaptionActivity(TextCaptionActivityView.this, TextMainCaptionActivityView.class, "cute");

                }
            }
        });

        fitnessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounters.clickCount++;

                // Either condition alone triggers the ad path. A high adCount sends every tap
                // through it even when clickCount is below its threshold.
                if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                    openWithAdDialog(TextMainCaptionActivityView.class, "fitness");
                } else {
                    startCaptionActivity(TextCaptionActivityView.this, TextMainCaptionActivityView.class, "fitness");

                }
            }
        });

        funnyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounters.clickCount++;

                if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                    openWithAdDialog(TextMainCaptionActivityView.class, "funny");
                } else {
                    startCaptionActivity(TextCaptionActivityView.this, TextMainCaptionActivityView.class, "funny");

                }
            }
        });

        lifeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounters.clickCount++;

                if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                    openWithAdDialog(TextMainCaptionActivityView.class, "life");
                } else {
                    startCaptionActivity(TextCaptionActivityView.this, TextMainCaptionActivityView.class, "life");

                }
            }
        });

        loveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounters.clickCount++;

                if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                    openWithAdDialog(TextMainCaptionActivityView.class, "love");
                } else {
                    startCaptionActivity(TextCaptionActivityView.this, TextMainCaptionActivityView.class, "love");

                }
            }
        });

        // The row is stored as motivationLayout under the id moti, but the caption string passed
        // on is "motivation".
        motivationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounters.clickCount++;

                if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                    openWithAdDialog(TextMainCaptionActivityView.class, "motivation");
                } else {
                    startCaptionActivity(TextCaptionActivityView.this, TextMainCaptionActivityView.class, "motivation");

                }
            }
        });

        sadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounters.clickCount++;

                if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                    openWithAdDialog(TextMainCaptionActivityView.class, "sad");
                } else {
                    startCaptionActivity(TextCaptionActivityView.this, TextMainCaptionActivityView.class, "sad");

                }
            }
        });

        // The row uses the id selfi but passes the caption string "selfie".
        selfieLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounters.clickCount++;

                if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                    openWithAdDialog(TextMainCaptionActivityView.class, "selfie");
                } else {
                    startCaptionActivity(TextCaptionActivityView.this, TextMainCaptionActivityView.class, "selfie");

                }
            }
        });

        // Last category row, using the same gate. It passes "song".
        songLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCounters.clickCount++;

                if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                    openWithAdDialog(TextMainCaptionActivityView.class, "song");
                } else {
                    startCaptionActivity(TextCaptionActivityView.this, TextMainCaptionActivityView.class, "song");

                }
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Goes through the overridden onBackPressed, so the on-screen back button gets the
                // same counter update and ad gate as the system back key.
                onBackPressed();
            }
        });
        // Banner or native ad depending on the remote ad flags
        if (!AdManager.isNetworkAvailable(this)) {
            // Offline, the container is only resized to full width with wrapped height, and no ad
            // is requested.
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (!AdManager.getStatus(this).equalsIgnoreCase("on")) {
            // Same resizing when the remote ad status is anything other than "on", ignoring case.
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            if (!AdManager.isNetworkAvailable(this)) {
                return;
            } else {
                // Any rect banner flag other than "false" (ignoring case), including an empty
                // value, loads the large banner into bannerNative, and the native branch is
                // skipped.
                if (!AdManager.getRectBannerFlag(this).equalsIgnoreCase("false")) {
                    AdManager.loadLargeBanner(this, bannerNative);
                } else {
                    // The native ad is attempted only when the big native color value is
                    // non-empty. Otherwise the ad area is left as laid out.
                    if (!AdManager.getBigNativeColor(this).equalsIgnoreCase("")) {
                        if (AdManager.getTwistFlag(this).equalsIgnoreCase("true")) {
                            // Only a twist flag of "true" resizes the container to full width with
                            // wrapped height before the native ad is placed.
                            LayoutParamsHelper.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, addContainer);
                        }


                        AdManager.showNativeAdWithOptions( this, nativeLayout, bannerNative);


                        // Between the two calls the shared static AdManager.nativeAd is cleared.
                        // The second call therefore runs without whatever the first call left in
                        // that field.
                        AdManager.nativeAd = null;
                        AdManager.showNativeAdWithOptions(this, nativeLayout, bannerNative);


                    }
                }
            }
        }



    }

    /**
     * Starts the activity from the given context rather than always from this activity.
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of the target in
     * the task. The caption is "" for the back navigation.
     */
    public final void startCaptionActivity(Context context, Class<?> activityClass, String caption) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("CAPTION_HEADER", caption);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * This override does not call super, so back never simply finishes this screen. It always
     * launches WAStatusActivity, directly or after an ad attempt.
     */
    @Override
    public final void onBackPressed() {
        // The counter is incremented even when back ads are turned off, so back presses still
        // count toward the next category tap's threshold.
        AdCounters.clickCount++;
        // Only the exact value "true" (ignoring case) turns on the ad gate for back navigation.
        if (!AdManager.getInterBackColor(this).equalsIgnoreCase("true")) {
            startCaptionActivity(TextCaptionActivityView.this, WAStatusActivity.class,"");

        } else {
            if (AdCounters.adCount >= AdManager.getAdSecond(TextCaptionActivityView.this) || AdCounters.clickCount >= AdManager.getButtonClickCount(TextCaptionActivityView.this)) {
                openWithAdDialog(WAStatusActivity.class, "");
            } else {
                startCaptionActivity(TextCaptionActivityView.this, WAStatusActivity.class,"");

            }
        }


    }

    /**
     * Handles loads started by openWithInterstitial. It keeps the target class and caption so it
     * can still navigate when the load fails.
     */
    public static final class AdCallback extends InterstitialAdLoadCallback {
        public final TextCaptionActivityView owner;
        public final Class targetClass;
        public final String caption;

        public AdCallback(TextCaptionActivityView owner, Class activityClass, String caption) {
            this.owner = owner;
            this.targetClass = activityClass;
            this.caption = caption;
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            owner.interstitialAd = interstitialAd;
            // The flag is set as soon as an ad loads, even if the lifecycle check below prevents
            // it from being shown.
            AdCounters.adShowing = true;
            // Only show while the activity is at least started
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // If the activity is below STARTED, the ad is stored in the field but not shown
                // here.
                owner.interstitialAd.show(owner);
            }
            // The full-screen callback receives this object, giving it access to the owner, target
            // class and caption.
            owner.interstitialAd.setFullScreenContentCallback(new TextCaptionListener(this));
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // No further retry happens on this path. Navigation proceeds without an ad.
            owner.interstitialAd = null;
            owner.startCaptionActivity(owner, targetClass, caption);
        }
    }

    /**
     * Handles loads started by openWithAdDialog and owns the task of dismissing that method's
     * loading dialog in both outcomes.
     */
    public static final class DialogAdCallback extends InterstitialAdLoadCallback {
        public final TextCaptionActivityView activity;
        public final Dialog dialog;
        public final Class targetClass;
        public final String caption;

        public DialogAdCallback(TextCaptionActivityView activity, Dialog dialog, Class activityClass, String caption) {
            this.activity = activity;
            this.dialog = dialog;
            this.targetClass = activityClass;
            this.caption = caption;
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;
            // The dialog is dismissed before showing so the loading layout does not sit under or
            // over the ad.
            dialog.dismiss();
            // Only show while the activity is at least started
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                activity.interstitialAd.show(activity
                );
            }
            // The full-screen callback receives this object so it can reach the activity, target
            // class and caption.
            activity.interstitialAd.setFullScreenContentCallback(new TextCaptionCallback(this));
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            activity.interstitialAd = null;
            dialog.dismiss();
            // A failure here starts a second load with the getInterOtherAdUnit unit and no dialog.
            // For example, if both units fail, the tap costs two load attempts and AdCallback then
            // navigates directly. If the second unit is empty, navigation happens at once.
            activity.openWithInterstitial(targetClass, caption);
        }
    }
}
