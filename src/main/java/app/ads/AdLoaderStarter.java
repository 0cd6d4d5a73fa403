package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import q7.f0_2;
import q7.p3_2;
import q7.x2_2;
import q7.y2_2;

import t8.h30;
import t8.h90;
import t8.p00;

public final class AdLoaderStarter extends j7.b_2 {
    public final Activity activity;

    public AdLoaderStarter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void c(j7.i_2 loadAdError) {
        // Clearing the slot first lets the null check in loadSmallNativeAd pass, so the reload
        // actually starts.
        AdManager.nativeAd = null;
        loadSmallNativeAd(activity);
    }

    private void loadSmallNativeAd(Context context) {
        // Skips loading when an ad is already stored.
        if (AdManager.nativeAd != null) {
            return;
        }
        String colorType;
        // Any failure reading prefs falls back to an empty id. Mode 0 is MODE_PRIVATE.
        try {
            SharedPreferences prefs = context.getSharedPreferences(AdManager.bigNativePrefsName, 0);
            colorType = prefs.getString("color", "");
        } catch (Exception e) {
            colorType = "";
        }
        // The stored value is used as the ad unit id of the loader.
        k8.m_2.i(context, "context cannot be null");
        q7.m_2 client = q7.o_2.f.b;
        p00 creator = h0.b_2.b(client);
        f0_2 builder = (f0_2) new q7.i_2(client, context, colorType, creator).d(context, false);
        // NativeLoadedCallback stores each loaded ad in AdManager.nativeAd.
        NativeLoadedCallback loadedCallback = new NativeLoadedCallback();
        try {
            builder.Q0(new h30(loadedCallback));
        } catch (RemoteException e) {
            h90.h("Failed to add google native ad listener", e);
        }
        // InterstitialFailureListener resets AdManager.nativeAd to null when a load fails.
        InterstitialFailureListener failureListener = new InterstitialFailureListener();
        try {
            builder.m1(new p3_2(failureListener));
        } catch (RemoteException e) {
            h90.h("Failed to set AdListener.", e);
        }
        j7.c_2 adLoader;
        try {
            adLoader = new j7.c_2(context, builder.b());
        } catch (RemoteException e) {
            y2_2 error = h0.a_2.d("Failed to build AdLoader.", e);
            adLoader = new j7.c_2(context, new x2_2(error));
        }
        android.support.v4.media.a_2.b(new j7.d_2.a_2(), adLoader);
    }
}
