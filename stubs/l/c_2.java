// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback under its obfuscated name
// l.c_2: the real callbacks are passed on to e = dismissed, f = failed to show, g = showed.
package l;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class c_2 extends FullScreenContentCallback {
    public void e() {
    }

    public void f(j7.a_2 error) {
    }

    public void g() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        e();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        f(j7.a_2.from(error));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        g();
    }
}
