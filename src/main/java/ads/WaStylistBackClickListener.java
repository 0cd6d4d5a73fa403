/*
 * Click listener that forwards any tap on its view to the held WaStylistActivity's onBackPressed,
 * making the view behave as a back button.
 */
package ads;

import android.view.View;

import com.calmevik.gbversion.activities.WaStylistActivity;

public final class WaStylistBackClickListener implements View.OnClickListener {
    public final WaStylistActivity activity;
    public WaStylistBackClickListener(WaStylistActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
