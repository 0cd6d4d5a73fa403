package app.feed;

import counters.AdCounters;

public class DialogAdCallback extends l.c_2 {
    public final DialogShowAdCallback owner;

    public DialogAdCallback(DialogShowAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void e() {
        owner.adapter.fragment.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This path resets the counters before opening the activity directly.
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;

                owner.adapter.openActivity(owner.adapter.fragment.requireActivity(), owner.targetClass, owner.position);
            }
        });
    }

    @Override
    public void f(j7.a_2 adError) {
        // The dialog is closed first, then openWithAd tries the getInterOtherAdUnit setting before
        // opening the video.
        owner.dialog.dismiss();
        owner.adapter.openWithAd(owner.targetClass, owner.position);
    }

    @Override
    public void g() {
        owner.adapter.ad =null;
    }
}
