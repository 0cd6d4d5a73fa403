package ads;

import androidx.viewpager.widget.ViewPager;

import com.calmevik.gbversion.activities.FullPreviewActivityView;

/**
 * Keeps FullPreviewActivityView.currentPosition in step with the visible page.
 */
public final class FullPreviewPageChangeListener implements ViewPager.i_2 {
    public final FullPreviewActivityView activity;

    @Override
    public final void f(int scroll) {
    }

    @Override
    public final void u(int position, float offset) {
    }

    public FullPreviewPageChangeListener(FullPreviewActivityView activity) {
        this.activity = activity;
    }

    @Override
    public final void p(int position) {
        // The delete, open and share listeners pick their file by this index.
        activity.currentPosition = position;
        System.out.println("Current position==" + activity.currentPosition);
    }
}
