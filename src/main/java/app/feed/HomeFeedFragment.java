/*
 * Shows a vertical, page-snapping feed of server videos and plays the page on screen with
 * ExoPlayer. loadVideos posts the user id, token and tab type, parses the reply into FeedItem
 * objects and, when the list is non-empty, replaces videos and rebuilds the adapter through
 * bindAdapter. The scroll listener detects each page change, releases the previous player, builds
 * a new one for that item's cached proxy URL, and wires touch, hashtag and view-count handling.
 * Lifecycle callbacks and setUserVisibleHint pause or resume the static activePlayer, using the
 * shared playbackStarted and userVisible flags. Tapping an item's share layout calls
 * downloadVideo, which queues a download behind a modal dialog.
 */
package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.TiktikStatusActivity;
import com.calmevik.gbversion.adsmanager.MyApplication;
import com.downloader.OnDownloadListener;
import com.downloader.core.Core;
import com.downloader.database.NoOpsDbHelper;
import com.downloader.httpclient.DefaultHttpClient;
import com.downloader.internal.ComponentHolder;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.internal.DownloadRunnable;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.volokh.danylo.hashtaghelper.HashTagHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.FeedItem;
import app.status.adapters.FeedAdapter;

import app.common.AppConstants;
import app.common.ApiCallback;
import app.common.ApiClient;
import app.common.DownloadDialogHolder;

public class HomeFeedFragment extends Fragment implements Player.EventListener, View.OnClickListener {
	/**
	 * Static, so every instance of this fragment shares them; after each page change both refer to
	 * the same newly built player.
	 */
	public static SimpleExoPlayer player, activePlayer;
	/**
	 * Set to true whenever a page is bound, and rewritten by onDestroyView and onDetach; while it
	 * is true, becoming visible or resuming does not restart playback.
	 */
	public static boolean playbackStarted;
	/**
	 * Decides whether a newly built player starts playing at once.
	 */
	public boolean userVisible;
	public ProgressBar progressBar;
	public Context context;
	public TextView followingButton, relatedButton;
	public SwipeRefreshLayout swipeRefresh;
	public ArrayList<FeedItem> videos;
	public FeedAdapter feedAdapter;
	public View rootView;
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	/**
	 * currentPosition -1 means no page is bound, so the first laid-out page always differs from
	 * it. playCounter counts page changes and wraps: it rises 1 to 6, the seventh increment makes
	 * it 7 and it is reset to 0, so it stays in 0..6.
	 */
	public int currentPosition = -1, playCounter = 0;
	/**
	 * Sent as the "type" parameter and toggled between "related" and "following" by the buttons or
	 * by an empty reply.
	 */
	public String tabType = "related";

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// userVisible is recorded here because onResume reads it as well.
		userVisible = isVisibleToUser;
		// Becoming visible resumes only when playbackStarted is false; becoming hidden always
		// pauses.
		if (activePlayer != null && isVisibleToUser && !playbackStarted)
			activePlayer.setPlayWhenReady(true);
		else if (activePlayer != null && !isVisibleToUser)
			activePlayer.setPlayWhenReady(false);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// A non-empty back stack means another fragment is shown on top, so the player stays
		// paused.
		if (activePlayer != null && userVisible && !playbackStarted && requireActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
			activePlayer.setPlayWhenReady(true);
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		if (activePlayer != null)
			activePlayer.setPlayWhenReady(false);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The static reference is kept after release, so later calls on activePlayer reach a
		// released player.
		if (activePlayer != null) activePlayer.release();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// player is null until the first page has been bound, so there is nothing to update.
		if (player == null) {
			return;
		}
		// Afterwards playbackStarted equals getPlayWhenReady(), and activePlayer always gets the
		// opposite value.
		if (player.getPlayWhenReady()) {
			playbackStarted = true;
			activePlayer.setPlayWhenReady(false);
		} else {
			playbackStarted = false;
			activePlayer.setPlayWhenReady(true);
		}
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		// Same rule as onDestroyView.
		if (player == null) {
			return;
		}
		if (player.getPlayWhenReady()) {
			playbackStarted = true;
			activePlayer.setPlayWhenReady(false);
		} else {
			playbackStarted = false;
			activePlayer.setPlayWhenReady(true);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		if (activePlayer != null) {
			activePlayer.setPlayWhenReady(false);
		}
	}

	@Override
	public final void onPlayerStateChanged(boolean playWhenReady, int state) {
		// Other states, such as idle or ended, leave the progress bar as it is.
		if (state == Player.STATE_BUFFERING)
			progressBar.setVisibility(View.VISIBLE);
		else if (state == Player.STATE_READY)
			progressBar.setVisibility(View.GONE);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragmenthome, container, false);
		context = getContext();
		progressBar = (ProgressBar) rootView.findViewById(R.id.p_bar);
		followingButton = (TextView) rootView.findViewById(R.id.following_btn);
		relatedButton = (TextView) rootView.findViewById(R.id.related_btn);
		followingButton.setOnClickListener(this);
		relatedButton.setOnClickListener(this);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recylerview);

		layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(false);
		PagerSnapHelper snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(recyclerView);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public final void onScrolled(RecyclerView rv, int dx, int dy) {
				// Page index is scroll offset divided by page height; for example, height 1920 and
				// offset 3840 give page 2. A height of 0 before layout keeps currentPosition, so
				// nothing runs.
				int verticalPosition = rv.getHeight() == 0 ? currentPosition : rv.computeVerticalScrollOffset() / rv.getHeight();
				// Everything below runs once per page change, not on every scroll pixel, and only
				// once the new page's row is laid out.
				if (verticalPosition != currentPosition && layoutManager.findViewByPosition(verticalPosition) != null) {
					currentPosition = verticalPosition;
					if (activePlayer != null) {
						// The old player is detached from this listener and released before a new
						// one replaces it.
						activePlayer.removeListener(HomeFeedFragment.this);
						activePlayer.release();
					}

					int currentIndex = currentPosition;
					FeedItem item = videos.get(currentIndex);

					// The next item's proxy URL is also requested from the cache; the returned
					// string is discarded.
					if (currentIndex + 1 < videos.size())
						MyApplication.getVideoCache(context).getProxyUrl(videos.get(currentPosition + 1).video_url);

					final String proxyUrl = MyApplication.getVideoCache(context).getProxyUrl(item.video_url);

					DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
					// buffer durations: min 1024, max 1024, playback 500, after rebuffer 1024
					DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(1024, 1024, 500, 1024).build();
					HomeFeedFragment.player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector)
							.setLoadControl(loadControl).build();

					// The user agent takes the form "<app name>/<versionName> (Linux;Android
					// <release>) ExoPlayerLib/2.13.3", with "?" as version when the package lookup
					// fails.
					String userAgent = context.getResources()
							.getString(R.string.app_name);
					String version;
					try {
						String packageName = context.getPackageName();
						version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
					} catch (PackageManager.NameNotFoundException e) {
						version = "?";
					}
					userAgent = userAgent + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE +
							") " + "ExoPlayerLib/2.13.3";

					DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
					DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
					DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
					Uri uri = Uri.parse(proxyUrl);
					// Loading is checked for continuation every 1 MiB of data read.
					MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
							.setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(1024 * 1024)
							.createMediaSource(MediaItem.fromUri(uri));

					Log.d(AppConstants.tag, item.video_url);
					Log.d(AppConstants.tag, proxyUrl);

					// replace the playlist with the single media source
					player.setMediaSource(mediaSource);
					player.prepare();

					// REPEAT_MODE_ALL loops the single item for as long as the page stays current.
					player.setRepeatMode(Player.REPEAT_MODE_ALL);
					player.addListener(HomeFeedFragment.this);
					// Not null here, because the condition above already checked
					// findViewByPosition for this index.
					View view = layoutManager.findViewByPosition(currentIndex);
					PlayerView playerView = (PlayerView) view.findViewById(R.id.playerview);
					playerView.setPlayer(player);
					// The item plays at once while the feed page is visible.
					player.setPlayWhenReady(userVisible);
					// Set to true even when userVisible is false and the player therefore stays
					// paused.
					playbackStarted = true;
					activePlayer = player;
					RelativeLayout mainLayout = (RelativeLayout) view.findViewById(R.id.mainlayout);

					// The touch listener receives the item and its adapter index for this page.
					playerView.setOnTouchListener(new VideoTouchListener(HomeFeedFragment.this, item,
							mainLayout, currentIndex));

					int hashtagColor = context.getResources().getColor(R.color.bluecolor);
					HashtagClickListener hashtagClickListener = new HashtagClickListener(HomeFeedFragment.this);
					HashTagHelper hashTagHelper = new HashTagHelper(hashtagColor, hashtagClickListener);
					TextView descriptionText = (TextView) view.findViewById(R.id.desc_txt);
					// A fresh snapHelper is built on each page change, so mTextView is still null here and
					// this check does not fire.
					if (hashTagHelper.mTextView != null) {
						throw new RuntimeException("TextView is not null. You need to create a unique HashTagHelper for every TextView");
					}
					// A new HashTagHelper is built on each page change, so the null check above
					// always passes. Setting the text again as SPANNABLE lets the hashtag spans be
					// applied to it.
					hashTagHelper.mTextView = descriptionText;
					descriptionText.addTextChangedListener(hashTagHelper.mTextWatcher);
					TextView textView = hashTagHelper.mTextView;
					textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);

					if (hashTagHelper.mOnHashTagClickListener != null) {
						hashTagHelper.mTextView.setMovementMethod(LinkMovementMethod.getInstance());
						hashTagHelper.mTextView.setHighlightColor(Color.TRANSPARENT);
					}
					hashTagHelper.setColorsToAllHashTags(hashTagHelper.mTextView.getText());

					LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.sound_image_layout);
					Animation rotationAnimation = AnimationUtils.loadAnimation(context, R.anim.d_clockwise_rotation);
					imageLayout.startAnimation(rotationAnimation);

					// Views are reported only for a logged-in user, with "0" as the fallback id;
					// the null callback means the reply is ignored.
					if (AppConstants.prefs.getBoolean("is_login", false)) {
						FragmentActivity activity = HomeFeedFragment.this.requireActivity();
						String videoId = item.video_id;
						JSONObject parameters = new JSONObject();
						try {
							parameters.put("fb_id", AppConstants.prefs.getString("u_id", "0"));
							parameters.put("id", videoId);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						ApiClient.sendRequest(activity, AppConstants.videoViewUrl, parameters, null);
					}

					playCounter++;
					if (playCounter > 6) {
						playCounter = 0;
					}
				}
			}

			@Override
			public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {

			}
		});

		// Pulling down reloads the current tab through loadVideos.
		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
		// spinner offset: no scaling, from 0 to 200
		swipeRefresh.setProgressViewOffset(false, 0, 200);
		swipeRefresh.setColorSchemeResources(R.color.white);
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public final void onRefresh() {
				loadVideos();
			}
		});

		loadVideos();

		return rootView;
	}

	/**
	 * Resetting currentPosition makes the next laid-out page count as a page change, so a player
	 * is bound to the new list.
	 */
	public final void loadVideos() {
		currentPosition = -1;
		JSONObject parameters = new JSONObject();
		try {
			parameters.put("fb_id", AppConstants.prefs.getString("u_id", String.valueOf(0)));
			parameters.put("token", TiktikStatusActivity.token);
			parameters.put("type", tabType);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ApiClient.sendRequest(context, AppConstants.videosUrl, parameters, new ApiCallback() {
			@Override
			public final void onResponse(String response) {
				// The spinner stops on every reply, whether it is parsed or not.
				swipeRefresh.setRefreshing(false);
				// videos is replaced only by a non-empty list, so after an error or an empty reply it
				// still matches the list on screen; before the first list it is empty.
				if (videos == null) videos = new ArrayList<>();
				try {
					JSONObject jsonObject = new JSONObject(response);
					// The status code is compared as the string "200"; any other code shows the
					// reply's msg as a toast.
					if (jsonObject.optString("code").equals("200")) {
						JSONArray msgArray = jsonObject.getJSONArray("msg");
						ArrayList<FeedItem> feed = new ArrayList<>();

						for (int j = 0; j < msgArray.length(); j++) {
							JSONObject entry = msgArray.optJSONObject(j);
							FeedItem feedItem = new FeedItem();
							feedItem.fb_id = entry.optString("fb_id");

							// Each entry needs user_info, sound, sound.audio_path and count
							// objects: optJSONObject returns null for a missing key, and the next
							// optString then throws a NullPointerException, which the
							// JSONException catch does not handle.
							JSONObject user_info = entry.optJSONObject("user_info");
							feedItem.username = user_info.optString("username");
							// Missing names fall back to the app name and "User"; a missing
							// picture becomes the string "null".
							feedItem.first_name = user_info.optString("first_name", context.getResources().getString(R.string.app_name));
							feedItem.last_name = user_info.optString("last_name", "User");
							feedItem.profile_pic = user_info.optString("profile_pic", "null");
							feedItem.verified = user_info.optString("verified");

							JSONObject sound = entry.optJSONObject("sound");
							feedItem.sound_id = sound.optString("id");
							feedItem.sound_name = sound.optString("sound_name");
							feedItem.sound_pic = sound.optString("thum");

							JSONObject audio_path = sound.optJSONObject("audio_path");
							feedItem.sound_url_mp3 = audio_path.optString("mp3");
							feedItem.sound_url_acc = audio_path.optString("acc");

							JSONObject count = entry.optJSONObject("count");
							feedItem.like_count = count.optString("like_count");
							feedItem.video_comment_count = count.optString("video_comment_count");

							feedItem.video_id = entry.optString("id");
							feedItem.liked = entry.optString("liked");
							feedItem.video_url = entry.optString("video");
							feedItem.video_description = entry.optString("description");
							feedItem.thum = entry.optString("thum");
							feedItem.created_date = entry.optString("created");
							feed.add(feedItem);
						}

						// An empty list leaves videos and the adapter unchanged and only switches
						// the tab and button colours, for example from "related" to "following";
						// it does not reload, so the new tab loads on the next refresh.
						if (!feed.isEmpty()) {
							videos = feed;
							bindAdapter();
						} else if (tabType.equalsIgnoreCase("related")) {
							tabType = "following";
							relatedButton.setTextColor(context.getResources().getColor(R.color.lighttextcolor));
							followingButton.setTextColor(context.getResources().getColor(R.color.white));
						} else if (tabType.equalsIgnoreCase("following")) {
							tabType = "related";
							relatedButton.setTextColor(context.getResources().getColor(R.color.white));
							followingButton.setTextColor(context.getResources().getColor(R.color.lighttextcolor));
						}
					} else
						Toast.makeText(context, "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
				} catch (JSONException ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	public final void bindAdapter() {
		// A new adapter is built on every reload; only clicks on the share layout are handled, and
		// they start a download.
		feedAdapter = new FeedAdapter(context, videos, new FeedAdapter.FeedActionCallback() {
			@Override
			public final void onFeedItemClick(FeedItem item, View view) {
				int buttonId = view.getId();

				if (buttonId == R.id.shared_layout) {
					downloadVideo(item);
				}
			}
		});
		// enable stable IDs; the adapter is new and not yet attached, so this is allowed
		feedAdapter.setHasStableIds(true);
		recyclerView.setAdapter(feedAdapter);
	}

	public final void downloadVideo(FeedItem item) {
		// The dialog is kept in a static holder so the download listeners below can dismiss it; it
		// can be closed neither by back nor by an outside touch.
		DownloadDialogHolder.dialog = new Dialog(context);
		DownloadDialogHolder.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		DownloadDialogHolder.dialog.setContentView(R.layout.item_determinantprogress_layout);

		DownloadDialogHolder.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		DownloadDialogHolder.dialog.setCanceledOnTouchOutside(false);
		DownloadDialogHolder.dialog.setCancelable(false);

		DownloadDialogHolder.dialog.show();

		// downloader configuration
		DefaultHttpClient httpClient = new DefaultHttpClient();
		// Each call reconfigures the shared ComponentHolder instance, with 20-second read and
		// connect timeouts.
		ComponentHolder config = ComponentHolder.instance;
		config.readTimeout = 20000;
		config.connectTimeout = 20000;
		config.userAgent = "PRDownloader";
		config.httpClient = httpClient;
		config.dbHelper = new NoOpsDbHelper();
		DownloadRequestQueue.getInstance();

		// The file is saved as <video_id>.mp4 in the app's download directory, so downloading the
		// same video twice writes to the same name.
		DownloadRequest request = new DownloadRequest(new DownloadRequestBuilder(item.video_url, AppConstants.downloadDirectory,
				item.video_id + ".mp4"));
		request.onStartOrResumeListener = new DownloadStartListener();
		request.onPauseListener = new DownloadPauseListener();
		request.onCancelListener = new DownloadCancelListener();
		// The dialog closes when the download ends either way; a saved video is scanned so the
		// gallery lists it.
		request.onDownloadListener = new OnDownloadListener() {
			@Override
			public void onDownloadComplete() {
				DownloadDialogHolder.dialog.dismiss();
				MediaScannerConnection.scanFile(context, new String[]{new File(AppConstants.downloadDirectory,
						item.video_id + ".mp4").getPath()}, null, new MediaScanListener());
			}

			@Override
			public void onError(Exception error) {
				DownloadDialogHolder.dialog.dismiss();
			}
		};

		// request id: hash of the hex MD5 of url/directory/file name
		String path = request.url + File.separator + request.dirPath + File.separator + request.fileName;
		byte[] digest;
		try {
			digest = MessageDigest.getInstance("MD5").digest(path.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("NoSuchAlgorithmException", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("UnsupportedEncodingException", e);
		}
		StringBuilder hex = new StringBuilder(digest.length * 2);
		for (byte value : digest) {
			// Masking with 0xff turns a signed byte into 0..255; for example, -1 becomes 255 and
			// prints "ff", and 10 prints "a" with a "0" prepended to give "0a".
			int unsigned = value & 0xff;
			if (unsigned < 16) {
				hex.append("0");
			}
			hex.append(Integer.toHexString(unsigned));
		}
		request.downloadId = hex.toString().hashCode();

		// enqueue and submit the download
		DownloadRequestQueue queue = DownloadRequestQueue.getInstance();
		queue.currentRequestMap.put(request.downloadId, request);
		request.status = DownloadRequest.QUEUED;
		// sequenceNumber takes the next value of a counter shared by all requests in the queue.
		request.sequenceNumber = queue.sequenceGenerator.incrementAndGet();
		// The request runs on the downloader's download executor; the returned future is kept on
		// the request.
		request.future = Core.getInstance().executorSupplier.forDownloadTasks.submit(new DownloadRunnable(request));
	}

	@Override
	public final void onClick(View view) {
		// Either button sets the tab, shows the refresh spinner, highlights itself in white and
		// reloads the feed.
		int viewId = view.getId();

		if (viewId == R.id.following_btn) {
			tabType = "following";
			swipeRefresh.setRefreshing(true);
			relatedButton.setTextColor(context.getResources().getColor(R.color.lighttextcolor));
			followingButton.setTextColor(context.getResources().getColor(R.color.white));
			loadVideos();
		} else if (viewId == R.id.related_btn) {
			tabType = "related";
			swipeRefresh.setRefreshing(true);
			relatedButton.setTextColor(context.getResources().getColor(R.color.white));
			followingButton.setTextColor(context.getResources().getColor(R.color.lighttextcolor));
			loadVideos();
		}
	}

}
