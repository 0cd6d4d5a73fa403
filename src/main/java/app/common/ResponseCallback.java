/*
 * Adapter that lets a ResponseListener stand where ApiClient expects an ApiCallback, forwarding
 * each string unchanged; the listener must be non-null.
 */
package app.common;

import app.network.ResponseListener;

/**
 * Passes a reply on to a ResponseListener.
 */
public final class ResponseCallback implements ApiCallback {
    public final ResponseListener listener;

    public ResponseCallback(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        listener.onResponse(response);
    }
}
