package app.feed;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import app.feed.StatusFragment.StatusAdapter;
import com.calmevik.gbversion.activities.WA_VideoView;
import counters.AdCounters;

public class DialogShowAdCallback extends t7.b_2 {
    public final StatusAdapter adapter;
    public final Dialog dialog;
    public final Class targetClass;
    public final int position;

    public DialogShowAdCallback(StatusAdapter adapter, Dialog dialog, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        targetClass = WA_VideoView.class;
        this.position=position;
    }

    @Override
    public void b(j7.i_2 loadAdError) {
        // Clears the held value, closes the dialog and falls back to openWithAd, which can still
        // reach the video without an ad.
        adapter.ad = null;
        dialog.dismiss();
        adapter.openWithAd(targetClass,position);
    }

    @Override
    public void c(Object loaded) {
        // The cast assumes the delivered value is a t7.a_2.
        t7.a_2 ad123 = (t7.a_2) loaded;
        adapter.ad = ad123;
        AdCounters.adShowing = true;
        // The dialog closes before the lifecycle check, so it never stays open on success.
        dialog.dismiss();
        if (adapter.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            adapter.ad.e(adapter.fragment.requireActivity());
        }
        // The follow-up callback is attached whether or not the check above passed.
        adapter.ad.c(new DialogAdCallback(this));
    }
}
