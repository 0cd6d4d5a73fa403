package ads.token;

import i9.i_2;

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
    i_2<String> loadTokenAsync();

    /**
     * Clears the current token.
     */
    void invalidate();
}
