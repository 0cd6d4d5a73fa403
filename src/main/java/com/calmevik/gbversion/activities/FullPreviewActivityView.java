/*
 * Shows image files passed in the launching Intent as a swipeable pager that opens at a given
 * index, with close, delete, open, share and init controls handled by listener objects that
 * receive this activity. onCreate first applies a language read from the AppLangPref preferences
 * to this activity's resources, then reads the extras and builds the ImagePagerAdapter. The
 * adapter and removeFile share the same imageFiles list, so a removal shows up once
 * notifyDataSetChanged runs.
 */
package com.calmevik.gbversion.activities;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.status.adapters.ImagePagerAdapter;
import ads.FullPreviewBackClickListener;
import ads.FullPreviewDeleteClickListener;
import ads.FullPreviewInitClickListener;
import ads.FullPreviewOpenClickListener;
import ads.FullPreviewPageChangeListener;
import ads.FullPreviewShareClickListener;
import app.download.DownloadHelper;

public class FullPreviewActivityView extends AppCompatActivity {
    /**
     * Set in onCreate and again in onResume, and used as the context for the deletion toast.
     */
    public FullPreviewActivityView activity;
    /**
     * Comes from the ImageDataFile extra and is shared by reference with pagerAdapter, so removing
     * an entry here changes what the pager shows.
     */
    public ArrayList<File> imageFiles;
    public int currentPosition = 0;
    public ImagePagerAdapter pagerAdapter;
    public ViewPager viewPager;


    /**
     * ed must be a valid index, or ArrayList.remove throws IndexOutOfBoundsException. Example:
     * with one file left, removeFile(0) brings the size to 0, shows the toast, then closes the
     * screen through onBackPressed.
     */
    public final void removeFile(int ed) {
        this.imageFiles.remove(ed);
        this.pagerAdapter.notifyDataSetChanged();
        DownloadHelper.showToast(this.activity, this.getResources().getString(R.string.file_deleted));
        if (this.imageFiles.size() == 0) {
            this.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        activity = this;
        SharedPreferences pref = getSharedPreferences("AppLangPref", MODE_PRIVATE);
        pref.edit();
        // Reads the language code stored under the key "en", with an empty string as the default.
        String lng = pref.getString("en","");
        Locale locale = new Locale(lng);
        Resources resource = getResources();
        DisplayMetrics dm = resource.getDisplayMetrics();
        Configuration conf = resource.getConfiguration();
        conf.locale = locale;
        // The configuration is changed before any views are built, so strings loaded later, such
        // as the file_deleted toast, use this locale.
        resource.updateConfiguration(conf, dm);

        // Without extras, imageFiles stays null and currentPosition stays 0.
        if (getIntent().getExtras() != null) {
            imageFiles = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
            currentPosition = getIntent().getIntExtra("Position", 0);
        }

        ImageView img = findViewById(R.id.im_close);
        img.setOnClickListener(new FullPreviewBackClickListener(this));

        // imageFiles may still be null here when the Intent had no extras.
        this.pagerAdapter = new ImagePagerAdapter(this, imageFiles, this);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter, so the pager can open on the Position extra instead of page 0.
        viewPager.setCurrentItem(currentPosition);

        viewPager.setOnPageChangeListener(new FullPreviewPageChangeListener(this));

        findViewById(R.id.deleteButton).setOnClickListener(new FullPreviewDeleteClickListener(this));

        findViewById(R.id.openButton).setOnClickListener(new FullPreviewOpenClickListener(this));

        findViewById(R.id.shareButton).setOnClickListener(new FullPreviewShareClickListener(this));

        findViewById(R.id.initButton).setOnClickListener(new FullPreviewInitClickListener(this));
    }


    public void onInitClick(View view) {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        activity = this;
    }
}
