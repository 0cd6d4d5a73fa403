package com.calmevik.gbversion.activities;

import android.app.Dialog;

import counters.AdCounters;

/**
 * Closes the loading dialog on both paths. It is not cancellable, so it would otherwise stay up.
 */
public final class DialogOpenAdCallback extends t7.b_2
    {
        public final MainMenuEmojiActivityView owner;

       public final Dialog dialog_loading;

       public final Class activityClass;

        public DialogOpenAdCallback(MainMenuEmojiActivityView owner, Dialog dialog_loading, Class activityClass)
        {
          super();
          this.owner = owner;
          this.dialog_loading = dialog_loading;
          this.activityClass = activityClass;
        }

      @Override
      public void b(j7.i_2 adError)
      {
        // Dismiss before falling back. startActivityAfterAd may make one more request before the
        // clear-top start.
        owner.interstitialAd = null;
        dialog_loading.dismiss();
        owner.startActivityAfterAd(this.activityClass);
      }

      @Override
      public void c(Object loadedAd)
      {
        t7.a_2 interstitialAd = (t7.a_2) loadedAd;
        this.owner.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        dialog_loading.dismiss();
        if(this.owner.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
          this.owner.interstitialAd.e(this.owner);
        }

        owner.interstitialAd.c(new MainMenuEmojiOpenCallback(this));
        }
    }
