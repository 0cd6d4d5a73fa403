/*
 * Gson model of a tray entry: a nested User with name and picture URL, plus the list of StoryItem
 * stories; keys absent from the JSON leave the matching fields null.
 */
package app.model;

import java.util.ArrayList;

/**
 * One user's reel in the Instagram story tray (Gson model of tray[]): the user and the user's
 * stories.
 */
public class StoryUser {
    private User user;
    private ArrayList<StoryItem> items;

    public User getUser() {
        return user;
    }

    public ArrayList<StoryItem> getItems() {
        return items;
    }

    public static class User {
        private String full_name;
        private String profile_pic_url;

        public String getFull_name() {
            return full_name;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }
    }
}
