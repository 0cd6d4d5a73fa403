package app.download;

import androidx.viewpager.widget.ViewPager;

/**
 * Declares no members of its own; everything it offers comes from ViewPager.PageTransformer.
 */
public abstract class BasePageListener implements ViewPager.PageTransformer {
}
