// Stand-in for Universal Image Loader's DisplayImageOptions and its Builder: the image shown while
// loading.
package com.nostra13.universalimageloader.core;

public final class DisplayImageOptions {
    public final int imageResOnLoading;

    public DisplayImageOptions(Builder builder) {
        imageResOnLoading = builder.imageResOnLoading;
    }

    public static final class Builder {
        /**
         * Set directly; the library's Builder uses showImageOnLoading(int).
         */
        public int imageResOnLoading;
    }
}
