package com.calmevik.gbversion.adsmanager;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AppVersionRequest extends StringRequest {

    // The config server's address is not in the source: this setting (read at each request) points
    // the request at one.
    public AppVersionRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, System.getProperty("gbversion.config.url", ""), listener, errorListener);
    }

    // Sends the app version code with the config request.
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_version", String.valueOf(8));
        return params;
    }
}
