// Stand-in for the Google Mobile Ads SDK's VideoOptions.
package com.google.android.gms.ads;

public class VideoOptions {
    protected VideoOptions(Builder builder) {
    }

    public static class Builder {
        /**
         * Ignored here; the SDK keeps it for getStartMuted().
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
