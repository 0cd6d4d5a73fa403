package com.calmevik.gbversion.activities;

import counters.AdCounters;

      /**
       * Last step of the detail chain. When b runs, the activity is launched directly and no
       * further request is made.
       */
      public final class RetryLaunchAdCallback extends t7.b_2
    {
      public final MainMenuEmojiActivityView owner;

      public final Class activityClass;

      public final int position;

      public RetryLaunchAdCallback(MainMenuEmojiActivityView owner, Class activityClass, int position)
      {

        super();
        this.owner = owner;
       this.activityClass = activityClass;
        this.position = position;
      }

      @Override
      public void b(j7.i_2 adError)
      {
        owner.interstitialAd = null;
        owner.launchIntent(owner, this.activityClass, this.position);
      }

      @Override
      public void c(Object loadedAd)
      {
        t7.a_2 interstitialAd = (t7.a_2) loadedAd;
        owner.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        // e is gated on the STARTED check. c is still called, and adShowing is already set.
        if(owner.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
          owner.interstitialAd.e(owner);
        }

        owner.interstitialAd.c(new MainMenuRouteCallback(this));
      }
    }
