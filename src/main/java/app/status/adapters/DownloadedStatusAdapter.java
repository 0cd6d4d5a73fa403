/*
 * Lists downloaded status files as thumbnails and opens each one in a viewer, sometimes behind an
 * interstitial ad. Binding loads the thumbnail with Glide and attaches an OpenStatusClickListener,
 * which calls either openActivity or openWithAdDialog. openWithAdDialog loads an ad behind a
 * loading dialog through DialogAdLoadCallback. If that load fails, openWithInterstitial tries
 * again through DirectAdLoadCallback, and openActivity is reached from the ad callbacks after a
 * dismissal or a failure. The interstitialAd field is set by the load callbacks and cleared once
 * the ad shows or fails to load.
 */
package app.status.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import java.io.File;
import java.util.ArrayList;

import app.ads.AdManager;

public final class DownloadedStatusAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * May be null, which getItemCount reports as zero rows; openActivity indexes it by position.
     */
    public ArrayList<File> files;
    public InterstitialAd interstitialAd;

    public DownloadedStatusAdapter(Activity activity, ArrayList<File> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_downloaded, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,  @SuppressLint("RecyclerView")int position) {
        DownloadedViewHolder holder = (DownloadedViewHolder) viewHolder;
        File currentFile = this.files.get(position);
        try {
            // Takes the text from the last dot, so "clip.mp4" gives ".mp4" and "photo.jpg" gives
            // ".jpg". A name with no dot throws here, the catch skips the icon and the thumbnail,
            // and the click listener below is still attached.
            String extension = currentFile.getName().substring(currentFile.getName().lastIndexOf("."));
            if (extension.equals(".mp4")) {
                // Only .mp4 files show the play icon.
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
            }
            Glide.with(this.activity).load(currentFile.getPath()).into(holder.thumbnail);
        } catch (Exception e) {
        }
        holder.itemLayout.setOnClickListener(new OpenStatusClickListener(this, currentFile, position));
    }

    @Override
    public final int getItemCount() {
        return this.files == null ? 0 : this.files.size();
    }

    public final void openActivity(Activity activity, Class<?> targetClass, int position) {
        Intent intent = new Intent(activity, targetClass);
        // Videos and images alike pass their file path under the "PathVideo" extra.
        intent.putExtra("PathVideo", files.get(position).getPath());
        activity.startActivity(intent);
    }

    public final void openWithAdDialog(Class<?> targetClass, int position) {
        // Skips the ad and opens the target at once when there is no network, when the ad status
        // is not "on" in any letter case, or when no ad unit id is set.
        if (!AdManager.isNetworkAvailable(activity) || !AdManager.getStatus(activity).equalsIgnoreCase("on") || AdManager.getInterOther(activity).equals("")) {
            openActivity(activity, targetClass, position);
        } else {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.adload_dialog, null));
            // Not cancelable, so the user cannot close it; DialogAdLoadCallback dismisses it when
            // the load succeeds or fails.
            dialog.setCancelable(false);
            dialog.show();
            // A transparent background, so only the inflated content is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, AdManager.getInterOther(activity), adRequest, new DialogAdLoadCallback(this, dialog, targetClass, position));
        }
    }

    public final void openWithInterstitial(Class<?> targetClass, int position) {
        // Uses the same conditions as openWithAdDialog, but reads the unit id from
        // getInterOtherAdUnit and shows no loading dialog.
        if (!AdManager.isNetworkAvailable(activity) || !AdManager.getStatus(activity).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(activity).equals("")) {
            openActivity(activity, targetClass, position);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, AdManager.getInterOtherAdUnit(activity), adRequest, new DirectAdLoadCallback(this, targetClass, position));

        }
    }

    public final class DownloadedViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public ImageView playIcon;
        public ImageView thumbnail;

        public DownloadedViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.pcw);
            this.itemLayout = itemView.findViewById(R.id.rl_main);
            this.playIcon = itemView.findViewById(R.id.imageView_play);
        }
    }
}
