package com.calmevik.gbversion.activities;

import android.app.Dialog;

import counters.AdCounters;

/**
 * The target is always DetailedEmojiStyleActivityView, because the constructor takes no class.
 */
public final class DialogRetryAdCallback extends t7.b_2
    {
      public final MainMenuEmojiActivityView owner;

      public final Dialog dialog;

      public final Class activityClass;

      public final int position;

      public DialogRetryAdCallback(MainMenuEmojiActivityView owner, Dialog dialog, int position)
      {
        super();
        this.owner = owner;
        this.dialog = dialog;
        this.activityClass = DetailedEmojiStyleActivityView.class;
        this.position = position;
      }

      @Override
      public void b(j7.i_2 adError)
      {
        // The field is cleared and the dialog closed before the retry. startActivityWithAd's own
        // failure path launches directly, which ends the chain.
        this.owner.interstitialAd = null;
        dialog.dismiss();
        owner.startActivityWithAd(activityClass, this.position);
      }

      @Override
      public void c(Object loadedAd)
      {
        t7.a_2 interstitialAd = (t7.a_2) loadedAd;
        this.owner.interstitialAd = interstitialAd;
        AdCounters.adShowing = true;
        this.dialog.dismiss();
        // e runs only when the STARTED check passes, but c is called either way.
        if(owner.A.b.b(androidx.lifecycle.g_2.c_2.STARTED)) {
          this.owner.interstitialAd.e(this.owner);
        }

        this.owner.interstitialAd.c(new MainMenuEmojiLaunchCallback(this));
      }
    }
