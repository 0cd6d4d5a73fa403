/*
 * Single-method callback through which AppOpenManager reports the splash ad's outcome.
 */
package callbacks;

/**
 * Told once how the splash app-open ad went: true when it was shown and closed, false when it
 * could not be loaded or shown.
 */
public interface ResultListener {
    void onResult(boolean success);
}
