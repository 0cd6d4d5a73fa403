/*
 * Sends a click to the activity's onBackPressed, so the control leaves the screen like the system
 * back key.
 */
package ads;

import android.view.View;

import com.calmevik.gbversion.activities.StatusInstaActivityView;

public final class StatusInstaBackClickListener implements View.OnClickListener {
    public final StatusInstaActivityView activity;

    public StatusInstaBackClickListener(StatusInstaActivityView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
