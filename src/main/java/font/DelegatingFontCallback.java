package font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import callback.UiTaskCallback;

/**
 * Applies a fetched font to the paint, then passes the result on; failures skip the updater and go
 * straight to the delegate.
 */
public final class DelegatingFontCallback extends UiTaskCallback {
    public final Context context;
    public final UiTaskCallback delegate;
    public final FontUpdater fontUpdater;
    public final TextPaint paint;

    public DelegatingFontCallback(FontUpdater fontUpdater, Context context, TextPaint textPaint, UiTaskCallback uiTaskCallback) {
        this.fontUpdater = fontUpdater;
        this.context = context;
        this.paint = textPaint;
        this.delegate = uiTaskCallback;
    }

    @Override
    public void onFailed(int i) {
        this.delegate.onFailed(i);
    }

    @Override
    public void onFetched(Typeface typeface, boolean z) {
        // Runs before the delegate, so the delegate sees the paint already updated.
        this.fontUpdater.applyFont(this.context, this.paint, typeface);
        this.delegate.onFetched(typeface, z);
    }
}
