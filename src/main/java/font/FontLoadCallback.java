/*
 * Takes the result of a font fetch and checks it against a TextLayoutHelper. When the typeface
 * matches the one that helper is waiting for, the pending-font flag is cleared. If the fetch
 * fails, the typeface given at construction is checked instead.
 */
package font;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import textlayout.FontApplyAction;
import textlayout.TextLayoutHelper;

public final class FontLoadCallback extends TextAppearanceFontCallback {
    public final FontApplier applier;
    /**
     * While this is true, applyTypeface ignores every result, whether the fetch succeeded or
     * failed.
     */
    public boolean cancelled;
    public final Typeface typeface;

    public interface FontApplier {
    }

    public final void applyTypeface(Typeface pendingFont) {
        if (!this.cancelled) {
            // The applier is cast to FontApplyAction, so any other FontApplier implementation
            // throws ClassCastException here.
            TextLayoutHelper target = ((FontApplyAction) applier).target;
            if (target.matchesTypeface(pendingFont)) {
                target.setPendingFont(false);
            }
        }
    }

    public FontLoadCallback(FontApplier applier, Typeface typeface) {
        this.typeface = typeface;
        this.applier = applier;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // Fall back to the typeface given at construction
        applyTypeface(this.typeface);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        applyTypeface(typeface);
    }
}
