/*
 * Implementers must handle both callbacks, since one interface serves both the Instagram and the
 * Facebook owner lists.
 */
package app.data;

import app.model.NodeWrapper;
import app.model.StoryUser;

/**
 * Receives the row tapped in a story owner list: an Instagram user (StoryUserListAdapter) or a
 * Facebook story node (StoryListAdapter).
 */
public interface StoryActionListener {
    void onUserSelected(StoryUser user);

    void onNodeSelected(NodeWrapper node);
}
