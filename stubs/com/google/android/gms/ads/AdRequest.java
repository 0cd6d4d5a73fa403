// Stand-in for the Google Mobile Ads SDK's AdRequest: requestData is the internal request data
// (it carries nothing).
package com.google.android.gms.ads;

public class AdRequest {
    public final adclient.AdRequestData requestData = new adclient.AdRequestData();

    protected AdRequest(Builder builder) {
    }

    /**
     * No targeting setters here, unlike the SDK's builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
