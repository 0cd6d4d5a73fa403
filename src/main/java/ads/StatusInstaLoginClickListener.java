/*
 * Opens LoginInstaActivityView with request code 100 through startActivityForResult. The platform
 * then returns the result to StatusInstaActivityView's onActivityResult under code 100, so the
 * code must match there.
 */
package ads;

import android.content.Intent;
import android.view.View;

import com.calmevik.gbversion.activities.LoginInstaActivityView;
import com.calmevik.gbversion.activities.StatusInstaActivityView;

public final class StatusInstaLoginClickListener implements View.OnClickListener {
    public final StatusInstaActivityView activity;

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity.context, LoginInstaActivityView.class), 100);
    }

    public StatusInstaLoginClickListener(StatusInstaActivityView activity) {
        this.activity = activity;
    }
}
