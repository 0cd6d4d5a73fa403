/*
 * Binds FeedItem objects to rows that each fill the whole list area, showing the user name and
 * picture, the sound name and picture, the description, the like count and a verified badge. Seven
 * tap targets per row each get their own listener object. All of them call the one
 * FeedActionCallback method with the item and the tapped view, so the callback can tell the
 * targets apart only by the view. Each bind fills the views through one of three paths, chosen by
 * whether the sound name and then the sound picture are present, and any exception ends the bind
 * silently.
 */
package app.status.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.util.ArrayList;

import app.data.FeedItem;

public final class FeedAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<FeedItem> items;
    public FeedActionCallback listener;

    @Override
    public final int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return this.items.size();
    }

    public FeedAdapter(Context context, ArrayList<FeedItem> items, FeedActionCallback callback) {
        this.context = context;
        this.items = items;
        this.listener = callback;
    }

    /**
     * The view is inflated with no parent, so its layout params are replaced here. Width and
     * height are both MATCH_PARENT, so each item takes the whole list area.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homelayout, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new FeedViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedViewHolder feedViewHolder = (FeedViewHolder) viewHolder;
        FeedItem feedItem = this.items.get(position);
        // A holder marked not recyclable is not handed to the pool for reuse by another position,
        // so its views never carry over another item's images or listeners.
        feedViewHolder.setIsRecyclable(false);
        try {
            // Listeners are bound first, so they are in place even when a later step throws.
            feedViewHolder.bindClickListeners(position, feedItem, this.listener);
            feedViewHolder.usernameText.setText(feedItem.username);

            String soundName = feedItem.sound_name;
            // The literal text null counts as a missing name, just like null and empty. In that
            // case the name falls back to the user's names; for example, first_name x and
            // last_name y give "original sound - x y".
            if (soundName == null || soundName.equals("") || feedItem.sound_name.equals("null")) {
                feedViewHolder.soundNameText.setText("original sound - " + feedItem.first_name + " " + feedItem.last_name);
                // A TextView runs its marquee only while it is selected, so this lets a long sound
                // name scroll when the layout uses marquee ellipsizing.
                feedViewHolder.soundNameText.setSelected(true);
                feedViewHolder.descriptionText.setText(feedItem.video_description);
                // The placeholder shows until Glide has loaded the picture, and circleCrop draws
                // the picture as a circle.
                Glide.with(this.context).load(feedItem.profile_pic).circleCrop().placeholder(context.getResources().getDrawable(R.drawable.profile_image_placeholder)).into(feedViewHolder.userPicImage);
                feedItem.sound_name.equals("null");
                feedViewHolder.likeText.setText(feedItem.like_count);
                // Only the exact string 1 shows the badge; null or any other value hides it.
                feedViewHolder.verifiedBadge.setVisibility("1".equals(feedItem.verified) ? View.VISIBLE : View.GONE);
                // This branch returns before the sound image is touched.
                return;
            }
            feedViewHolder.soundNameText.setText(feedItem.sound_name);
            feedViewHolder.soundNameText.setSelected(true);
            feedViewHolder.descriptionText.setText(feedItem.video_description);
            Glide.with(this.context).load(feedItem.profile_pic).circleCrop().placeholder(context.getResources().getDrawable(R.drawable.profile_image_placeholder)).into(feedViewHolder.userPicImage);
            String soundPic = feedItem.sound_pic;
            // A missing sound picture is replaced by the profile picture. Because it is written
            // back into the item, a later bind of the same item with a non-empty profile_pic
            // passes this check and loads the same URL through the last path.
            if (soundPic == null || soundPic.equals("") || feedItem.sound_pic.equals("null")) {
                feedItem.sound_pic = feedItem.profile_pic;
                Glide.with(this.context).load(feedItem.sound_pic).circleCrop().placeholder(context.getResources().getDrawable(R.drawable.ic_round_music)).into(feedViewHolder.soundImage);
                feedItem.liked.equals("1");
                // The like icon is the same drawable on every path, whatever liked holds.
                feedViewHolder.likeImage.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_128));
                feedViewHolder.likeText.setText(feedItem.like_count);
                feedViewHolder.verifiedBadge.setVisibility("1".equals(feedItem.verified) ? View.VISIBLE : View.GONE);
                return;
            }
            if (feedItem.sound_pic.equals("")) {
                feedItem.sound_pic = "Null";
            }
            Glide.with(this.context).load(feedItem.sound_pic).circleCrop().placeholder(context.getResources().getDrawable(R.drawable.ic_round_music)).into(feedViewHolder.soundImage);
            feedItem.liked.equals("1");
            feedViewHolder.likeImage.setImageDrawable(this.context.getResources().getDrawable(R.drawable.icon_128));
            feedViewHolder.likeText.setText(feedItem.like_count);
            if (!"1".equals(feedItem.verified)) {
                feedViewHolder.verifiedBadge.setVisibility(View.GONE);
            } else {
                feedViewHolder.verifiedBadge.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    public final class FeedViewHolder extends RecyclerView.ViewHolder {
        public ImageView userPicImage;
        public TextView usernameText;
        public TextView soundNameText;
        public ImageView soundImage;
        public ImageView verifiedBadge;
        public LinearLayout likeLayout;
        public ImageView likeImage;
        public TextView likeText;
        public TextView descriptionText;
        public LinearLayout commentLayout;
        public LinearLayout sharedLayout;
        public LinearLayout soundImageLayout;

        public FeedViewHolder(View view) {
            super(view);
            usernameText = view.findViewById(R.id.username);
            userPicImage = view.findViewById(R.id.user_pic);
            soundNameText = view.findViewById(R.id.sound_name);
            soundImage = view.findViewById(R.id.sound_image);
            verifiedBadge = view.findViewById(R.id.varified_btn);
            likeLayout = view.findViewById(R.id.like_layout);
            likeImage = view.findViewById(R.id.like_image);
            likeText = view.findViewById(R.id.like_txt);
            descriptionText = view.findViewById(R.id.desc_txt);
            commentLayout = view.findViewById(R.id.comment_layout);
            soundImageLayout = view.findViewById(R.id.sound_image_layout);
            sharedLayout = view.findViewById(R.id.shared_layout);
        }

        /**
         * Called on every bind, so each tap target gets a fresh listener holding this position and
         * item. The listeners keep the position but pass only the item and the view to the
         * callback.
         */
        public final void bindClickListeners(int position, FeedItem item, FeedActionCallback callback) {
            itemView.setOnClickListener(new FeedItemClickListener(callback, position, item));
            userPicImage.setOnClickListener(new FeedUserPicClickListener(callback, position, item));
            usernameText.setOnClickListener(new FeedUsernameClickListener(callback, position, item));
            likeLayout.setOnClickListener(new FeedLikeClickListener(callback, position, item));
            commentLayout.setOnClickListener(new FeedCommentClickListener(callback, position, item));
            sharedLayout.setOnClickListener(new FeedShareClickListener(callback, position, item));
            soundImageLayout.setOnClickListener(new FeedSoundClickListener(callback, position, item));
        }
    }

    /**
     * Receives every tap of a row, with the item and the view tapped.
     */
    public interface FeedActionCallback {
        void onFeedItemClick(FeedItem item, View view);
    }
}
