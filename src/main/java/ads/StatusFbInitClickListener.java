/*
 * Forwards every click, with its view, to the activity's onInitClick, which holds the actual
 * handling.
 */
package ads;

import android.view.View;

import com.calmevik.gbversion.activities.StatusFbActivityView;

public final class StatusFbInitClickListener implements View.OnClickListener {
    public final StatusFbActivityView activity;

    public StatusFbInitClickListener(StatusFbActivityView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onInitClick(view);
    }
}
