/*
 * A text view whose font size follows pinch gestures. The constructor records the starting text
 * size, and onTouchEvent passes every event to a ScaleGestureDetector. ScaleListener multiplies a
 * running factor, clamps it between 1 and maxZoom, and sets the text to the base size times that
 * factor in pixels. setZoomLimit takes effect at the next scale event.
 */
package com.calmevik.gbversion.apputils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatTextView;

public class TabView extends AppCompatTextView {
    public ScaleGestureDetector scaleDetector;
    public float baseTextSize;
    public float scaleFactor = 1.f;
    public float maxZoom = 2.f;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseTextSize = getTextSize();
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        scaleDetector.onTouchEvent(ev);
        // Returning true claims every event, so the detector receives whole gestures even where
        // the text view would not consume them.
        return true;
    }

    public void setZoomLimit(float zoomLimit){
        maxZoom = zoomLimit;
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            scaleFactor *= detector.getScaleFactor();
            // The factor persists across gestures and is clamped on each step. With maxZoom 2 and
            // a 40px base, a factor of 2.4 becomes 2 and the text 80px, and shrinking never goes
            // below the base size.
            scaleFactor = Math.max(1.0f, Math.min(scaleFactor, maxZoom));
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * scaleFactor);
            setGravity(Gravity.BOTTOM);
            return true;
        }
    }
}
