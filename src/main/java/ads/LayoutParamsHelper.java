package ads;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class LayoutParamsHelper {


    /**
     * Uses LinearLayout params, so adContainer's parent must be a LinearLayout.
     */
    public static void applyLayoutParams(int width, int height, RelativeLayout adContainer){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width, height);

        adContainer.setLayoutParams(layoutParams);
    }
}
