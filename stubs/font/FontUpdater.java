// Stand-in for Material's TextAppearance under the name font.FontUpdater: applyFont =
// updateTextPaintMeasureState, which sets the fetched typeface and the appearance's size on the paint.
package font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public class FontUpdater extends com.google.android.material.resources.TextAppearance {
    public FontUpdater(Context context, int id) {
        super(context, id);
    }

    public void applyFont(Context context, TextPaint paint, Typeface typeface) {
        updateTextPaintMeasureState(context, paint, typeface);
    }
}
