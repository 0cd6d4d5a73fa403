/*
 * Ends the like request's callback chain: ApiClient hands text to ResponseCallback, which forwards
 * it here to be logged under AppConstants.tag.
 */
package app.network;

import android.util.Log;

import app.common.ApiCallback;
import app.common.AppConstants;

/**
 * Reply to a like: the feed was already updated locally, so the reply is only logged.
 */
public final class ResponseListener implements ApiCallback {
    @Override
    public void onResponse(String response) {
        Log.d(AppConstants.tag, response);
    }
}
