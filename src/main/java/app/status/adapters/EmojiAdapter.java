package app.status.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

/**
 * Shows entries that each hold two strings joined by "~~".
 */
public final class EmojiAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] emojiPairs;

    public EmojiAdapter(Context ctx, String[] emojiPairs2) {
        int height = Resources.getSystem().getDisplayMetrics().heightPixels / 2;
        int width = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        this.context = ctx;
        this.emojiPairs = emojiPairs2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        return new EmojiViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_emoji, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EmojiViewHolder myViewHolder = (EmojiViewHolder) viewHolder;
        // Each entry must contain "~~", or data has a single element and data[1] throws. For
        // "a~~b~~c", only a and b are shown.
        String[] data = this.emojiPairs[i].split("~~");
        myViewHolder.categoryIdText.setText(data[0]);
        myViewHolder.emojiIdText.setText(data[1]);
        // A marquee ellipsis scrolls only while the TextView is selected.
        myViewHolder.emojiIdText.setSelected(true);
    }

    @Override
    public final int getItemCount() {
        return this.emojiPairs.length;
    }

    public final class EmojiViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryIdText;
        public TextView emojiIdText;

        public EmojiViewHolder(View v) {
            super(v);
            this.categoryIdText = v.findViewById(R.id.txtEmojiCatId);
            this.emojiIdText = v.findViewById(R.id.txtEmojiId);
        }
    }
}
