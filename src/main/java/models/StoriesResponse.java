/*
 * Gson fills edgeModel from the JSON "edges" array and leaves it null when the key is absent, and
 * getEdgeModel returns that list itself.
 */
package models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.model.NodeWrapper;

/**
 * A Facebook story bucket's unified_stories object (Gson model): its edges, one per story.
 */
public class StoriesResponse {
    @SerializedName("edges")
    private ArrayList<NodeWrapper> edgeModel;

    public ArrayList<NodeWrapper> getEdgeModel() {
        return edgeModel;
    }
}
