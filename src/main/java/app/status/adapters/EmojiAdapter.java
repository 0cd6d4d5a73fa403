/*
 * Shows an array of entries, each holding two texts joined by "~~", as rows with one TextView for
 * each part. Binding splits the entry at the given position, so "a~~b" puts "a" in the category
 * view and "b" in the emoji view.
 */
package app.status.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

public final class EmojiAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] emojiPairs;

    public EmojiAdapter(Context context, String[] emojiPairs) {
        this.context = context;
        this.emojiPairs = emojiPairs;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        return new EmojiViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_emoji, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmojiViewHolder holder = (EmojiViewHolder) viewHolder;
        // An entry without "~~" gives a one-element array, and reading data[1] then throws.
        String[] data = this.emojiPairs[position].split("~~");
        holder.categoryIdText.setText(data[0]);
        holder.emojiIdText.setText(data[1]);
        // A TextView must be selected for marquee scrolling to run when its layout sets that
        // ellipsize mode.
        holder.emojiIdText.setSelected(true);
    }

    @Override
    public final int getItemCount() {
        return this.emojiPairs.length;
    }

    public final class EmojiViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryIdText;
        public TextView emojiIdText;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            this.categoryIdText = itemView.findViewById(R.id.txtEmojiCatId);
            this.emojiIdText = itemView.findViewById(R.id.txtEmojiId);
        }
    }
}
