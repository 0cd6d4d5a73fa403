package ads.token;

import com.google.android.gms.tasks.Task;

/**
 * Source of tokens.
 */
public interface AdTokenSource {

    /**
     * Returns the current token.
     */
    String getToken();

    /**
     * Requests a token asynchronously.
     */
    Task<String> loadTokenAsync();

    /**
     * Clears the current token.
     */
    void invalidate();
}
