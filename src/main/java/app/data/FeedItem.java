/*
 * Plain data holder with public string fields named after the feed JSON keys; counts and flags
 * such as like_count and liked stay strings.
 */
package app.data;

/**
 * One video of the trending feed, as HomeFeedFragment reads it from the feed response. Every value
 * is kept as the response's string.
 */
public class FeedItem {
    public String fb_id, username, first_name, last_name, profile_pic, verified;
    public String sound_id, sound_name, sound_pic, sound_url_mp3, sound_url_acc;
    public String like_count, video_comment_count;
    public String video_id, liked, video_url, video_description, thum, created_date;
}
