/*
 * Turns a click into a call to the activity's onBackPressed, so the control leaves the screen like
 * the system back key.
 */
package ads;

import android.view.View;

import com.calmevik.gbversion.activities.StatusFbActivityView;

public final class StatusFbBackClickListener implements View.OnClickListener {
    public final StatusFbActivityView activity;

    public StatusFbBackClickListener(StatusFbActivityView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
