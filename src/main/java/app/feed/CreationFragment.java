/*
 * Lists the files saved in one section folder under the public Downloads directory as a
 * three-column grid, and sets up the ad area around it. onCreateView binds every view first,
 * because getAllFiles writes to noVideoView and recyclerView. It then branches on network state
 * and AdManager settings, either resizing the ad container to full width and wrapped height or
 * showing a native ad. Last, it loads a rectangle banner when four settings all agree.
 */
package app.feed;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.status.adapters.DownloadedStatusAdapter;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.DownloaderStatusActivityView;

import java.io.File;
import java.util.ArrayList;

public class CreationFragment extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayout bannerContainer;
    public LinearLayout bannerNative;
    public FrameLayout nativeDetail;
    public RelativeLayout addContainer;
    public LinearLayout noVideoView;
    /**
     * Rebuilt on each getAllFiles call with the folder's entries in the order listFiles returns
     * them, and passed as the same list to DownloadedStatusAdapter.
     */
    public ArrayList<File> files;

    public CreationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_creation, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        bannerContainer = view.findViewById(R.id.banner_container);
        addContainer = view.findViewById(R.id.addcontain);
        nativeDetail = view.findViewById(R.id.native_detail);
        bannerNative = view.findViewById(R.id.banner_native);
        noVideoView = view.findViewById(R.id.txt_novideo);
        // Must come after the findViewById calls above, since getAllFiles sets the visibility of
        // noVideoView and recyclerView.
        getAllFiles();
        // Offline: the ad container gets full width and wrap-content height.
        if (!AdManager.isNetworkAvailable(requireActivity())) {
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } else if (AdManager.getStatus(requireActivity()).equalsIgnoreCase("on")) {

            // An empty big-native setting skips the native ad, and the container keeps its
            // inflated layout params.
            if (!AdManager.getBigNativeColor(requireActivity()).equalsIgnoreCase("")) {
                if (AdManager.getTwistFlag(requireActivity()).equalsIgnoreCase("true")){
                    ads.LayoutParamsHelper.applyLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, addContainer);}
                AdManager.showMediumNativeAd(requireActivity(), nativeDetail, bannerNative);
                // secondNativeAd is read through the AdManager class, so it is static, and
                // clearing it here affects every reader of that field.
                AdManager.secondNativeAd = null;
                AdManager.showMediumNativeAd(requireActivity(), nativeDetail, bannerNative);
            }

        } else {
            // Ads switched off: same layout change as the offline branch.
            addContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        }
        // Runs regardless of the branch above; the banner loads only when online, status is "on"
        // (any case), the banner setting is non-empty and the duplicate-native flag is "true".
        if (AdManager.isNetworkAvailable(requireActivity()) && AdManager.getStatus(requireActivity())
                .equalsIgnoreCase("on") && !AdManager.getBannerSetting(requireActivity()).equalsIgnoreCase("") && AdManager.getDuplicateNativeFlag(requireActivity()).equalsIgnoreCase("true")) {
            AdManager.loadRectangleBanner(requireActivity(), bannerContainer);
        }
        return view;
    }

    /**
     * Builds Downloads/GB Version/<selectedSection>, reading the static selectedSection at the
     * moment the view is created.
     */
    private void getAllFiles() {
        files = new ArrayList<>();
        String filePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/GB Version/" + DownloaderStatusActivityView.selectedSection;
        File fileDir = new File(filePath);

        // listFiles returns null when the path is missing, is not a directory or cannot be read;
        // the else branch treats that like a folder with nothing to show.
        File[] listFile = fileDir.listFiles();

        if (listFile != null) {
            for (File file : listFile) {
                files.add(file);
            }
            // An existing but empty folder still gets a layout manager and adapter, with only the
            // empty view made visible and recyclerView left as inflated.
            if (listFile.length == 0)
                noVideoView.setVisibility(View.VISIBLE);
            else {
                noVideoView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            Log.d("TOBIN121", "getAllFiles: " + files.size());
            // Three columns, so for example 7 files fill rows of 3, 3 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
            DownloadedStatusAdapter adapter = new DownloadedStatusAdapter(requireActivity(), files);
            recyclerView.setAdapter(adapter);
        } else {
            noVideoView.setVisibility(View.VISIBLE);
            Log.d("TOBIN121", "getAllFiles222: ");
        }


    }
}
