package ads;

import android.app.Activity;
import android.os.RemoteException;

import app.ads.AdManager;

import com.calmevik.gbversion.activities.TextMirrorActivityView;

import q7.p3_2;
import q7.x2_2;
import q7.y2_2;

import t8.h30;
import t8.h90;
import t8.p00;

/**
 * Holds the activity so a retry after failure can build a new loader for the same screen.
 */
public final class TextMirrorAdLoader extends j7.b_2 {
    public final Activity activity;

    // On a failed load, clear the cached native ad and request a new one.
    @Override
    public final void c(j7.i_2 error) {
        AdManager.secondNativeAd = null;
        Activity activity = this.activity;
        int initialState = TextMirrorActivityView.INITIAL_STATE;
        if (AdManager.secondNativeAd == null) {
            String adUnitId = AdManager.getSmallNativeAdId(activity);
            k8.m_2.i(activity, "context cannot be null");
            q7.m_2 adClient = q7.o_2.f.b;
            p00 mediation = h0.b_2.b(adClient);
            q7.f0_2 adLoaderService = (q7.f0_2) (new q7.i_2(adClient, activity, adUnitId, mediation)).d(activity, false);
            AdReadyCallbackH nativeCallbackListener = new AdReadyCallbackH();

            // Each registration step catches RemoteException and only logs it, so one failed step
            // does not stop the loader from being built.
            try {
                adLoaderService.Q0(new h30(nativeCallbackListener));
            } catch (RemoteException e) {
                h90.h("Failed to add google native ad listener", e);
            }

            // AdClearingListenerD only clears the field and requests nothing, so a failure of this
            // retry does not start yet another one.
            AdClearingListenerD failureListener = new AdClearingListenerD();

            try {
                adLoaderService.m1(new p3_2(failureListener));
            } catch (RemoteException e) {
                h90.h("Failed to set AdListener.", e);
            }

            j7.c_2 adLoader;
            try {
                adLoader = new j7.c_2(activity, adLoaderService.b());
            } catch (RemoteException e) {
                // If building fails, a loader that wraps the error is still made, so the final
                // call always receives one.
                y2_2 buildError = h0.a_2.d("Failed to build AdLoader.", e);
                adLoader = new j7.c_2(activity, new x2_2(buildError));
            }

            android.support.v4.media.a_2.b(new j7.d_2.a_2(), adLoader);
        }

    }

    public TextMirrorAdLoader(Activity activity) {
        this.activity = activity;
    }
}
