package com.calmevik.gbversion.adsmanager;

import a3.q_2;

import b3.k_2;

import java.util.HashMap;
import java.util.Map;

public final class AppVersionRequest extends k_2 {

    public AppVersionRequest(q_2.b_2 listener, q_2.a_2 errorListener) {
        super(listener, errorListener);
    }

    // Sends the app version code with the config request.
    @Override
    public Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("app_version", String.valueOf(8));
        return params;
    }
}
