// Stand-in for HashTagHelper's click interface (com.volokh.danylo.hashtaghelper), not served here.
package app.widget;

public final class HashtagHelper {
    private HashtagHelper() {
    }

    public interface OnHashtagClickListener {
        // The tag is given without its leading '#'.
        default void onHashTagClicked(String hashTag) {
        }
    }
}
