/*
 * ViewPager adapter that builds a fresh ImageView per page, loads the file into it with Glide, and
 * removes the view when the pager drops the page.
 */
package app.status.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.calmevik.gbversion.activities.FullPreviewActivityView;

import java.io.File;
import java.util.ArrayList;

/**
 * FullPreviewActivityView's pager: one full-screen page per file of the list it is given (for a
 * video, its first frame). The list is the activity's own, so a removed file drops its page on
 * notifyDataSetChanged.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<File> files;

    /**
     * The activity parameter is not kept; only the context and the shared file list are.
     */
    public ImagePagerAdapter(Context context, ArrayList<File> files, FullPreviewActivityView activity) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the ImageView itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Glide loads asynchronously, so the page is added at once and the picture fills in once
        // it is decoded.
        Glide.with(context).load(files.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view the pager passes back is enough, since instantiateItem keeps no other
        // reference to it.
        container.removeView((View) object);
    }

    // Every page is rebuilt after a change, so a removed file's page does not stay.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
