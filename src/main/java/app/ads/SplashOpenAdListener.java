package app.ads;

/**
 * Every override is empty, so events delivered here change nothing.
 */
public final class SplashOpenAdListener extends j7.b_2 {
    // Ad listener that ignores every event.
    @Override
    public void b() {
    }

    @Override
    public void c(j7.i_2 loadAdError) {
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }

    @Override
    public void S() {
    }
}
