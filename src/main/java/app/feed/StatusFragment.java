/*
 * Shows the video statuses from WaBusinessStatusActivityView.statusUris in a three-column grid and
 * routes taps through an ad gate before opening WA_VideoView. onCreateView sets up the banner and
 * native ad area from AdManager settings, filters the static statusUris into the static videoUris
 * by ".mp4", and attaches a StatusAdapter over that same list. A tap goes to
 * StatusItemClickListener, which opens the item directly or calls openWithDialogAd. The load and
 * show callbacks then call back into openWithInterstitialAd or startStatusActivity and share the
 * adapter's interstitialAd field.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import com.bumptech.glide.Glide;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.WA_VideoView;
import com.calmevik.gbversion.activities.WaBusinessStatusActivityView;

import java.util.ArrayList;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class StatusFragment extends Fragment {
    /**
     * Static, so one list is shared by every StatusFragment; onCreateView clears and refills it,
     * and the adapter holds this same list.
     */
    public static ArrayList<Uri> videoUris = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout noStatusView,bannerContainer;
    public RelativeLayout addContainer;
    public FrameLayout nativeDetail;
    public LinearLayout bannerNative;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wa_status, container, false);
        Log.d("ROWAN","size112: "+ WaBusinessStatusActivityView.statusUris.size());

        bannerContainer=rootView.findViewById(R.id.banner_container);
        addContainer=rootView.findViewById(R.id.addcontain);
        nativeDetail = rootView.findViewById(R.id.native_detail);
        bannerNative = rootView.findViewById(R.id.banner_native);
        // The rectangle banner needs all four checks and is decided before, and apart from, the
        // native-ad branch below.
        if (AdManager.isNetworkAvailable(requireActivity()) && AdManager.getStatus(requireActivity()).equalsIgnoreCase("on")
                && !AdManager.getBannerSetting(requireActivity()).equalsIgnoreCase("")
                && AdManager.getDuplicateNativeFlag(requireActivity()).equalsIgnoreCase("true")){
            AdManager.loadRectangleBanner(requireActivity(), bannerContainer);
        }
        // Offline: the ad container gets full width and wrap-content height.
        if (!AdManager.isNetworkAvailable(requireActivity())) {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } else if (AdManager.getStatus(requireActivity()).equalsIgnoreCase("on")) {

            // The network check repeats the outer one, so the big-native setting decides here; an
            // empty value leaves the container as inflated.
            if (AdManager.isNetworkAvailable(requireActivity()) && !AdManager.getBigNativeColor(requireActivity()).equalsIgnoreCase("")) {
                if (AdManager.getTwistFlag(requireActivity()).equalsIgnoreCase("true")) {
                    ads.LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, addContainer);
                }
                AdManager.showMediumNativeAd(requireActivity(), nativeDetail, bannerNative);
                AdManager.secondNativeAd = null;
                AdManager.showMediumNativeAd(requireActivity(), nativeDetail, bannerNative);

            }

        } else {
            // Ads switched off: same layout change as the offline branch.
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        }

        // Cleared first because the list is static; otherwise each new view would append the
        // earlier statuses again.
        videoUris.clear();
        if (WaBusinessStatusActivityView.statusUris.size() > 0) {
            for (int i = 0; i < WaBusinessStatusActivityView.statusUris.size(); i++) {
                // A case-sensitive substring test on the whole URI string: ".../a.mp4" is kept,
                // while ".../b.jpg" and ".../c.MP4" are dropped.
                if (WaBusinessStatusActivityView.statusUris.get(i).toString().contains(".mp4")) {
                    videoUris.add(WaBusinessStatusActivityView.statusUris.get(i));
                }
            }
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        noStatusView = (LinearLayout) rootView.findViewById(R.id.nostatus);

        // With no videos the RecyclerView gets no layout manager or adapter, and only the empty
        // view shows.
        if (videoUris.size() > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            StatusAdapter adapter = new StatusAdapter(videoUris);
            recyclerView.setAdapter(adapter);
            noStatusView.setVisibility(View.GONE);
        } else {
            noStatusView.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    /**
     * A raw RecyclerView.Adapter, so onBindViewHolder casts each holder; the cast holds because
     * onCreateViewHolder creates only StatusViewHolder.
     */
    public class StatusAdapter extends RecyclerView.Adapter {

        // the fragment this adapter belongs to, used by the ad callbacks
        final StatusFragment fragment = StatusFragment.this;
        public ArrayList<Uri> uris = new ArrayList<>();
        /**
         * Holds the interstitial between load and show; the load callbacks set it and clear it on
         * failure or once shown.
         */
        public InterstitialAd interstitialAd;

        public StatusAdapter(ArrayList<Uri> videoUris) {
            // Replaces the field's initial empty list with the caller's list reference, which here
            // is the static videoUris.
            this.uris = videoUris;
        }

        @Override
        public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.items_download_view, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            StatusViewHolder viewHolder = (StatusViewHolder) holder;
            // The download button is hidden in every cell of this grid.
            viewHolder.downloadButton.setVisibility(View.GONE);
            // Every item here passed the same ".mp4" filter, so the play icon shows on all of
            // them.
            viewHolder.playIcon.setVisibility(uris.get(position).toString().contains(".mp4") ? View.VISIBLE : View.GONE);
            Glide.with(requireActivity()).load(uris.get(position)).into(viewHolder.thumbnail);
            // The listener captures position at bind time, and startStatusActivity later reads
            // uris at that index.
            viewHolder.itemView.setOnClickListener(new StatusItemClickListener(this ,position));
        }

        @Override
        public int getItemCount() {
            return uris.size();
        }


        /**
         * Needs network, status "on" and a non-empty getInterOther unit; otherwise WA_VideoView
         * opens at once.
         */
        public void openWithDialogAd(Class<?> targetClass, int position ) {

            if (AdManager.isNetworkAvailable(requireActivity()) &&
                    AdManager.getStatus(requireActivity()).equalsIgnoreCase("on") && !AdManager.getInterOther(requireActivity()).equals("")) {
                Dialog dialog = new Dialog(requireActivity());
                dialog.setContentView(LayoutInflater.from(requireActivity()).inflate(R.layout.adload_dialog, null));
                // Non-cancelable, so the user waits for the load; DialogShowAdCallback dismisses
                // it on either outcome.
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // DialogShowAdCallback receives this adapter, the dialog and the position.
                InterstitialAd.load(requireActivity(), AdManager.getInterOther(requireActivity())
                        , new AdRequest.Builder().build(), new DialogShowAdCallback(this,dialog,position));
            } else {
                startStatusActivity(requireActivity(), WA_VideoView.class,position);
            }

        }

        /**
         * Reads getInterOtherAdUnit, a setting separate from openWithDialogAd, and shows no dialog.
         */
        public void openWithInterstitialAd(Class<?> targetClass, int position) {

            if (AdManager.isNetworkAvailable(requireActivity()) &&
                    AdManager.getStatus(requireActivity()).equalsIgnoreCase("on") && !AdManager.getInterOtherAdUnit(requireActivity()).equals("")) {

                // StatusShowAdCallback keeps targetClass, so every fallback on this path opens the
                // caller's target.
                InterstitialAd.load(requireActivity(), AdManager.getInterOtherAdUnit(requireActivity())
                        , new AdRequest.Builder().build(), new StatusShowAdCallback(this,targetClass,position));
            } else {
                startStatusActivity(requireActivity(), targetClass,position);
            }


        }


        public class StatusViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail, playIcon;
            public LinearLayout downloadButton;

            public StatusViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.pcw);
                playIcon = itemView.findViewById(R.id.iv_play);
                downloadButton = itemView.findViewById(R.id.tv_download);
            }
        }

        /**
         * Passes the URI string as the "ImageDataFile" extra; position must be a valid index into
         * uris, or get throws IndexOutOfBoundsException.
         */
        public void startStatusActivity(Context context, Class<?> activity,int position) {
            Intent intent = new Intent(context, activity);
            intent.putExtra("ImageDataFile", uris.get(position).toString());
            context.startActivity(intent);
        }

    }



}
