// Stand-in for PRDownloader's NoOpsDbHelper (com.downloader), not served here: keeps no download state.
package com.downloader.database;

/**
 * No DbHelper methods here; PRDownloader's helper implements them all as no-ops.
 */
public class NoOpsDbHelper {
}
