/*
 * Only url is mapped; Gson ignores the other keys of each encoding.
 */
package app.model;

/**
 * One encoding of an Instagram story video (Gson model of video_versions[]).
 */
public class VideoVersion {
    private String url;

    public String getUrl() {
        return url;
    }
}
