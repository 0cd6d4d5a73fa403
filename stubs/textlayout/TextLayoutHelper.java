// Stand-in for Material's text layout helper that a fetched font is applied to: it keeps the
// typeface it waits for and whether that font is still pending.
package textlayout;

import android.graphics.Typeface;

public class TextLayoutHelper {
    public Typeface typeface;
    public boolean pendingFont;

    public boolean matchesTypeface(Typeface font) {
        return typeface == font;
    }

    public void setPendingFont(boolean pending) {
        pendingFont = pending;
    }
}
