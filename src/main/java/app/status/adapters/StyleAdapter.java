/*
 * RecyclerView adapter with one row per style entry: each bind converts the shared search text
 * through applyStyle with that row's entry and shows the result in the row's TextView.
 */
package app.status.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.TextMainActivity;

/**
 * Shows TextMainActivity.searchText once per entry of R.array.text_styles, written in that
 * entry's letters. An entry holds the glyphs for a to z joined by "~~" (the split
 * TextMainItemClickListener makes); see applyStyle.
 */
public final class StyleAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public String[] styles;

    public StyleAdapter(Activity activity, String[] styles) {
        this.activity = activity;
        this.styles = styles;
    }

    /**
     * Replaces each letter of text, in either case, by the glyph at its place in the alphabet;
     * other characters, and letters past the end of the entry, stay as they are. For example, with
     * style "ᴀ~~ʙ~~ᴄ" the text "Cab 1" becomes "ᴄᴀʙ 1".
     */
    public static String applyStyle(String style, String text) {
        // split treats "~~" as a regex, which matches the two literal tildes; split drops trailing
        // empty strings, so a style ending in "~~" yields fewer glyphs.
        String[] glyphs = style.split("~~");
        StringBuilder styled = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Characters other than a to z land outside 0..25, e.g. ' ' gives 32 - 97 = -65 and
            // '1' gives 49 - 97 = -48, so they are copied unchanged; 'C' lowercases to 99 - 97 =
            // 2.
            int letter = Character.toLowerCase(ch) - 'a';
            // The length check covers short entries: with three glyphs, "d" (index 3) is kept as
            // it is.
            if (letter >= 0 && letter < 26 && letter < glyphs.length) {
                styled.append(glyphs[letter]);
            } else {
                styled.append(ch);
            }
        }
        return styled.toString();
    }

    @Override
    public final int getItemCount() {
        return styles.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated with the activity's context and not attached to the parent here; the
        // RecyclerView attaches them itself.
        return new StyleViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_text_style, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // searchText is read at bind time, so notifyDataSetChanged shows a new query.
        ((StyleViewHolder) viewHolder).styleText.setText(applyStyle(styles[position], TextMainActivity.searchText));
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder {
        public TextView styleText;

        public StyleViewHolder(View view) {
            super(view);
            styleText = view.findViewById(R.id.txtItemTextId);
        }
    }
}
