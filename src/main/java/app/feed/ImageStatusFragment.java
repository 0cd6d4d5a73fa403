/*
 * Shows image statuses in a three-column grid and puts each tap through an optional interstitial
 * before the viewer opens. onCreateView sets up the banner and native ad slots from AdManager
 * settings. It then copies the non-.mp4 Uris from sourceUris() into the static statusUris and
 * binds that list to ImageStatusAdapter, or shows the empty view. A tap goes to
 * ShowStatusClickListener, which calls either startStatusActivity or openWithDialogAd. A failed
 * dialog load falls back to openWithInterstitialAd and ImageAdRetryLoadCallback. On each shown
 * path the viewer is reached through startStatusActivity, which passes the chosen Uri as the
 * ImageDataFile extra.
 */
package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import ads.LayoutParamsHelper;
import counters.AdCounters;

import com.bumptech.glide.Glide;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.ShowWAStatusActivity;
import com.calmevik.gbversion.activities.WaBusinessStatusActivityView;

import java.util.ArrayList;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ImageStatusFragment extends Fragment {
    /**
     * Static, so every instance shares it, and each onCreateView clears and refills it. The
     * adapter is handed this same list object.
     */
    public static ArrayList<Uri> statusUris = new ArrayList<>();
    public RelativeLayout addContainer;
    public LinearLayout bannerContainer;
    public LinearLayout nativeBannerContainer;
    public FrameLayout nativeDetailContainer;
    public LinearLayout noStatusView;
    public RecyclerView recyclerView;

    public final class ImageStatusAdapter extends RecyclerView.Adapter {
        // Outer fragment, reached from the click listener and the ad callbacks
        final ImageStatusFragment fragment = ImageStatusFragment.this;
        /**
         * Set by an ad callback's onAdLoaded and cleared on load failure or by onAdShowedFullScreenContent.
         */
        public InterstitialAd adLoadedAd;
        /**
         * When built in onCreateView this is the fragment's static list, so clearing that list
         * also empties this adapter's data.
         */
        public ArrayList<Uri> statusUris;

        public ImageStatusAdapter(ArrayList<Uri> uris) {
            this.statusUris = uris;
        }

        /**
         * Second ad path, using the getInterOtherAdUnit id. With no network, a status other than
         * "on" (ignoring case) or an empty id, it opens targetClass at once. Otherwise it loads
         * without a dialog, and ImageAdRetryLoadCallback opens the status itself if the load
         * fails.
         */
        public final void openWithInterstitialAd(Class<?> targetClass, int position) {
            if (!AdManager.isNetworkAvailable(ImageStatusFragment.this.requireActivity()) || !AdManager.getStatus(ImageStatusFragment.this.requireActivity()).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(ImageStatusFragment.this.requireActivity()).equals("")) {
                startStatusActivity(ImageStatusFragment.this.requireActivity(), targetClass, position);
                return;
            }
            InterstitialAd.load(ImageStatusFragment.this.requireActivity(), AdManager.getInterOtherAdUnit(ImageStatusFragment.this.requireActivity()), new AdRequest.Builder().build(), new ImageAdRetryLoadCallback(this, targetClass, position));
        }

        /**
         * First ad path, using the getInterOther id. The same three checks skip the ad and open
         * ShowWAStatusActivity directly. Otherwise a dialog that back or an outside touch cannot
         * close is shown while the ad loads, and ImageAdDialogCallback is what dismisses it.
         */
        public final void openWithDialogAd(Class<?> targetClass, int position) {
            if (!AdManager.isNetworkAvailable(ImageStatusFragment.this.requireActivity()) || !AdManager.getStatus(ImageStatusFragment.this.requireActivity()).equalsIgnoreCase("on") || AdManager.getInterOther(ImageStatusFragment.this.requireActivity()).equals("")) {
                startStatusActivity(ImageStatusFragment.this.requireActivity(), ShowWAStatusActivity.class, position);
                return;
            }
            Dialog dialog = new Dialog(ImageStatusFragment.this.requireActivity());
            dialog.setContentView(LayoutInflater.from(ImageStatusFragment.this.requireActivity()).inflate(R.layout.adload_dialog, null));
            dialog.setCancelable(false);
            dialog.show();
            // Clears the dialog window's default background so only the inflated adload_dialog
            // layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            InterstitialAd.load(ImageStatusFragment.this.requireActivity(), AdManager.getInterOther(ImageStatusFragment.this.requireActivity()), new AdRequest.Builder().build(), new ImageAdDialogCallback(this, dialog, position));
        }

        @Override
        public final int getItemCount() {
            return this.statusUris.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // The download button is always hidden in this list.
            imageViewHolder.downloadButton.setVisibility(View.GONE);
            // The play icon is shown only for videos
            imageViewHolder.playIcon.setVisibility(this.statusUris.get(position).toString().contains(".mp4") ? View.VISIBLE : View.GONE);
            // Glide loads the Uri into the thumbnail asynchronously and ties the request to the
            // hosting activity.
            Glide.with(ImageStatusFragment.this.requireActivity()).load(this.statusUris.get(position)).into(imageViewHolder.thumbnail);
            // The listener keeps the bind position given and reads the list at that index when
            // clicked.
            imageViewHolder.itemView.setOnClickListener(new ShowStatusClickListener(this, position));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // only for its layout params.
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_download_view, parent, false));
        }

        /**
         * Reads statusUris at position when it runs. If the list changed after binding, the same
         * index can point to a different Uri or throw IndexOutOfBoundsException.
         */
        public final void startStatusActivity(Context context, Class<?> targetClass, int position) {
            Intent intent = new Intent(context, targetClass);
            intent.putExtra("ImageDataFile", this.statusUris.get(position).toString());
            context.startActivity(intent);
        }

        /**
         * Looks up the three row views once per inflated row, so binding does not repeat
         * findViewById.
         */
        public final class ImageViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout downloadButton;
            public ImageView playIcon;
            public ImageView thumbnail;

            public ImageViewHolder(View itemView) {
                super(itemView);
                this.thumbnail = (ImageView) itemView.findViewById(R.id.pcw);
                this.playIcon = (ImageView) itemView.findViewById(R.id.iv_play);
                this.downloadButton = (LinearLayout) itemView.findViewById(R.id.tv_download);
            }
        }

        /**
         * Static nested, so it reaches the fragment only through adapter.fragment. It keeps
         * targetClass and position so the same item can be opened after the ad.
         */
        public static final class ImageAdRetryLoadCallback extends InterstitialAdLoadCallback {
            public final ImageStatusFragment.ImageStatusAdapter adapter;
            public final int position;
            public final Class targetClass;

            public ImageAdRetryLoadCallback(ImageStatusFragment.ImageStatusAdapter imageStatusAdapter, Class cls, int i) {
                this.adapter = imageStatusAdapter;
                this.targetClass = cls;
                this.position = i;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // With no ad to show, the stored reference is cleared and the status opens
                // straight away.
                this.adapter.adLoadedAd = null;
                this.adapter.startStatusActivity(this.adapter.fragment.requireActivity(), this.targetClass, this.position);
            }

            /**
             * The object is stored and adLoaded is set. show runs only when the lifecycle is at least STARTED, while
             * ImageAdRetryCallback is attached regardless.
             */
            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd) {
                this.adapter.adLoadedAd = interstitialAd;
                AdCounters.adShowing = true;
                // Below STARTED, for example when the app went to the background during the load,
                // show is skipped and the ad stays in adLoadedAd.
                if (this.adapter.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    this.adapter.adLoadedAd.show(this.adapter.fragment.requireActivity());
                }
                this.adapter.adLoadedAd.setFullScreenContentCallback(new ImageAdRetryCallback(this));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The image and video fragments inflate the same fragment_wa_status layout and look up the
        // same ids.
        View rootView = inflater.inflate(R.layout.fragment_wa_status, container, false);
        bannerContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);
        addContainer = (RelativeLayout) rootView.findViewById(R.id.addcontain);
        nativeDetailContainer = (FrameLayout) rootView.findViewById(R.id.native_detail);
        nativeBannerContainer = (LinearLayout) rootView.findViewById(R.id.banner_native);
        // The rectangle banner loads only if all four checks pass: network up, status "on", a
        // non-empty banner setting, and a duplicate-native flag of "true". The three string checks
        // ignore case.
        if (AdManager.isNetworkAvailable(requireActivity()) && AdManager.getStatus(requireActivity()).equalsIgnoreCase("on") && !AdManager.getBannerSetting(requireActivity()).equalsIgnoreCase("") && AdManager.getDuplicateNativeFlag(requireActivity()).equalsIgnoreCase("true")) {
            AdManager.loadRectangleBanner(requireActivity(), bannerContainer);
        }
        // Without network, or with the status not "on", the ad container wraps its height.
        if (!AdManager.isNetworkAvailable(requireActivity())) {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else if (!AdManager.getStatus(requireActivity()).equalsIgnoreCase("on")) {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else if (AdManager.isNetworkAvailable(requireActivity()) && !AdManager.getBigNativeColor(requireActivity()).equalsIgnoreCase("")) {
            if (AdManager.getTwistFlag(requireActivity()).equalsIgnoreCase("true")) {
                LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, addContainer);
            }
            AdManager.showMediumNativeAd(requireActivity(), nativeDetailContainer, nativeBannerContainer);
            AdManager.secondNativeAd = null;
            AdManager.showMediumNativeAd(requireActivity(), nativeDetailContainer, nativeBannerContainer);
        }
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Cleared first so that creating the view again does not append duplicates to the static
        // list.
        statusUris.clear();
        if (sourceUris().size() > 0) {
            for (int i = 0; i < sourceUris().size(); i++) {
                // Keeps each Uri whose string lacks ".mp4"; for example, sources [a.jpg, b.mp4,
                // c.png] give [a.jpg, c.png].
                if (!sourceUris().get(i).toString().contains(".mp4")) {
                    statusUris.add(sourceUris().get(i));
                }
            }
        }
        this.noStatusView = (LinearLayout) rootView.findViewById(R.id.nostatus);
        if (statusUris.size() > 0) {
            // The layout manager and adapter are set only when the list has items. Otherwise the
            // RecyclerView gets no adapter and the nostatus view is shown.
            this.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            ImageStatusAdapter imageStatusAdapter = new ImageStatusAdapter(statusUris);
            this.recyclerView.setAdapter(imageStatusAdapter);
            this.noStatusView.setVisibility(View.GONE);
        } else {
            this.noStatusView.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    /**
     * The screen's full status list that this grid filters; ImagesFragment reads the WhatsApp one.
     */
    public ArrayList<Uri> sourceUris() {
        // Returns the static list itself rather than a copy, so the filter above reads whatever
        // that list holds at that moment.
        return WaBusinessStatusActivityView.statusUris;
    }
}
