// Stand-in for PRDownloader's DefaultHttpClient (com.downloader), not served here: opens a GET over HttpURLConnection.
package com.downloader.httpclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpClient {

    // Connects to url, following up to 5 redirects (also http <-> https ones).
    public HttpURLConnection connect(String url, int readTimeout, int connectTimeout, String userAgent)
            throws IOException {
        URL target = new URL(url);
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            connection.setReadTimeout(readTimeout);
            connection.setConnectTimeout(connectTimeout);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (code >= 300 && code < 400 && location != null && redirects < 5) {
                connection.disconnect();
                target = new URL(target, location);
                continue;
            }
            return connection;
        }
    }
}
