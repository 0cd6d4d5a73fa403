package app.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;

import app.common.AppConstants;
import app.common.DownloadDialogHolder;

/**
 * Captures the launch intent, loads preferences, adds MainMenuFragment on first creation and
 * creates the app folders.
 */
public class SearchFragment extends Fragment {
    public static Intent launchIntent;
    public static String deviceToken;
    public MainMenuFragment mainFragment;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        J().setTitle(b0(com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R.string.title_search));
        rootView = inflater.inflate(com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R.layout.fragment_trenging, container, false);
        // The intent is kept in a static and then cleared from the activity, so later readers use
        // launchIntent and getIntent() returns null.
        launchIntent = J().getIntent();
        J().setIntent(null);
        DisplayMetrics metrics = new DisplayMetrics();
        J().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        String folder = AppConstants.appFolder;
        // AppConstants.prefs must be set before MainMenuFragment is added below, because that
        // fragment and VideoTouchListener read it.
        AppConstants.prefs = J().getSharedPreferences("pref_name", 0);
        AppConstants.prefs.getString("u_id", "");
        AppConstants.prefs.getString("u_name", "");
        AppConstants.prefs.getString("u_pic", "");

        // The stored token, or "null" if none is stored, replaces a missing, empty or "null"
        // value.
        if (deviceToken == null || deviceToken.equals("") || deviceToken.equals("null"))
            deviceToken = AppConstants.prefs.getString("device_token", "null");
        // On recreation the fragment manager restores the child, so adding it only on a fresh
        // start avoids a second MainMenuFragment. The restored one is taken as the first fragment
        // in the list.
        if (savedInstanceState == null) {
            mainFragment = new MainMenuFragment();
            FragmentTransaction beginTransaction =
                    J().D().beginTransaction();
            beginTransaction.h(com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R.id.container, mainFragment);
            beginTransaction.c();
            J().findViewById(com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R.id.container)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        } else {
            mainFragment = (MainMenuFragment) J().D().getFragments().get(0);
        }
        DownloadDialogHolder.createDirectory(AppConstants.appFolder);
        DownloadDialogHolder.createDirectory(AppConstants.mediaFolder);
        return rootView;
    }

    @Override
    public final void onLowMemory() {
        this.a0_2 = true;
        Context context = J();
        com.bumptech.glide.b_2.c(context).b();
        try {
            // The cache directory itself is deleted along with its contents; any exception is only
            // logged.
            deleteRecursive(context.getCacheDir());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void u0() {
        this.a0_2 = true;
        if (launchIntent != null) {
            String type = launchIntent.getStringExtra("type");
            if (type != null && type.equalsIgnoreCase("message"))
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                    }
                }, 2000);
        }
    }

    /**
     * Deletes depth-first and stops at the first failure, leaving the remaining entries in place.
     * A null or missing path returns false. file.list() can return null on an I/O error, which
     * would make the loop throw.
     */
    public static boolean deleteRecursive(File file) {
        boolean success = false;
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (String fileName : children) {
                success = deleteRecursive(new File(file, fileName));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to every fragment of the activity's fragment manager.
        for (Fragment f : J().D().getFragments()) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
