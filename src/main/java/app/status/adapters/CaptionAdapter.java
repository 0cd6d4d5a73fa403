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

/**
 * Lists caption strings. Each row has a share button and a copy button that act on that row's
 * text.
 */
public final class CaptionAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public String[] captions;

    public CaptionAdapter(Activity ctx, String[] captions2) {
        this.activity = ctx;
        this.captions = captions2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_caption, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        CaptionViewHolder myViewHolder = (CaptionViewHolder) viewHolder;
        myViewHolder.captionText.setText(this.captions[i]);
        myViewHolder.shareButton.setOnClickListener(new ShareCaptionClickListener(this, i));
        myViewHolder.copyButton.setOnClickListener(new CopyCaptionClickListener(this,i));
    }

    @Override
    public final int getItemCount() {
        // captions must be non-null; an empty array shows no rows.
        return this.captions.length;
    }

    public final class CaptionViewHolder extends RecyclerView.ViewHolder {
        public TextView captionText;
        public LinearLayout copyButton;
        public LinearLayout shareButton;

        /**
         * The inflated layout must contain the statusname, copy and share views with these types.
         */
        public CaptionViewHolder(View v) {
            super(v);
            this.captionText = v.findViewById(R.id.statusname);
            this.copyButton = v.findViewById(R.id.copy);
            this.shareButton = v.findViewById(R.id.share);
        }
    }
}
