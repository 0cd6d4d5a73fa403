/*
 * Shows a NodeWrapper list as story owners, each row holding the owner's name and profile picture
 * read from the wrapper's JSON. Tapping a row's RLStoryLayout sends the wrapper at that position
 * to the shared StoryActionListener through StoryListClickListener.
 */
package app.status.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.util.ArrayList;

import app.data.StoryActionListener;
import app.model.NodeWrapper;

public final class StoryListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<NodeWrapper> items;
    public StoryActionListener listener;

    @Override
    public final int getItemCount() {
        ArrayList<NodeWrapper> list = this.items;
        // A null list counts as empty, so no rows show.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public StoryListAdapter(Context context, ArrayList<NodeWrapper> items, StoryActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StoryListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_status_user_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StoryListViewHolder storyListViewHolder = (StoryListViewHolder) viewHolder;
        NodeWrapper nodeWrapper = this.items.get(position);
        // The name is the name member of story_bucket_owner. No try block guards this bind, so a
        // missing member throws, because Gson's get returns null for it.
        storyListViewHolder.nameText.setText(nodeWrapper.getNodeDataModel().getStory_bucket_owner().get("name").getAsString());
        // The picture URL is the uri member inside the owner's profile_picture object, center
        // cropped into the row.
        Glide.with(this.context).load(nodeWrapper.getNodeDataModel().getOwner().getAsJsonObject("profile_picture").get("uri").getAsString()).centerCrop().into(storyListViewHolder.storyPicture);

        // Only the position is captured. The listener looks up the item when tapped, so it reports
        // whatever the list holds at that index at that moment.
        storyListViewHolder.storyLayout.setOnClickListener(new StoryListClickListener(this, position));
    }

    public final class StoryListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RelativeLayout storyLayout;
        public ImageView storyPicture;

        public StoryListViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.real_name);
            this.storyLayout = view.findViewById(R.id.RLStoryLayout);
            this.storyPicture = view.findViewById(R.id.story_pc);
        }
    }
}
