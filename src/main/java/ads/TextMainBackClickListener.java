/*
 * Sends a click to the activity's onBackPressed, so the control leaves the screen like the system
 * back key.
 */
package ads;

import android.view.View;

import com.calmevik.gbversion.activities.TextMainActivity;

public final class TextMainBackClickListener implements View.OnClickListener {
    public final TextMainActivity activity;

    public TextMainBackClickListener(TextMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
