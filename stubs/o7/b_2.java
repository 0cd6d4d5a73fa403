// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener under its obfuscated
// name o7.b_2: a = onInitializationComplete (the status is not passed on).
package o7;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public interface b_2 extends OnInitializationCompleteListener {
    void a();

    @Override
    default void onInitializationComplete(InitializationStatus status) {
        a();
    }
}
