/*
 * Turns a click into a call to the held activity's onBackPressed, so the control acts like the
 * system back key and leaves the screen the same way.
 */
package ads;

import android.view.View;

import com.calmevik.gbversion.activities.FullPreviewActivityView;

public final class FullPreviewBackClickListener implements View.OnClickListener {
    public final FullPreviewActivityView activity;

    public FullPreviewBackClickListener(FullPreviewActivityView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
