/*
 * Reuses ArtStyleFragment's page and buttons, changing only how the shown string is made.
 */
package fragments;

import android.os.Bundle;

import app.status.adapters.StyleAdapter;

/**
 * One page of TextStyleDetailActivity: the "text" argument written in the letters of the "style"
 * argument (a R.array.text_styles entry, as StyleAdapter shows it), with copy, WhatsApp and share
 * buttons for the result.
 */
public class TextStyleFragment extends ArtStyleFragment {

    public TextStyleFragment() {
    }

    @Override
    protected String styledText(Bundle args) {
        // Passes both arguments, style first, to StyleAdapter.applyStyle; every button uses its
        // result.
        return StyleAdapter.applyStyle(args.getString("style"), args.getString("text"));
    }
}
