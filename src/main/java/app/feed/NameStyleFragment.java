/*
 * Fragment page that frames the given text with a decoration on both sides, the right side being
 * the decoration mirrored.
 */
package app.feed;

import android.os.Bundle;

import fragments.ArtStyleFragment;

/**
 * One page of NameStyleDetailActivity: the "style" argument (a R.array.name_style decoration), the
 * "text" argument and the decoration reversed, as NameListAdapter shows a row, with copy, WhatsApp
 * and share buttons for the result.
 */
public class NameStyleFragment extends ArtStyleFragment {

    public NameStyleFragment() {
    }

    @Override
    protected String styledText(Bundle args) {
        String style = args.getString("style");
        // Example: style "<*" and text "Ann" give "<*Ann*<"; a null style throws in the
        // StringBuilder constructor.
        return style + args.getString("text") + new StringBuilder(style).reverse();
    }
}
