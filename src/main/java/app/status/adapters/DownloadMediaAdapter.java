/*
 * Shows a list of NodeWrapper items as download rows, each with a thumbnail, a play button and a
 * download button. Every bind reads the first attachment's media: a "Video" type shows the play
 * button, and any other type hides it and makes the thumbnail tappable. The preview image URI is
 * then loaded with Glide. The tap listeners get this adapter and the item, so they can reach the
 * shared context, and the download listener also gets the row position.
 */
package app.status.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.util.ArrayList;

import app.model.NodeWrapper;

public final class DownloadMediaAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<NodeWrapper> items;

    @Override
    public final int getItemCount() {
        ArrayList<NodeWrapper> list = this.items;
        // A null list counts as empty, so the list shows no rows instead of throwing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public DownloadMediaAdapter(Context context, ArrayList<NodeWrapper> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed only for its layout params; attachToRoot is false because
        // RecyclerView adds the view itself.
        return new DownloadMediaViewHolder(LayoutInflater.from(context).inflate(R.layout.items_download_view1, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DownloadMediaViewHolder holder = (DownloadMediaViewHolder) viewHolder;
        Log.d("DEVLOG", "onBindViewHolder: " + position);
        final NodeWrapper nodeWrapper = items.get(position);
        try {
            // Only the first attachment decides the row type, matched ignoring case. If anything
            // in this chain throws, the rest of the block is skipped, and the holder keeps the
            // play button, listener and picture of the item it showed before.
            if (nodeWrapper.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().get__typename().equalsIgnoreCase("Video")) {
                holder.playButton.setVisibility(View.VISIBLE);
                // A recycled image row's listener would open that image.
                holder.thumbnail.setOnClickListener(null);
            } else {
                holder.playButton.setVisibility(View.GONE);
                holder.thumbnail.setOnClickListener(new OpenShowImageClickListener(this, nodeWrapper));
            }
            holder.playButton.setOnClickListener(new OpenVideoClickListener(this, nodeWrapper));
            // The preview is the uri member of the first attachment's previewImage JSON, center
            // cropped to fill the thumbnail.
            Glide.with(context).load(nodeWrapper.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().getPreviewImage().get("uri").getAsString()).centerCrop().into(holder.thumbnail);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This sits outside the try, so the download button gets its listener even when reading
        // the media throws.
        holder.downloadButton.setOnClickListener(new DownloadStatusClickListener(this, nodeWrapper, position));

    }

    public final class DownloadMediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public LinearLayout downloadButton;
        public ImageView playButton;

        public DownloadMediaViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.pcw);
            downloadButton = view.findViewById(R.id.tv_download);
            playButton = view.findViewById(R.id.iv_play);
        }
    }
}
