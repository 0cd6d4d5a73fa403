package app.feed;

import counters.AdCounters;

/**
 * Both opening handlers end in openActivity with the same target and position. Only e also resets
 * the counters.
 */
public class StatusAdRetryCallback extends l.c_2 {
    public final StatusShowAdCallback owner;

    public StatusAdRetryCallback(StatusShowAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void e() {
        owner.adapter.fragment.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdCounters.adShowing = false;
                AdCounters.adCount = 0;
                AdCounters.clickCount = 0;
                owner.adapter.openActivity(owner.adapter.fragment.requireActivity(),owner.targetClass,owner.position);
            }
        });
    }

    @Override
    public void f(j7.a_2 adError) {
        owner.adapter.openActivity(owner.adapter.fragment.requireActivity(),owner.targetClass,owner.position);
    }

    @Override
    public void g() {
        owner.adapter.ad =null;
    }
}
