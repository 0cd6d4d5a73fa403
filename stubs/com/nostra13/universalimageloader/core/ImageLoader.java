// Stand-in for Universal Image Loader's ImageLoader (the app inlines its init; nothing displays
// through it): the instance and the configuration it holds, which the library keeps private.
package com.nostra13.universalimageloader.core;

public final class ImageLoader {
    public static ImageLoader instance;
    public ImageLoaderConfiguration configuration;
}
