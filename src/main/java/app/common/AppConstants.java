/*
 * Holds static settings shared by the feed and story screens: request endpoints read from system
 * properties, a log tag, the SharedPreferences handle and download paths built under the public
 * Download directory.
 */
package app.common;

import android.content.SharedPreferences;
import android.os.Environment;

/**
 * Settings of the trending feed and the story screens. The servers' addresses are not in the
 * source: each one is read from a Java system property, and is empty when the property is unset,
 * so its request fails and the screen goes on without data.
 */
public final class AppConstants {
    // The "pref_name" preferences, opened by TiktikStatusActivity before the feed is shown.
    public static SharedPreferences prefs;
    /**
     * Log tag under which ResponseListener writes a like reply to the debug log.
     */
    public static String tag = "GBVersionFeed";
    // Feed list (POST {fb_id, token, type}), view report (POST {fb_id, id}), like (POST {fb_id,
    // video_id, action}).
    public static String videosUrl = System.getProperty("gbversion.feed.url", "");
    /**
     * These three fields are read once, when the class is first loaded, so a property set later is
     * not seen; the story URLs below are instead read on every call.
     */
    public static String videoViewUrl = System.getProperty("gbversion.feed.view.url", "");
    public static String apiUrl = System.getProperty("gbversion.feed.like.url", "");
    // Facebook stories (GET, answers {"data":{"bucket":{"unified_stories":{"edges":[...]}}}}) and
    // Instagram story tray (GET with the session cookie, answers {"tray":[...]}), read at each request.
    public static String fbStoriesUrl() { return System.getProperty("gbversion.fb.stories.url", ""); }
    public static String instaStoriesUrl() { return System.getProperty("gbversion.insta.stories.url", ""); }
    // Download/GB Version/ and its Trending folder, the section "My downloads" lists.
    public static String appFolder = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS) + "/GB Version/";
    public static String downloadDirectory = appFolder + "Trending/";
    /**
     * mediaFolder and downloadDirectory hold the same string, ending in "/GB Version/Trending/".
     */
    public static String mediaFolder = downloadDirectory;
}
