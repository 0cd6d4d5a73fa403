/*
 * Gson model of one Instagram story item with nested image versions; videos additionally carry a
 * list of VideoVersion encodings.
 */
package app.model;

import java.util.ArrayList;

/**
 * One Instagram story (Gson model of a reel's items[]). media_type 2 is a video; the image
 * candidates give the picture, or the preview of a video.
 */
public class StoryItem {
    private String id;
    /**
     * An absent media_type stays 0, since Gson leaves primitive fields at their default value, so
     * such an item is not treated as a video.
     */
    private int media_type;
    private ImageVersions image_versions2;
    /**
     * Null for items whose JSON has no video_versions, so image items have no list to index.
     */
    private ArrayList<VideoVersion> video_versions;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public ImageVersions getImage_versions2() {
        return image_versions2;
    }

    public ArrayList<VideoVersion> getVideo_versions() {
        return video_versions;
    }

    public static class ImageVersions {
        private ArrayList<ImageCandidate> candidates;

        public ArrayList<ImageCandidate> getCandidates() {
            return candidates;
        }
    }
}
