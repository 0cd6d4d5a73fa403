/*
 * Shows an array of caption strings in a RecyclerView, one row per entry, each with the caption
 * text and copy and share buttons. onBindViewHolder fills a CaptionViewHolder and gives the
 * buttons listeners that hold this adapter and the row position. Those listeners read
 * captions[position] only when clicked, so the array must still have that index at that time.
 */
package app.status.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

public final class CaptionAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Must not be null, because getItemCount reads its length directly.
     */
    public String[] captions;

    public CaptionAdapter(Activity activity, String[] captions) {
        this.activity = activity;
        this.captions = captions;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_caption, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        CaptionViewHolder holder = (CaptionViewHolder) viewHolder;
        holder.captionText.setText(this.captions[position]);
        holder.shareButton.setOnClickListener(new ShareCaptionClickListener(this, position));
        holder.copyButton.setOnClickListener(new CopyCaptionClickListener(this,position));
    }

    @Override
    public final int getItemCount() {
        return this.captions.length;
    }

    public final class CaptionViewHolder extends RecyclerView.ViewHolder {
        public TextView captionText;
        public LinearLayout copyButton;
        public LinearLayout shareButton;

        public CaptionViewHolder(View itemView) {
            super(itemView);
            this.captionText = itemView.findViewById(R.id.statusname);
            this.copyButton = itemView.findViewById(R.id.copy);
            this.shareButton = itemView.findViewById(R.id.share);
        }
    }
}
