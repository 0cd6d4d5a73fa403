/*
 * Shows StoryUser objects as rows with the user's full name and profile picture, using the same
 * layout and view ids as StoryListAdapter. Tapping a row's RLStoryLayout sends the user at that
 * position to the shared StoryActionListener through StoryUserListClickListener.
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
import app.model.StoryUser;

public final class StoryUserListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<StoryUser> items;
    public StoryActionListener listener;

    @Override
    public final int getItemCount() {
        ArrayList<StoryUser> list = this.items;
        // A null list counts as empty, so no rows show.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public StoryUserListAdapter(Context context, ArrayList<StoryUser> items, StoryActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, since
        // RecyclerView adds the row itself.
        return new StoryUserListViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_status_user_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StoryUserListViewHolder storyUserListViewHolder = (StoryUserListViewHolder) viewHolder;

        // The item is fetched from the list by position for each field. There is no try block, so
        // a null user throws here.
        storyUserListViewHolder.fullNameText.setText(this.items.get(position).getUser().getFull_name());
        Glide.with(this.context).load(this.items.get(position).getUser().getProfile_pic_url()).centerCrop().into(storyUserListViewHolder.profilePicture);
        // Only the position is captured. The listener reads the list again on a tap, so it reports
        // the user at that index at tap time.
        storyUserListViewHolder.storyLayout.setOnClickListener(new StoryUserListClickListener(this, position));
    }

    public final class StoryUserListViewHolder extends RecyclerView.ViewHolder {
        public TextView fullNameText;
        public RelativeLayout storyLayout;
        public ImageView profilePicture;

        public StoryUserListViewHolder(View view) {
            super(view);
            fullNameText = view.findViewById(R.id.real_name);
            storyLayout = view.findViewById(R.id.RLStoryLayout);
            profilePicture = view.findViewById(R.id.story_pc);
        }
    }
}
