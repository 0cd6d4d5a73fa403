/*
 * Sends JSON POST requests through one lazily created Volley queue and reports every outcome,
 * success or error, to a single ApiCallback as a string.
 */
package app.common;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Posts JSON to the feed server with Volley.
 */
public final class ApiClient {
    /**
     * Created on first use from the application context, so the queue outlives whichever activity
     * or fragment first sent a request; it is null until then.
     */
    public static RequestQueue queue;

    /**
     * POSTs params as JSON to url and hands the reply's text to callback, if one is given. A
     * failure hands over the error's text, which is no JSON, so callers treat it as a failed reply.
     */
    public static void sendRequest(Context context, String url, JSONObject params, final ApiCallback callback) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        // Volley delivers both listeners on the main thread, so callbacks may touch views
        // directly.
        queue.add(new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    callback.onResponse(response.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onResponse(error.toString());
                }
            }
        }));
    }
}
