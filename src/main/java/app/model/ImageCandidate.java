/*
 * Gson fills url by field name; no other key of a candidate is read.
 */
package app.model;

/**
 * One size of an Instagram story image (Gson model of image_versions2.candidates[]).
 */
public class ImageCandidate {
    private String url;

    public String getUrl() {
        return url;
    }
}
