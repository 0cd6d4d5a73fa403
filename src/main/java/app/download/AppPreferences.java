package app.download;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lazy singleton over the "AllInOneDownloader" preference file, opened with mode 0 (MODE_PRIVATE).
 */
public final class AppPreferences {
    public static AppPreferences instance;
    public SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences("AllInOneDownloader", 0);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later contexts are ignored.
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public final Boolean readBoolean(String str) {
        // A missing key reads as false. readString below gives "" for a missing key.
        return Boolean.valueOf(this.prefs.getBoolean(str, false));
    }

    public final void writeBoolean(String str, Boolean bool) {
        // apply() writes to disk asynchronously, but reads through prefs see the new value at
        // once.
        this.prefs.edit().putBoolean(str, bool.booleanValue()).apply();
    }

    public final String readString(String str) {
        return this.prefs.getString(str, "");
    }

    public final void writeString(String str, String str2) {
        this.prefs.edit().putString(str, str2).apply();
    }
}
