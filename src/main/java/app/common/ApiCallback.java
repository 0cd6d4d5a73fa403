/*
 * One-method hook for ApiClient results, success and error alike, delivered as text.
 */
package app.common;

/**
 * Receives the text ApiClient got back for a request.
 */
public interface ApiCallback {
    void onResponse(String response);
}
