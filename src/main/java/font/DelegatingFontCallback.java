/*
 * Wraps another TextAppearance font callback so that a retrieved typeface first updates the
 * measure state of the given TextPaint. Only after that does the wrapped callback see the
 * typeface. All four fields are set once in the constructor.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Applies a fetched font to the paint, then passes the result on; failures skip the appearance and go
 * straight to the delegate.
 */
public final class DelegatingFontCallback extends TextAppearanceFontCallback {
    public final Context context;
    public final TextAppearanceFontCallback delegate;
    public final TextAppearance textAppearance;
    public final TextPaint paint;

    public DelegatingFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, TextAppearanceFontCallback delegate) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // The failure reason is passed through unchanged, and the paint is not touched.
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated before the delegate is called, so by the time the delegate runs,
        // the paint is already measured with the new typeface.
        this.textAppearance.updateTextPaintMeasureState(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
