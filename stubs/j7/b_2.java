// Stand-in for the Google Mobile Ads SDK's AdListener under its obfuscated name j7.b_2: the real
// callbacks are passed on to the obfuscated ones.
package j7;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 extends AdListener {
    /** onAdClicked. */
    public void S() {
    }

    /** onAdClosed. */
    public void b() {
    }

    /** onAdFailedToLoad. */
    public void c(i_2 error) {
    }

    /** onAdLoaded. */
    public void e() {
    }

    /** onAdOpened. */
    public void f() {
    }

    @Override
    public void onAdClicked() {
        S();
    }

    @Override
    public void onAdClosed() {
        b();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        c(i_2.from(error));
    }

    @Override
    public void onAdLoaded() {
        e();
    }

    @Override
    public void onAdOpened() {
        f();
    }
}
