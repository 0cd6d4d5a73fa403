package font;

import android.graphics.Typeface;

import callback.UiTaskCallback;
import textlayout.FontApplyAction;
import textlayout.TextLayoutHelper;

/**
 * Routes a font fetch result to the layout held by the applier; the cast means the applier must be
 * a FontApplyAction.
 */
public final class FontLoadCallback extends UiTaskCallback {
    public final FontApplier cache;
    public boolean cancelled;
    public final Typeface typeface;

    public interface FontApplier {
    }

    /**
     * Does nothing once cancelled, and clears the pending flag only when the target matches this
     * typeface.
     */
    public final void applyTypeface(Typeface pendingFont) {
        if (!this.cancelled) {
            TextLayoutHelper target = ((FontApplyAction) cache).target;
            if (target.matchesTypeface(pendingFont)) {
                target.setPendingFont(false);
            }
        }
    }

    public FontLoadCallback(FontApplier applier, Typeface typeface) {
        this.typeface = typeface;
        this.cache = applier;
    }

    @Override
    public void onFailed(int i) {
        // Fall back to the typeface given at construction
        applyTypeface(this.typeface);
    }

    @Override
    public void onFetched(Typeface typeface, boolean z) {
        applyTypeface(typeface);
    }
}
