package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Holds the path and paint objects used to draw shadows.
 */
public final class ShadowPaints {

    /**
     * Three entries, one per position in shadowStops; Android gradients need one position per
     * color.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = new float[]{0.0f, 0.5f, 1.0f};

    /**
     * Four entries, one per position in ambientStops.
     */
    public static final int[] ambientColors = new int[4];
    public static final float[] ambientStops = new float[]{0.0f, 0.0f, 0.5f, 1.0f};

    public int darkColor;
    public int midColor;
    public int lightColor;

    // Paints used while rendering.
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint blurPaint;

    // Dithered fill paint and a copy of it.
    public final Paint blurPaintCopy;

    public ShadowPaints() {
        // Field initializers run before this body, so shadowPaint already exists when setBaseColor
        // sets its color.
        setBaseColor(Color.BLACK);

        clearPaint.setColor(Color.TRANSPARENT);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);

        // Copied after the style is set, so the copy also has the dither flag and FILL style.
        blurPaintCopy = new Paint(blurPaint);
    }

    /**
     * Derives the shadow colors from the base color at alpha 68, 20 and 0, and applies the
     * darkest one to the shadowPaint.
     */
    public final void setBaseColor(int baseColor) {
        // The results are used as color ints: darkColor goes straight to setColor. Each call
        // overwrites all three.
        darkColor = ColorUtils.setAlphaComponent(baseColor, 68);
        midColor = ColorUtils.setAlphaComponent(baseColor, 20);
        lightColor = ColorUtils.setAlphaComponent(baseColor, 0);
        shadowPaint.setColor(darkColor);
    }
}
