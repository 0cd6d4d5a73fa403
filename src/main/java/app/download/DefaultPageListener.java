package app.download;

import android.view.View;

/**
 * Concrete listener that adds nothing to BasePageListener: pages are left as they are.
 */
public final class DefaultPageListener
        extends BasePageListener {
    @Override
    public void transformPage(View page, float position) {
    }
}
