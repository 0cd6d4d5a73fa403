/*
 * Gson model of one Facebook story edge: the edge's node holds an attachment list plus two raw
 * JsonObjects for owner data, and each attachment wraps one MediaData.
 */
package app.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One edge of a Facebook story bucket (Gson model of unified_stories.edges[]). Its node holds the
 * story's attachments, the bucket owner ({"name": ...}) and the owner
 * ({"profile_picture": {"uri": ...}}).
 */
public class NodeWrapper {
    /**
     * SerializedName maps the JSON key "node" onto a differently named field, so the field may be
     * renamed freely while the string must keep matching the JSON.
     */
    @SerializedName("node")
    private Node nodeDataModel;

    public Node getNodeDataModel() {
        return nodeDataModel;
    }

    public static class Node {
        @SerializedName("attachments")
        private ArrayList<Attachment> attachmentsList;
        /**
         * Kept as raw JsonObjects, so callers dig out name or profile_picture.uri themselves, and
         * an absent key shows up only at that lookup.
         */
        private JsonObject story_bucket_owner;
        private JsonObject owner;

        public ArrayList<Attachment> getAttachmentsList() {
            return attachmentsList;
        }

        public JsonObject getStory_bucket_owner() {
            return story_bucket_owner;
        }

        public JsonObject getOwner() {
            return owner;
        }
    }

    public static class Attachment {
        @SerializedName("media")
        private MediaData mediaDataModel;

        public MediaData getMediaDataModel() {
            return mediaDataModel;
        }
    }
}
