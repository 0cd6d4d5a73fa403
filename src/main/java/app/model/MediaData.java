/*
 * Gson binds these fields by their exact names, so the double underscore in __typename and the
 * snake_case HD key must match the JSON; any absent key leaves its getter returning null.
 */
package app.model;

import com.google.gson.JsonObject;

/**
 * The media of one Facebook story attachment (Gson model of attachments[].media): its type name
 * ("Video" for videos), its preview image ({"uri": ...}) and, for videos, the HD URL.
 */
public class MediaData {
    private String __typename;
    private JsonObject previewImage;
    private String playable_url_quality_hd;

    public String get__typename() {
        return __typename;
    }

    public JsonObject getPreviewImage() {
        return previewImage;
    }

    public String getPlayable_url_quality_hd() {
        return playable_url_quality_hd;
    }
}
