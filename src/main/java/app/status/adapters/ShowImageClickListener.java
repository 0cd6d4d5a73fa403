/*
 * Opens ShowImageActivityNew for a story image, passing the URL of the story's first image
 * candidate under the PathVideo extra.
 */
package app.status.adapters;

import android.content.Intent;
import android.view.View;

import com.calmevik.gbversion.activities.ShowImageActivityNew;

import app.model.StoryItem;

public final class ShowImageClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final StoryItem story;

    public ShowImageClickListener(StoryAdapter adapter, StoryItem story) {
        this.adapter = adapter;
        this.story = story;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ShowImageActivityNew.class);
        // The URL is read at tap time, so an empty candidate list throws here, outside the
        // adapter's try block.
        intent.putExtra("PathVideo", story.getImage_versions2().getCandidates().get(0).getUrl());
        adapter.context.startActivity(intent);
    }
}
