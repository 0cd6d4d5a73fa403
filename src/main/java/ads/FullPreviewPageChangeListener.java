/*
 * Keeps activity.currentPosition equal to the page the pager has selected. The delete, open and
 * share listeners read that field to pick their file.
 */
package ads;

import androidx.viewpager.widget.ViewPager;

import com.calmevik.gbversion.activities.FullPreviewActivityView;

public final class FullPreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final FullPreviewActivityView activity;

    /**
     * Scroll state and offsets are ignored; only the settled selection is stored.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public FullPreviewPageChangeListener(FullPreviewActivityView activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Swiping from page 2 to page 3 sets the field to 3.
        activity.currentPosition = position;
        System.out.println("Current position==" + activity.currentPosition);
    }
}
