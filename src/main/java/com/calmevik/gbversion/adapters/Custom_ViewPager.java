/*
 * ViewPager whose swipe paging can be switched off at runtime through setPagingEnabled. While the
 * flag is false, both touch hooks return false, so the pager neither intercepts nor consumes
 * gestures.
 */
package com.calmevik.gbversion.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class Custom_ViewPager extends ViewPager {
    /**
     * Starts as true in the constructor, so the pager behaves as a normal ViewPager until it is
     * disabled.
     */
    public boolean pagingEnabled;

    public Custom_ViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pagingEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuit evaluation means that while paging is disabled, the superclass is not
        // called at all, so no drag tracking begins.
        if (!this.pagingEnabled || !super.onInterceptTouchEvent(event)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // With paging enabled, the result is the superclass's own answer. With paging disabled, it
        // is always false, so the event passes on unconsumed.
        if (!this.pagingEnabled || !super.onTouchEvent(event)) {
            return false;
        }
        return true;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
