/*
 * Shows each entry rebuilt from the digits of NumberMainActivity.searchQuery. The entry is split
 * on single spaces, and each digit picks the word at that index; the picked words are joined with
 * no separator. The query is read at bind time, so rows change only when they are bound again.
 */
package app.status.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.NumberMainActivity;

public final class NumberListAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] numbers;

    public NumberListAdapter(Context context, String[] numbers) {
        this.context = context;
        this.numbers = numbers;
    }

    @Override
    public final int getItemCount() {
        return numbers.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new NumberListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_number, viewGroup, false));
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NumberListViewHolder numberListViewHolder = (NumberListViewHolder) viewHolder;
        String entry = numbers[position];
        StringBuilder result = new StringBuilder();
        // Splitting on one space keeps empty words between doubled spaces, so a, two spaces, then
        // b yields a, an empty word, and b.
        String[] words = entry.split(" ");

        // each digit of the query picks a word of the entry
        for (int j = 0; j < NumberMainActivity.searchQuery.length(); j++) {
            // A character that is not a digit below the entry's word count is skipped.
            int digit = Character.digit(NumberMainActivity.searchQuery.charAt(j), 10);
            // For example, the entry red green blue with query 20 shows bluered, while query 3
            // shows nothing because there are only three words. Digits run from 0 to 9, so words
            // past the tenth are never shown.
            if (digit >= 0 && digit < words.length) result.append(words[digit]);
        }

        numberListViewHolder.numberText.setText(result.toString());
    }

    public final class NumberListViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;

        public NumberListViewHolder(View view) {
            super(view);
            numberText = (TextView) view.findViewById(R.id.txtItemNumberId);
        }
    }
}
