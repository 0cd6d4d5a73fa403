// Stand-in for the Google Mobile Ads SDK's VideoOptions.
package com.google.android.gms.ads;

public class VideoOptions {
    private final boolean startMuted;

    protected VideoOptions(Builder builder) {
        startMuted = builder.startMuted;
    }

    public boolean getStartMuted() {
        return startMuted;
    }

    public static class Builder {
        protected boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
