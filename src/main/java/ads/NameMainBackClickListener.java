/*
 * Sends a click on its view to the activity's onBackPressed, so it leaves the screen the same way
 * the system back key does.
 */
package ads;

import android.view.View;

import com.calmevik.gbversion.activities.NameMainActivity;

public final class NameMainBackClickListener implements View.OnClickListener {
    public final NameMainActivity activity;

    public NameMainBackClickListener(NameMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
