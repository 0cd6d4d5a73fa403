/*
 * A completion listener that ignores the status; MyApplication passes it when starting the Mobile
 * Ads SDK, so finishing initialization runs no app code.
 */
package com.calmevik.gbversion.adsmanager;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpInitListener implements OnInitializationCompleteListener {
    public NoOpInitListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
