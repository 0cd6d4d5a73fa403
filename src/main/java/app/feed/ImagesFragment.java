/*
 * Supplies the image tab's source list by returning the WAStatusActivty.statusUris object itself,
 * so it shows whatever that static list holds when read.
 */
package app.feed;

import android.net.Uri;

import com.calmevik.gbversion.activities.WAStatusActivty;

import java.util.ArrayList;

/**
 * WAStatusActivty's image tab: the ImageStatusFragment grid over WAStatusActivty.statusUris (its
 * non-".mp4" entries); a tap opens ShowWAStatusActivity with the URI string in "ImageDataFile".
 */
public class ImagesFragment extends ImageStatusFragment {
    @Override
    public ArrayList<Uri> sourceUris() {
        return WAStatusActivty.statusUris;
    }
}
