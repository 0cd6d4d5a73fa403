package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.TiktikStatusActivity;
import com.calmevik.gbversion.adsmanager.MyApplication;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.status.adapters.FeedAdapter;

import common.AppConstants;
import common.ApiCallback;
import common.ApiClient;
import common.DownloadDialogHolder;
import common.FeedItem;

import p5.e1_2;
import p5.g1_2;
import p5.h1_2;
import p5.j1;
import p5.l0_2;
import p5.l1_2;
import p5.o0_2;
import p5.r1;
import p5.t0_2;
import p5.u1_2;
import p5.w0_2;
import p5.x0_2;

import p6.h0_2;

import q5.p0_2;

/**
 * Feed screen that plays one video at a time; player and activePlayer are static, so every
 * instance shares the same playing item.
 */
public class HomeFeedFragment extends androidx.fragment.app.m_2 implements j1.a_2, View.OnClickListener {
	public static r1 player, activePlayer;
	public static boolean playbackStarted;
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
	 * currentPosition starts at -1 so the first scroll callback always builds a player, including
	 * for item 0. playCounter cycles 0 to 6.
	 */
	public int currentPosition = -1, playCounter = 0;
	public String tabType = "related";

	@Override
	public final void L0(boolean isVisibleToUser) {
		super.L0(isVisibleToUser);
		// userVisible is recorded here because s0 reads it as well.
		userVisible = isVisibleToUser;
		if (activePlayer != null && isVisibleToUser && !playbackStarted)
			activePlayer.b(true);
		else if (activePlayer != null && !isVisibleToUser)
			activePlayer.b(false);
	}

	@Override
	public final void s0() {
		a0_2 = true;
		// Passes true only when visible, playbackStarted is false and the back stack count is
		// zero.
		if (activePlayer != null && userVisible && !playbackStarted && J().D().getBackStackEntryCount() == 0) {
			activePlayer.b(true);
		}
	}

	@Override
	public final void v0() {
		a0_2 = true;
		if (activePlayer != null)
			activePlayer.b(false);
	}

	@Override
	public final void m0() {
		a0_2 = true;
		if (activePlayer != null) activePlayer.L();
	}

	@Override
	public final void n0() {
		a0_2 = true;
		if (player == null) {
			return;
		}
		// Afterwards playbackStarted equals player.k(), and activePlayer.b always gets the
		// opposite value.
		if (player.k()) {
			playbackStarted = true;
			activePlayer.b(false);
		} else {
			playbackStarted = false;
			activePlayer.b(true);
		}
	}

	@Override
	public final void o0() {
		a0_2 = true;
		// Same rule as n0, but without the null check on player.
		if (player.k()) {
			playbackStarted = true;
			activePlayer.b(false);
		} else {
			playbackStarted = false;
			activePlayer.b(true);
		}
	}

	@Override
	public final void r0() {
		a0_2 = true;
		if (activePlayer != null) {
			activePlayer.b(false);
		}
	}

	@Override
	public final void A(int i) {
	}

	@Override
	public final void B(boolean z, int i) {
	}

	@Override
	public final void C(w0_2 mediaItem, int reason) {
	}

	@Override
	public final void D() {
	}

	@Override
	public final void E(boolean z) {
	}

	@Override
	public final void L() {
	}

	@Override
	public final void P(boolean z) {
	}

	@Override
	public final void c() {
	}

	@Override
	public final void f() {
	}

	@Override
	public final void h(int i) {
	}

	@Override
	public final void onRepeatModeChanged(int repeatMode) {
	}

	@Override
	public final void p(boolean playWhenReady, int state) {
		// 2: buffering, 3: ready
		if (state == 2)
			progressBar.setVisibility(View.VISIBLE);
		else if (state == 3)
			progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void q(p5.n error) {
	}

	@Override
	public final void s(int i) {
	}

	@Override
	public final void t(u1_2 timeline, int reason) {
	}

	@Override
	public final void u(List list) {
	}

	@Override
	public final void v(h1_2 playbackParameters) {
	}

	@Override
	public final void w(j1.b_2 commands) {
	}

	@Override
	public final void x(boolean z) {
	}

	@Override
	public final void y(h0_2 trackGroups, c7.k_2 trackSelections) {
	}

	@Override
	public final View l0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragmenthome, container, false);
		context = N();
		progressBar = (ProgressBar) rootView.findViewById(R.id.p_bar);
		followingButton = (TextView) rootView.findViewById(R.id.following_btn);
		relatedButton = (TextView) rootView.findViewById(R.id.related_btn);
		followingButton.setOnClickListener(this);
		relatedButton.setOnClickListener(this);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recylerview);

		layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(false);
		androidx.recyclerview.widget.x_2 helper = new androidx.recyclerview.widget.x_2();
		helper.a(recyclerView);
		recyclerView.g(new RecyclerView.q_2() {
			@Override
			public final void b(RecyclerView rv, int dx, int dy) {
				// The index assumes every item is exactly as tall as the RecyclerView. Example:
				// height 1920 and offset 3900 gives 2. Integer division keeps the old index until
				// a full page has scrolled.
				int verticalPosition = rv.computeVerticalScrollOffset() / rv.getHeight();
				// Everything below runs once per page change, not on every scroll pixel.
				if (verticalPosition != currentPosition) {
					currentPosition = verticalPosition;
					if (activePlayer != null) {
						// The old player is detached from this listener and passed to L() before a
						// new one replaces it.
						activePlayer.g(HomeFeedFragment.this);
						activePlayer.L();
					}

					int currentIndex = currentPosition;
					FeedItem item = videos.get(currentIndex);

					// The next item's URL also goes through the proxy. Its return value is unused;
					// only the current item is played.
					if (currentIndex + 1 < videos.size())
						MyApplication.createVideoCacheProxy(context).c(videos.get(currentPosition + 1).video_url);

					final String proxyUrl = MyApplication.createVideoCacheProxy(context).c(item.video_url);

					c7.f_2 trackSelector = new c7.f_2();
					// buffer durations: min 1024, max 1024, playback 500, after rebuffer 1024
					p5.k_2.a(500, 0, "bufferForPlaybackMs", "0");
					p5.k_2.a(1024, 0, "bufferForPlaybackAfterRebufferMs", "0");
					p5.k_2.a(1024, 500, "minBufferMs", "bufferForPlaybackMs");
					p5.k_2.a(1024, 1024, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
					p5.k_2.a(1024, 1024, "maxBufferMs", "minBufferMs");
					p5.k_2 loadControl = new p5.k_2(new f7.l_2(), 1024, 1024, 500, 1024);
					p5.m_2 renderersFactory = new p5.m_2(context);
					Looper looper = g7.a0.n();
					p0_2 analyticsCollector = new p0_2();
					f7.n bandwidthMeter = f7.n.j(context);
					p6.f_2 mediaSourceFactory = new p6.f_2(new f7.p(context, null), new v5.f_2());
					HomeFeedFragment.player = new r1(context, renderersFactory, trackSelector, mediaSourceFactory,
							loadControl, bandwidthMeter, analyticsCollector, looper);

					String userAgent = context.getResources()
							.getString(R.string.app_name);
					String version;
					try {
						String packageName = context.getPackageName();
						version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
					} catch (PackageManager.NameNotFoundException e) {
						// If the package lookup fails, the version falls back to "?".
						version = "?";
					}
					// Example result: "AppName/1.0 (Linux;Android 11) ExoPlayerLib/2.13.3".
					userAgent = userAgent + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE +
							") " + "ExoPlayerLib/2.13.3";

					f7.p dataSourceFactory = new f7.p(context, userAgent);
					v5.f_2 extractorsFactory = new v5.f_2();
					f7.r_2 loadErrorPolicy = new f7.r_2();
					Uri uri = Uri.parse(proxyUrl);
					Collections.emptyList();
					Collections.emptyMap();
					List streamKeys = Collections.emptyList();
					List subtitles = Collections.emptyList();
					String mediaId;
					w0_2.f_2 playbackProperties;
					if (uri != null) {
						playbackProperties = new w0_2.f_2(uri, streamKeys, null, subtitles, null);
						mediaId = uri.toString();
					} else {
						mediaId = null;
						playbackProperties = null;
					}
					Objects.requireNonNull(mediaId);
					w0_2 mediaItem = new w0_2(mediaId, new w0_2.c_2(), playbackProperties,
							new w0_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
									-3.4028235E38F, -3.4028235E38F),
							new x0_2());
					Objects.requireNonNull(mediaItem.b);
					w0_2.f_2 properties = mediaItem.b;
					Object tag = properties.h != null ? properties.h : null;
					// 1024 * 1024 = 1048576.
					p6.g_2 mediaSource = new p6.g_2(properties.a, dataSourceFactory,
							extractorsFactory, loadErrorPolicy,
							1024 * 1024, tag);

					Log.d(AppConstants.tag, item.video_url);
					Log.d(AppConstants.tag, proxyUrl);

					// replace the playlist with the single media source
					player.V();
					List mediaSources = Collections.singletonList(mediaSource);
					player.V();
					Objects.requireNonNull(player.j);
					l0_2 playerImpl = player.c;
					playerImpl.H();
					playerImpl.E();
					playerImpl.s++;
					// Any existing entries are removed first, so the list holds only this single
					// source.
					if (!playerImpl.j.isEmpty()) {
						playerImpl.M(playerImpl.j.size());
					}
					ArrayList holders = new ArrayList<>();
					for (int index = 0; index < mediaSources.size(); index++) {
						e1_2.c_2 holder = new e1_2.c_2((p6.p) mediaSources.get(index), playerImpl.k);
						holders.add(holder);
						playerImpl.j.add(index, new l0_2.a_2(holder.b, holder.a.n));
					}
					p6.e0_2 shuffleOrder = playerImpl.w = playerImpl.w.d(holders.size());
					l1_2 timeline = new l1_2(playerImpl.j, shuffleOrder);
					if (!timeline.q() && timeline.e <= 0) {
						throw new t0_2();
					}
					g1_2 playbackInfo = playerImpl.K(playerImpl.x, timeline,
							playerImpl.I(timeline, 0, -9223372036854775807L));
					int playbackState = playbackInfo.d;
					// State 1 is kept. Otherwise the state becomes 2 when the timeline is
					// non-empty with e > 0, and 4 when it is not.
					if (playbackState != 1) {
						if (!timeline.q() && timeline.e > 0) {
							playbackState = 2;
						} else {
							playbackState = 4;
						}
					}
					g1_2 newPlaybackInfo = playbackInfo.g(playbackState);
					o0_2 internalPlayer = playerImpl.g;
					long startPosition = p5.g_2.a(-9223372036854775807L);
					internalPlayer.D.c(17, new o0_2.a_2(holders, playerImpl.w, 0, startPosition, null)).sendToTarget();
					playerImpl.O(newPlaybackInfo, false, 4, 0, 1, false);
					player.prepare();

					player.V();
					player.c.setRepeatMode(2);
					Objects.requireNonNull(player);
					player.c.r(HomeFeedFragment.this);
					// The row for currentIndex must already be laid out for this lookup to return
					// its view.
					View view = layoutManager.s(currentIndex);
					PlayerView playerView = (PlayerView) view.findViewById(R.id.playerview);
					playerView.setPlayer(player);
					// The previous value of playbackStarted is used before it is set to true. The
					// first item in a process gets false, later items get true.
					player.b(playbackStarted);
					playbackStarted = true;
					activePlayer = player;
					RelativeLayout mainLayout = (RelativeLayout) view.findViewById(R.id.mainlayout);

					playerView.setOnTouchListener(new VideoTouchListener(HomeFeedFragment.this, item,
							mainLayout, currentIndex));

					int hashtagColor = context.getResources().getColor(R.color.bluecolor);
					HashtagClickListener hashtagClickListener = new HashtagClickListener(HomeFeedFragment.this);
					wc.b_2 mTextHashTagHelper = new wc.b_2(hashtagColor, hashtagClickListener);
					TextView desc_txt = (TextView) view.findViewById(R.id.desc_txt);
					// A fresh helper is built on each page change, so b is still null here and
					// this check does not fire.
					if (mTextHashTagHelper.b != null) {
						throw new RuntimeException("TextView is not null. You need to create a unique HashTagHelper for every TextView");
					}
					mTextHashTagHelper.b = desc_txt;
					desc_txt.addTextChangedListener(mTextHashTagHelper.e);
					TextView textView = mTextHashTagHelper.b;
					// The text is reset as spannable before hashtag spans are applied to it.
					textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);

					if (mTextHashTagHelper.d != null) {
						mTextHashTagHelper.b.setMovementMethod(LinkMovementMethod.getInstance());
						mTextHashTagHelper.b.setHighlightColor(Color.TRANSPARENT);
					}
					mTextHashTagHelper.a(mTextHashTagHelper.b.getText());

					LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.sound_image_layout);
					Animation _rotationAnimationc = AnimationUtils.loadAnimation(context, R.anim.d_clockwise_rotation);
					imageLayout.startAnimation(_rotationAnimationc);

					// A view is reported only for logged-in users. A missing u_id is sent as "0".
					if (AppConstants.sharedPreferences.getBoolean("is_login", false)) {
						androidx.fragment.app.p activity = HomeFeedFragment.this.J();
						String video_id = item.video_id;
						JSONObject parameters = new JSONObject();
						try {
							parameters.put("fb_id", AppConstants.sharedPreferences.getString("u_id", "0"));
							parameters.put("id", video_id);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						ApiClient.sendRequest(activity, AppConstants.videoViewUrl, parameters, null);
					}

					// Sequence 1, 2, 3, 4, 5, 6, 0, 1, …
					playCounter++;
					if (playCounter > 6) {
						playCounter = 0;
					}
				}
			}

			@Override
			public final void a(RecyclerView recyclerView, int newState) {

			}
		});

		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
		// spinner offset: no scaling, from 0 to 200
		swipeRefresh.P = false;
		swipeRefresh.V = 0;
		swipeRefresh.W = 200;
		swipeRefresh.j0 = true;
		// Called after the offset fields are assigned.
		swipeRefresh.g();
		swipeRefresh.z = false;
		swipeRefresh.setColorSchemeResources(R.color.white);
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.h_2() {
			@Override
			public final void a() {
				loadVideos();
			}
		});

		loadVideos();

		return rootView;
	}

	public final void loadVideos() {
		// Resetting to -1 makes the next scroll callback rebuild the player, even for item 0.
		currentPosition = -1;
		JSONObject parameters = new JSONObject();
		try {
			parameters.put("fb_id", AppConstants.sharedPreferences.getString("u_id", String.valueOf(0)));
			parameters.put("token", TiktikStatusActivity.token);
			parameters.put("type", tabType);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ApiClient.sendRequest(context, AppConstants.videosUrl, parameters, new ApiCallback() {
			@Override
			public final void onResponse(String response) {
				// Called on every response, which also ends the refresh started in onClick.
				swipeRefresh.setRefreshing(false);
				// videos is replaced even when the response is an error or empty. In those cases
				// it stays an empty list.
				videos = new ArrayList<>();
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (jsonObject.optString("code").equals("200")) {
						JSONArray msgArray = jsonObject.getJSONArray("msg");
						ArrayList<FeedItem> feed = new ArrayList<>();

						for (int j = 0; j < msgArray.length(); j++) {
							JSONObject object = msgArray.optJSONObject(j);
							FeedItem feedItem = new FeedItem();
							feedItem.fb_id = object.optString("fb_id");

							JSONObject user_info = object.optJSONObject("user_info");
							feedItem.username = user_info.optString("username");
							// Missing names default to the app name and "User". A missing
							// profile_pic becomes the literal string "null".
							feedItem.first_name = user_info.optString("first_name", context.getResources().getString(R.string.app_name));
							feedItem.last_name = user_info.optString("last_name", "User");
							feedItem.profile_pic = user_info.optString("profile_pic", "null");
							feedItem.verified = user_info.optString("verified");

							JSONObject sound = object.optJSONObject("sound");
							feedItem.sound_id = sound.optString("id");
							feedItem.sound_name = sound.optString("sound_name");
							feedItem.sound_pic = sound.optString("thum");

							JSONObject audio_path = sound.optJSONObject("audio_path");
							feedItem.sound_url_mp3 = audio_path.optString("mp3");
							feedItem.sound_url_acc = audio_path.optString("acc");

							JSONObject count = object.optJSONObject("count");
							feedItem.like_count = count.optString("like_count");
							feedItem.video_comment_count = count.optString("video_comment_count");

							feedItem.video_id = object.optString("id");
							feedItem.liked = object.optString("liked");
							feedItem.video_url = object.optString("video");
							feedItem.video_description = object.optString("description");
							feedItem.thum = object.optString("thum");
							feedItem.created_date = object.optString("created");
							feed.add(feedItem);
						}

						// An empty result flips tabType and the button colours but does not
						// reload. The next refresh then queries the other tab.
						if (!feed.isEmpty()) {
							videos.addAll(feed);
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
		feedAdapter = new FeedAdapter(context, videos, new FeedAdapter.FeedActionCallback() {
			@Override
			public final void onAction(FeedItem item, View view) {
				int buttonId = view.getId();

				if (buttonId == R.id.shared_layout) {
					downloadVideo(item);
				}
			}
		});
		// enable stable IDs
		if (feedAdapter.a.a()) {
			// Stable IDs may only change before any observer is registered. This adapter is new
			// and not yet attached, so the flag is set before setAdapter.
			throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
		}
		feedAdapter.b = true;
		recyclerView.setAdapter(feedAdapter);
	}

	public final void downloadVideo(FeedItem item) {
		DownloadDialogHolder.dialog = new Dialog(context);
		DownloadDialogHolder.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		DownloadDialogHolder.dialog.setContentView(R.layout.item_determinantprogress_layout);

		DownloadDialogHolder.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The dialog can be closed neither by touching outside nor by the back key.
		DownloadDialogHolder.dialog.setCanceledOnTouchOutside(false);
		DownloadDialogHolder.dialog.setCancelable(false);

		DownloadDialogHolder.dialog.show();
		J().getApplicationContext();

		// downloader configuration
		q4.a_2 httpClient = new q4.a_2();
		r4.a_2 config = r4.a_2.f;
		config.a = 20000;
		config.b = 20000;
		config.c = "PRDownloader";
		config.d = httpClient;
		config.e = new x.d_2();
		r4.b_2.a();

		t4.a_2 request = new t4.a_2(new t4.d_2(item.video_url, AppConstants.downloadDirectory,
				item.video_id + ".mp4"));
		request.m = new DownloadStartListener();
		request.n = new DownloadPauseListener();
		request.k = new DownloadCancelListener();
		request.l = new m4.a_2() {
		};

		// request id: hash of the hex MD5 of url/directory/file name
		String path = request.a + File.separator + request.b + File.separator + request.c;
		byte[] digest;
		try {
			digest = MessageDigest.getInstance("MD5").digest(path.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("NoSuchAlgorithmException", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("UnsupportedEncodingException", e);
		}
		// Each byte becomes two hex digits, padded with a leading zero (0x0a gives "0a"). A
		// 16-byte MD5 yields 32 characters.
		StringBuilder hex = new StringBuilder(digest.length * 2);
		for (byte value : digest) {
			int unsigned = value & 0xff;
			if (unsigned < 16) {
				hex.append("0");
			}
			hex.append(Integer.toHexString(unsigned));
		}
		// The same URL, directory and file name always produce the same id, so the put below
		// replaces any earlier request with that key.
		request.o = hex.toString().hashCode();

		// enqueue and submit the download
		r4.b_2 queue = r4.b_2.a();
		queue.a.put(request.o, request);
		request.p = 1;
		// d takes the next value of a counter shared by all requests in the queue.
		request.d = queue.b.incrementAndGet();
		request.e = n4.a_2.a().a.a.submit(new r4.c_2(request));
	}

	@Override
	public final void onClick(View view) {
		int viewId = view.getId();

		if (viewId == R.id.following_btn) {
			tabType = "following";
			// The spinner is shown before loading; the response handler clears it.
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
