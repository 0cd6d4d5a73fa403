/*
 * Hands every click, with the clicked view, to the activity's onInitClick, so the activity decides
 * what the control does.
 */
package ads;

import android.view.View;

import com.calmevik.gbversion.activities.FullPreviewActivityView;

public final class FullPreviewInitClickListener implements View.OnClickListener {
    public final FullPreviewActivityView activity;

    public FullPreviewInitClickListener(FullPreviewActivityView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onInitClick(view);
    }
}
