// Stand-in for PRDownloader's ComponentHolder (com.downloader), not served here: shared download settings.
package com.downloader.internal;

import com.downloader.database.NoOpsDbHelper;
import com.downloader.httpclient.DefaultHttpClient;

public class ComponentHolder {
    public static final ComponentHolder instance = new ComponentHolder();

    /**
     * Zero, so no timeout, unless set; PRDownloader defaults to 20000.
     */
    public int readTimeout;       // ms
    public int connectTimeout;    // ms
    public String userAgent;
    public DefaultHttpClient httpClient;
    public NoOpsDbHelper dbHelper;
}
