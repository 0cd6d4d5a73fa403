package app.download;

import androidx.viewpager.widget.ViewPager;

/**
 * Declares no members of its own; everything it offers comes from ViewPager.j_2.
 */
public abstract class BasePageListener implements ViewPager.j_2 {
}
