package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import q7.f0_2;
import q7.p3_2;
import q7.x2_2;
import q7.y2_2;

import t8.h30;
import t8.h90;
import t8.p00;

public final class NativeAdLoaderTask extends j7.b_2 {

    public final Activity activity;

    public NativeAdLoaderTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void c(j7.i_2 loadAdError) {
        // Clearing the slot first lets the null check in loadSmallNativeAd pass, so the reload
        // actually starts.
        AdManager.secondNativeAd = null;
        loadSmallNativeAd(activity);
    }

    private void loadSmallNativeAd( final Activity context) {

        // Skips loading while a second native ad is already stored.
        if (AdManager.secondNativeAd != null) return;

        String adUnitId = AdManager.getSmallNativeAdId(context);
        k8.m_2.i(context, "context cannot be null");
        q7.m_2 client = q7.o_2.f.b;
        p00 creator = h0.b_2.b(client);
        f0_2 builder = (f0_2) new q7.i_2(client, context, adUnitId, creator).d(context, false);
        // RewardedLoadedCallback stores each loaded ad in AdManager.secondNativeAd.
        RewardedLoadedCallback loadedCallback = new RewardedLoadedCallback();
        try {
            builder.Q0(new h30(loadedCallback));
        } catch (RemoteException e) {
            h90.h("Failed to add google native ad listener", e);
        }
        // NativeFailureListener resets AdManager.secondNativeAd to null when a load fails.
        NativeFailureListener failureListener = new NativeFailureListener();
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
