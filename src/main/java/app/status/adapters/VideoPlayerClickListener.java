/*
 * Opens VideoPlayerActivity1 for a story video, passing the URL of the story's first video version
 * under the PathVideo extra.
 */
package app.status.adapters;

import android.content.Intent;
import android.view.View;

import com.calmevik.gbversion.activities.VideoPlayerActivity1;

import app.model.StoryItem;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final StoryItem story;

    public VideoPlayerClickListener(StoryAdapter adapter, StoryItem story) {
        this.adapter = adapter;
        this.story = story;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, VideoPlayerActivity1.class);
        // The URL is read at tap time, so a story with no video versions throws here.
        // ShowImageClickListener uses the same extra key.
        intent.putExtra("PathVideo", story.getVideo_versions().get(0).getUrl());
        adapter.context.startActivity(intent);
    }
}
