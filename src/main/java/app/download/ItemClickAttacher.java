/*
 * Routes taps on a RecyclerView's children to one ItemClickListener as adapter positions. The
 * constructor stores the attacher in the view's tag under R.id.inward and registers
 * attachListener, which installs clickListener on each child as it attaches. attach reuses the
 * tagged instance, so repeated calls share one attacher per RecyclerView. listener must be set
 * before children attach, since children attached while it is null get no click listener.
 */
package app.download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

public final class ItemClickAttacher {
    public final RecyclerView recyclerView;
    public ItemClickListener listener;
    public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public final void onChildViewDetachedFromWindow(View view) {
        }

        @Override
        public final void onChildViewAttachedToWindow(View view) {
            if (ItemClickAttacher.this.listener != null) {
                view.setOnClickListener(clickListener);
            }
        }
    };
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            ItemClickListener itemClickListener = ItemClickAttacher.this.listener;
            if (itemClickListener != null) {
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder's
                // position is not yet known, and that value is passed on unchanged.
                itemClickListener.onItemClick(ItemClickAttacher.this.recyclerView
                        .getChildViewHolder(view)
                        .getAdapterPosition());
            }
        }
    };
    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public final boolean onLongClick(View view) {
            return false;
        }
    };

    public interface ItemClickListener {
        void onItemClick(int position);
    }
    public ItemClickAttacher(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.inward, this);
        // Register the attach listener in the RecyclerView's child attach listener list
        recyclerView.addOnChildAttachStateChangeListener(this.attachListener);
    }

    public static ItemClickAttacher attach(RecyclerView recyclerView) {
        ItemClickAttacher itemClickAttacher = (ItemClickAttacher) recyclerView.getTag(
                R.id.inward);
        return itemClickAttacher == null ? new ItemClickAttacher(
                recyclerView) : itemClickAttacher;
    }
}
