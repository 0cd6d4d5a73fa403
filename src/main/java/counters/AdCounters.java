package counters;

/**
 * The ad gate's shared state, one field per role. MyService adds to adCount; the screens read
 * adCount against AdManager.getAdSecond and clickCount against getButtonClickCount; an
 * interstitial sets adShowing, and its dismiss resets adShowing, adCount and clickCount.
 */
public class AdCounters {
    // true while an interstitial is loaded or on screen; MyApplication skips the app-open ad then
    public static boolean adShowing;
    // seconds since the last interstitial, 2 more every 2 s (MyService)
    public static int adCount;
    // taps and back presses since the last interstitial
    public static int clickCount;
    // the fallback app-open unit saved after an app-open load fails
    public static String appOpenStatus;
}
