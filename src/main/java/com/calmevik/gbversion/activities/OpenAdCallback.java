package com.calmevik.gbversion.activities;

import app.ads.AdManager;
import counters.AdCounters;

/**
 * End of the back-navigation chain. When b runs, the field is cleared and the target starts with
 * clear-top, with no further request.
 */
public final class OpenAdCallback extends t7.b_2
        {
          public final MainMenuEmojiActivityView owner;

          public final Class activityClass;

          public OpenAdCallback(MainMenuEmojiActivityView owner, Class activityClass)
          {

            super();
           this.owner = owner;
            this.activityClass = activityClass;
          }

          @Override
          public void b(j7.i_2 adError) {
           owner.interstitialAd = null;

            AdManager.startActivityClearTop(owner, this.activityClass);

          }

          @Override
          public  void c(Object loadedAd) {
            t7.a_2 interstitialAd = (t7.a_2) loadedAd;
            owner.interstitialAd = interstitialAd;
            AdCounters.adShowing = true;

            // e is gated on the STARTED check, while c below is called in both cases.
            if(owner.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
              owner.interstitialAd.e(owner);
            }

            owner.interstitialAd.c(new MainMenuEmojiCallback(this));

          }

        }
