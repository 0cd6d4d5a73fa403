package ads;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class LayoutParamsHelper {


    /**
     * Uses LinearLayout params, so adCon's parent must be a LinearLayout.
     */
    public static void applyLayoutParams(int width, int height, RelativeLayout adCon){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width, height);

        adCon.setLayoutParams(layoutParams);
    }
}
