/*
 * Saves a story through DownloadHelper.downloadFile into DownloadHelper.instaPath, taking the URL
 * and the file extension from the media type.
 */
package app.status.adapters;

import android.content.Context;
import android.view.View;

import app.download.DownloadHelper;
import app.model.ImageCandidate;
import app.model.StoryItem;
import app.model.VideoVersion;

public final class StoryDownloadClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final StoryItem story;

    public StoryDownloadClickListener(StoryAdapter adapter, StoryItem story) {
        this.adapter = adapter;
        this.story = story;
    }

    @Override
    public final void onClick(View view) {
        // media type 2 is a video, anything else is saved as an image
        if (story.getMedia_type() == 2) {
            String url = ((VideoVersion) story.getVideo_versions().get(0)).getUrl();
            String savePath = DownloadHelper.instaPath;
            Context context = adapter.context;
            // The file name comes from the story id. For example, id 123 gives story_123.mp4 here
            // and story_123.png for an image, so a video and an image with one id never share a
            // name.
            StringBuilder fileName = new StringBuilder("story_");
            fileName.append(story.getId());
            fileName.append(".mp4");
            DownloadHelper.downloadFile(url, savePath, context, fileName.toString());
        } else {
            // Images use the first candidate, the same URL the row shows as its thumbnail.
            String imageUrl = ((ImageCandidate) story.getImage_versions2().getCandidates().get(0)).getUrl();
            StringBuilder imageFileName = new StringBuilder("story_");
            imageFileName.append(story.getId());
            imageFileName.append(".png");
            DownloadHelper.downloadFile(imageUrl, DownloadHelper.instaPath, adapter.context, imageFileName.toString());
        }
    }
}
