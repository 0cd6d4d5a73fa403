// Stand-in for the Google Mobile Ads SDK's AdLoader under its obfuscated name j7.c_2: made from
// what the internal loader builder q7.f0_2 built; loads as the real-name AdLoader does.
package j7;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import q7.f0_2;
import q7.p3_2;
import q7.x2_2;
import t8.h30;
import t8.h90;

public class c_2 extends AdLoader {
    public c_2(Context context, f0_2.Loader loader) {
        super(loader.nativeListener(), loader.adListener());
    }

    // AdLoader.Builder: b = forNativeAd, c = withAdListener, a = build; field b is the internal
    // loader builder the calls go to.
    public static class a_2 extends AdLoader.Builder {
        private final Context context;
        public final f0_2 b;

        public a_2(Context context, String adUnitId) {
            super(context, adUnitId);
            k8.m_2.i(context, "context cannot be null");
            q7.m_2 client = q7.o_2.f.b;
            this.context = context;
            this.b = new q7.i_2(client, context, adUnitId, h0.b_2.b(client)).d(context, false);
        }

        public a_2 b(NativeAd.OnNativeAdLoadedListener listener) {
            return forNativeAd(listener);
        }

        public a_2 c(AdListener listener) {
            return withAdListener(listener);
        }

        public c_2 a() {
            return build();
        }

        @Override
        public a_2 forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            try {
                b.Q0(new h30(listener));
            } catch (RemoteException e) {
                h90.h("Failed to add google native ad listener", e);
            }
            return this;
        }

        @Override
        public a_2 withAdListener(AdListener listener) {
            try {
                b.m1(new p3_2(listener));
            } catch (RemoteException e) {
                h90.h("Failed to set AdListener.", e);
            }
            return this;
        }

        @Override
        public c_2 build() {
            try {
                return new c_2(context, b.b());
            } catch (RemoteException e) {
                return new c_2(context, new x2_2(h0.a_2.d("Failed to build AdLoader.", e)));
            }
        }
    }
}
