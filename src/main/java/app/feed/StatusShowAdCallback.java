package app.feed;

import androidx.lifecycle.Lifecycle;

import app.feed.StatusFragment.StatusAdapter;
import counters.AdCounters;

public class StatusShowAdCallback extends t7.b_2 {
    public final StatusAdapter adapter;
    public final Class targetClass;
    public final int position;

    public StatusShowAdCallback(StatusAdapter adapter, Class targetClass,int position) {
        this.adapter = adapter;
        this.targetClass = targetClass;
        this.position = position;
    }

    @Override
    public void b(j7.i_2 loadAdError) {
        // No dialog exists on this path, so a failure goes straight to openActivity with the
        // original target class.
        adapter.ad = null;
        adapter.openActivity(adapter.fragment.requireActivity(),targetClass,position);
    }

    @Override
    public void c(Object loaded) {
        t7.a_2 ad123 = (t7.a_2) loaded;
        // Stored on the adapter so StatusAdRetryCallback can null it through owner.adapter.ad.
        adapter.ad = ad123;
        AdCounters.adShowing = true;
        if (adapter.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            adapter.ad.e(adapter.fragment.requireActivity());
        }
        adapter.ad.c(new StatusAdRetryCallback(StatusShowAdCallback.this));
    }
}
