/*
 * Handles both outcomes of a Volley JSON request for the stories list, and hides loadingView first
 * in each case. On success, data.bucket.unified_stories is turned back into a string and parsed by
 * Gson into a StoriesResponse. Its getEdgeModel list becomes a new DownloadMediaAdapter, which is
 * stored on the view, set on its RecyclerView and notified. On an error, the spinner is simply
 * hidden and nothing is shown.
 */
package ads;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmevik.gbversion.activities.StatusFbActivityView;

import app.status.adapters.DownloadMediaAdapter;

import models.StoriesResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusFbResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final StatusFbActivityView statusView;

    public StatusFbResponseListener(StatusFbActivityView statusView) {
        this.statusView = statusView;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        statusView.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(JSONObject response) {
        System.out.println("JsonResp- " + response);
        // The spinner is hidden before parsing, so it also goes away when parsing fails.
        statusView.loadingView.setVisibility(View.GONE);

        // A null response skips parsing and leaves the current list in place.
        if (response != null) {
            try {
                StoriesResponse stories = new Gson().fromJson(String.valueOf(response.getJSONObject("data")
                        .getJSONObject("bucket").getJSONObject("unified_stories")), new StoriesTypeToken().getType());

                statusView.adapter = new DownloadMediaAdapter(statusView.context, stories.getEdgeModel());
                statusView.recyclerView.setAdapter(statusView.adapter);
                statusView.adapter.notifyDataSetChanged();
            } catch (JSONException | RuntimeException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * An anonymous-style subclass whose getType gives Gson StoriesResponse as its target type.
     */
    public static final class StoriesTypeToken extends TypeToken<StoriesResponse> {
    }
}
