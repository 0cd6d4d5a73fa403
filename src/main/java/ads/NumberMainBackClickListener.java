/*
 * Click listener that sends every tap on its view to the held NumberMainActivity's onBackPressed,
 * so the view acts as a back button.
 */
package ads;

import android.view.View;

import com.calmevik.gbversion.activities.NumberMainActivity;

public final class NumberMainBackClickListener implements View.OnClickListener {
    public final NumberMainActivity activity;
    public NumberMainBackClickListener(NumberMainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
