package com.calmevik.gbversion.adsmanager;

/**
 * Initialization listener that does nothing when told setup has completed.
 */
public final class NoOpInitListener implements o7.b_2 {
    public NoOpInitListener() {
    }

    @Override
    public final void a() {
    }
}
