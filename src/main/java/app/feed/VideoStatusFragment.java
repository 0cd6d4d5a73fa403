/*
 * Shows video statuses in a three-column grid and puts each tap through an optional interstitial
 * before WA_VideoView opens. onCreateView sets up the banner and native ad slots from AdManager
 * settings. It then copies the .mp4 Uris from WAStatusActivty.statusUris into the static
 * statusUris and binds that list to VideoStatusAdapter, or shows the empty view. A tap goes to
 * VideoItemClickListener, which calls either startStatusActivity or openWithDialogAd. A failed
 * dialog load falls back to openWithInterstitialAd and VideoAdRetryLoadCallback. On each shown
 * path the viewer is reached through startStatusActivity with the Uri in the ImageDataFile extra.
 */
package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.calmevik.gbversion.activities.WAStatusActivty;
import com.calmevik.gbversion.activities.WA_VideoView;

import java.util.ArrayList;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class VideoStatusFragment extends Fragment {
    /**
     * Static and shared by every instance, and cleared and refilled on each onCreateView. The
     * adapter is handed this same list object.
     */
    public static ArrayList<Uri> statusUris = new ArrayList<>();
    public RelativeLayout addContainer;
    public LinearLayout bannerContainer;
    public FrameLayout nativeDetailContainer;
    public LinearLayout noStatusView;
    public RecyclerView recyclerView;

    public LinearLayout nativeBannerContainer;

    public final class VideoStatusAdapter extends RecyclerView.Adapter {
        // Outer fragment, reached from the click listener and the ad callbacks
        final VideoStatusFragment fragment = VideoStatusFragment.this;
        /**
         * Set by an ad callback's onAdLoaded and cleared on load failure or by onAdShowedFullScreenContent.
         */
        public InterstitialAd adLoadedAd;
        /**
         * When built in onCreateView this is the fragment's static list, so clearing that list
         * also empties this adapter's data.
         */
        public ArrayList<Uri> statusUris;

        public VideoStatusAdapter(ArrayList<Uri> uris) {
            this.statusUris = uris;
        }

        /**
         * Second ad path, using the getInterOtherAdUnit id. With no network, a status other than
         * "on" (ignoring case) or an empty id, it opens targetClass at once. Otherwise it loads
         * without a dialog, and VideoAdRetryLoadCallback opens the video itself if the load fails.
         */
        public final void openWithInterstitialAd(Class<?> targetClass, int position) {
            if (!AdManager.isNetworkAvailable(VideoStatusFragment.this.requireActivity()) || !AdManager.getStatus(VideoStatusFragment.this.requireActivity()).equalsIgnoreCase("on") || AdManager.getInterOtherAdUnit(VideoStatusFragment.this.requireActivity()).equals("")) {
                startStatusActivity(VideoStatusFragment.this.requireActivity(), targetClass, position);
                return;
            }
            InterstitialAd.load(VideoStatusFragment.this.requireActivity(), AdManager.getInterOtherAdUnit(VideoStatusFragment.this.requireActivity()), new AdRequest.Builder().build(), new VideoAdRetryLoadCallback(this, targetClass, position));
        }

        /**
         * First ad path, using the getInterOther id. The same three checks skip the ad and open
         * WA_VideoView directly. Otherwise a dialog that back or an outside touch cannot close is
         * shown while the ad loads, and VideoAdDialogCallback is what dismisses it.
         */
        public final void openWithDialogAd(Class<?> targetClass, int position) {
            if (!AdManager.isNetworkAvailable(VideoStatusFragment.this.requireActivity()) || !AdManager.getStatus(VideoStatusFragment.this.requireActivity()).equalsIgnoreCase("on") || AdManager.getInterOther(VideoStatusFragment.this.requireActivity()).equals("")) {
                startStatusActivity(VideoStatusFragment.this.requireActivity(), WA_VideoView.class, position);
                return;
            }
            Dialog dialog = new Dialog(VideoStatusFragment.this.requireActivity());
            dialog.setContentView(LayoutInflater.from(VideoStatusFragment.this.requireActivity()).inflate(R.layout.adload_dialog, null));
            dialog.setCancelable(false);
            dialog.show();
            // Clears the dialog window's default background so only the inflated adload_dialog
            // layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            InterstitialAd.load(VideoStatusFragment.this.requireActivity(), AdManager.getInterOther(VideoStatusFragment.this.requireActivity()), new AdRequest.Builder().build(), new VideoAdDialogCallback(this, dialog, position));
        }

        @Override
        public final int getItemCount() {
            return this.statusUris.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates VideoViewHolder.
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // The download button is always hidden in this list.
            videoViewHolder.downloadButton.setVisibility(View.GONE);
            // The play icon is shown only for videos
            videoViewHolder.playIcon.setVisibility(this.statusUris.get(position).toString().contains(".mp4") ? View.VISIBLE : View.GONE);
            // Glide loads the video Uri into the thumbnail asynchronously and ties the request to
            // the hosting activity.
            Glide.with(VideoStatusFragment.this.requireActivity()).load(this.statusUris.get(position)).into(videoViewHolder.thumbnail);
            // The listener keeps the bind position given and reads the list at that index when
            // clicked.
            videoViewHolder.itemView.setOnClickListener(new VideoItemClickListener(this, position));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // only for its layout params.
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_download_view, parent, false));
        }

        /**
         * Reads statusUris at position when it runs, so a position stale after a list change can
         * pick another Uri or throw IndexOutOfBoundsException. The extra key is ImageDataFile, the
         * same key the image grid uses.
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
        public final class VideoViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout downloadButton;
            public ImageView playIcon;
            public ImageView thumbnail;

            public VideoViewHolder(View itemView) {
                super(itemView);
                this.thumbnail = (ImageView) itemView.findViewById(R.id.pcw);
                this.playIcon = (ImageView) itemView.findViewById(R.id.iv_play);
                this.downloadButton = (LinearLayout) itemView.findViewById(R.id.tv_download);
            }
        }

        /**
         * Static nested, so it reaches the fragment only through adapter.fragment. It keeps
         * targetClass and position so the same video can be opened after the ad.
         */
        public static final class VideoAdRetryLoadCallback extends InterstitialAdLoadCallback {
            public final VideoStatusFragment.VideoStatusAdapter adapter;
            public final int position;
            public final Class targetClass;

            public VideoAdRetryLoadCallback(VideoStatusFragment.VideoStatusAdapter videoStatusAdapter, Class cls, int i) {
                this.adapter = videoStatusAdapter;
                this.targetClass = cls;
                this.position = i;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // With no ad to show, the stored reference is cleared and the video opens straight
                // away.
                this.adapter.adLoadedAd = null;
                this.adapter.startStatusActivity(this.adapter.fragment.requireActivity(), this.targetClass, this.position);
            }

            /**
             * The object is stored and adLoaded is set. show runs only when the lifecycle is at least STARTED, while
             * VideoAdRetryCallback is attached regardless.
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
                this.adapter.adLoadedAd.setFullScreenContentCallback(new VideoAdRetryCallback(this));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wa_status, container, false);
        // Logs the size of the source list before filtering, under the StatusDebug tag.
        Log.d("StatusDebug", "size112: " + WAStatusActivty.statusUris.size());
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
        } else if (AdManager.getStatus(requireActivity()).equalsIgnoreCase("on")) {
            // Native ads are requested only when getBigNativeColor is non-empty. If it is empty,
            // addContainer keeps the layout params from the inflated layout.
            if (AdManager.isNetworkAvailable(requireActivity()) && !AdManager.getBigNativeColor(requireActivity()).equalsIgnoreCase("")) {
                if (AdManager.getTwistFlag(requireActivity()).equalsIgnoreCase("true")) {
                    LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, addContainer);
                }
                AdManager.showMediumNativeAd(requireActivity(), nativeDetailContainer, nativeBannerContainer);
                AdManager.secondNativeAd = null;
                AdManager.showMediumNativeAd(requireActivity(), nativeDetailContainer, nativeBannerContainer);
            }
        } else {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Cleared first so that creating the view again does not append duplicates to the static
        // list.
        statusUris.clear();
        if (WAStatusActivty.statusUris.size() > 0) {
            for (int i = 0; i < WAStatusActivty.statusUris.size(); i++) {
                // Keeps each Uri whose string contains ".mp4"; for example, sources [a.jpg, b.mp4,
                // c.png] give [b.mp4].
                if (WAStatusActivty.statusUris.get(i).toString().contains(".mp4")) {
                    statusUris.add(WAStatusActivty.statusUris.get(i));
                }
            }
        }
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        this.noStatusView = (LinearLayout) rootView.findViewById(R.id.nostatus);

        // The layout manager and adapter are set only when the list has items. Otherwise the
        // RecyclerView gets no adapter and the nostatus view is shown.
        if (statusUris.size() > 0) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            VideoStatusAdapter videoStatusAdapter = new VideoStatusAdapter(statusUris);
            this.recyclerView.setAdapter(videoStatusAdapter);
            this.noStatusView.setVisibility(View.GONE);
        } else {
            this.noStatusView.setVisibility(View.VISIBLE);
        }
        return rootView;
    }
}
