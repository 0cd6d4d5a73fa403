/*
 * A View click listener whose onClick ignores its view and does nothing.
 */
package ads;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
