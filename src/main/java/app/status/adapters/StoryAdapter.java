/*
 * Shows StoryItem objects in the same row layout as DownloadMediaAdapter: a thumbnail, a play
 * button and a download button. Each bind uses the media type to decide whether the play button
 * shows or the thumbnail opens the image. It then loads the first image candidate as the thumbnail
 * and sets the play and download listeners, which hand the item to VideoPlayerClickListener and
 * StoryDownloadClickListener.
 */
package app.status.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.util.ArrayList;

import app.model.StoryItem;

public final class StoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<StoryItem> items;

    @Override
    public final int getItemCount() {
        ArrayList<StoryItem> list = this.items;
        // A null list counts as empty, so no rows show.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public StoryAdapter(Context context, ArrayList<StoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StoryViewHolder(LayoutInflater.from(context).inflate(R.layout.items_download_view1, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        StoryViewHolder storyViewHolder = (StoryViewHolder) viewHolder;

        final StoryItem storyItem = this.items.get(position);
        try {

            // media type 2 is a video
            if (storyItem.getMedia_type() == 2) {
                storyViewHolder.playButton.setVisibility(View.VISIBLE);
                storyViewHolder.thumbnail.setOnClickListener(null);
            } else {
                // Image rows open the full image when the picture is tapped. Video rows clear the
                // picture listener a recycled image row left.
                storyViewHolder.playButton.setVisibility(View.GONE);
                storyViewHolder.thumbnail.setOnClickListener(new ShowImageClickListener(this, storyItem));
            }

            // Videos and images alike use the first image candidate as the thumbnail, loaded
            // without a crop transform.
            Glide.with(this.context).load(storyItem.getImage_versions2().getCandidates().get(0).getUrl()).into(storyViewHolder.thumbnail);

        } catch (Exception e) {
            // A failure above skips the rest of the block, leaving whatever the holder showed
            // before.
            e.printStackTrace();
        }

        // This is set outside the try, so it is in place even when the block above throws. On
        // image rows the button is hidden, so it cannot be tapped.
        storyViewHolder.playButton.setOnClickListener(new VideoPlayerClickListener(this, storyItem));

        // downloadButton is the tv_download view, so this tap saves the story.
        storyViewHolder.downloadButton.setOnClickListener(new StoryDownloadClickListener(this, storyItem));
    }

    public final class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView playButton;
        public ImageView thumbnail;
        public LinearLayout downloadButton;

        public StoryViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.pcw);
            downloadButton = view.findViewById(R.id.tv_download);
            playButton = view.findViewById(R.id.iv_play);
        }
    }
}
