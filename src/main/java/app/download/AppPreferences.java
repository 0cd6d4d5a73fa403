/*
 * Wraps one private SharedPreferences file behind a shared instance: getInstance builds it on the
 * first call and returns that same object afterwards, so contexts passed later are not used. Reads
 * fall back to false or an empty string for absent keys, and writes use apply, so they return
 * before the value reaches disk.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lazy singleton over the "AllInOneDownloader" preference file, opened with MODE_PRIVATE.
 */
public final class AppPreferences {
    public static AppPreferences instance;
    public SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences("AllInOneDownloader", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public final Boolean readBoolean(String key) {
        return Boolean.valueOf(this.prefs.getBoolean(key, false));
    }

    public final void writeBoolean(String key, Boolean value) {
        this.prefs.edit().putBoolean(key, value.booleanValue()).apply();
    }

    public final String readString(String key) {
        return this.prefs.getString(key, "");
    }

    public final void writeString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }
}
