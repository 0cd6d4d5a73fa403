/*
 * Shows each name as the name, then NameMainActivity.searchText, then the name reversed. The
 * search text is read when a row is bound, so rows already on screen keep the old text until they
 * are bound again.
 */
package app.status.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.NameMainActivity;

public final class NameListAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] names;

    @Override
    public final int getItemCount() {
        // The array must not be null; its length is the row count.
        return this.names.length;
    }

    public NameListAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, since
        // RecyclerView adds the row itself.
        return new NameListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_name, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NameListViewHolder nameListViewHolder = (NameListViewHolder) viewHolder;
        String name = this.names[position];
        // reverse() changes this builder in place, so it needs its own copy; name is left intact.
        // For example, "abc" becomes "cba".
        StringBuilder reversedName = new StringBuilder(name);
        // name, search text, then the name reversed
        StringBuilder result = new StringBuilder(name);
        // For example, the name abc with search text - shows abc-cba.
        result.append(NameMainActivity.searchText);
        result.append(reversedName.reverse().toString());
        nameListViewHolder.nameText.setText(result.toString());
    }

    public final class NameListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public NameListViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.txtItemNameId);
        }
    }
}
