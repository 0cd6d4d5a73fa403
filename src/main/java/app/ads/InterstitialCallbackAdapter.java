package app.ads;

public final class InterstitialCallbackAdapter extends l.c_2 {
    public final SplashLoadCallback host;

    public InterstitialCallbackAdapter(SplashLoadCallback host) {
        this.host = host;
    }

    @Override
    public void e() {
        // runOnUiThread runs the navigation at once on the UI thread, or posts it there otherwise.
        host.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                host.activity.openPermissionScreen();
            }
        });
    }

    @Override
    public void f(j7.a_2 adError) {
        // Unlike e(), this navigates on the calling thread.
        host.activity.openPermissionScreen();
    }

    @Override
    public void g() {
        host.activity.interstitialAd = null;
    }
}
