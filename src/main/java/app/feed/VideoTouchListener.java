/*
 * Turns touches on one feed video into gestures: every event goes to a GestureDetector, and the
 * listener consumes it. A single tap toggles playback through HomeFeedFragment's static player
 * fields. For a logged-in user, a double tap shows a short-lived icon at the tap point and flips
 * the item's liked flag and count. It then reinserts the item into the fragment's video list,
 * refreshes the adapter and posts the like or unlike to the server. A leftward fling on the user's
 * own video selects tab 4 of MainMenuFragment's static tab strip, and a long press offers to save
 * the video.
 */
package app.feed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.common.ApiClient;
import app.common.AppConstants;
import app.common.DownloadDialogHolder;
import app.common.ResponseCallback;
import app.data.FeedItem;
import app.network.ResponseListener;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;


import org.json.JSONException;
import org.json.JSONObject;

public final class VideoTouchListener implements View.OnTouchListener {
    public final HomeFeedFragment fragment;
    public final FeedItem feedItem;
    public final RelativeLayout container;
    /**
     * Index of feedItem in fragment.videos when the listener was made; the double tap writes the
     * item back at this index.
     */
    public final int position;
    public GestureDetector gestureDetector;

    public VideoTouchListener(HomeFeedFragment fragment, FeedItem feedItem, RelativeLayout container, int position) {
        this.fragment = fragment;
        this.feedItem = feedItem;
        this.container = container;
        this.position = position;
        // The detector is built once here with the fragment's context, and every gesture callback
        // below reads the final fields set by this constructor.
        this.gestureDetector = new GestureDetector(fragment.context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final boolean onDoubleTap(MotionEvent motionEvent) {
                // When getPlayWhenReady() is false, a double tap first runs the same branch as a single
                // tap, and only then handles the like.
                if (!HomeFeedFragment.player.getPlayWhenReady()) {
                    HomeFeedFragment.playbackStarted = false;
                    HomeFeedFragment.activePlayer.setPlayWhenReady(true);
                }
                if (AppConstants.prefs.getBoolean("is_login", false)) {
                    ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    ImageView imageView = new ImageView(fragment.requireActivity());
                    // Offsets the icon 100 px up and left of the touch, e.g. a tap at (300, 500)
                    // gives margins (200, 400); a tap nearer than 100 px to the left or top edge
                    // gives a negative margin.
                    layoutParams.setMargins(((int) motionEvent.getX()) - 100, ((int) motionEvent.getY()) - 100, 0, 0);
                    imageView.setLayoutParams(layoutParams);
                    if (feedItem.liked.equals("1")) {
                        imageView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.icon_128));
                    } else {
                        imageView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.icon_128));
                    }
                    container.addView(imageView);
                    // The icon shows for a second, then goes, so taps do not stack icons up.
                    container.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            container.removeView(imageView);
                        }
                    }, 1000);
                    // "1" sends a like and "0" an unlike; like_count must hold a decimal integer
                    // or Integer.parseInt throws NumberFormatException. Example: liked "1" with
                    // like_count "12" becomes liked "0", like_count "11" and action "0".
                    String action = "1";
                    if (feedItem.liked.equals("1")) {
                        StringBuilder countBuilder = new StringBuilder("");
                        countBuilder.append(Integer.parseInt(feedItem.like_count) - 1);
                        feedItem.like_count = countBuilder.toString();
                        action = "0";
                    } else {
                        StringBuilder countBuilder = new StringBuilder("");
                        countBuilder.append(Integer.parseInt(feedItem.like_count) + 1);
                        feedItem.like_count = countBuilder.toString();
                    }
                    // The item is removed and put back at the same position, so the order is kept.
                    // This needs the position given to the constructor to still match the item's
                    // place in videos.
                    fragment.videos.remove(position);
                    feedItem.liked = action;
                    fragment.videos.add(position, feedItem);
                    // notifyDataSetChanged redraws every row, not just the changed one.
                    fragment.feedAdapter.notifyDataSetChanged();
                    FragmentActivity activity = fragment.requireActivity();
                    String videoId = feedItem.video_id;
                    ResponseListener listener = new ResponseListener();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The user id comes from the u_id preference, falling back to "0" when
                        // unset.
                        jsonObject.put("fb_id", AppConstants.prefs.getString("u_id", "0"));
                        jsonObject.put("video_id", videoId);
                        jsonObject.put("action", action);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The list is already updated before the request is sent, so the shown like
                    // state and count do not wait on the server reply.
                    ApiClient.sendRequest(activity, AppConstants.apiUrl, jsonObject, new ResponseCallback(listener));
                } else {
                    Toast.makeText(VideoTouchListener.this.fragment.context, "Please Login into app", Toast.LENGTH_SHORT).show();
                }
                // SimpleOnGestureListener's default returns false, so this returns false whichever
                // branch ran.
                return super.onDoubleTap(motionEvent);
            }

            @Override
            public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                super.onFling(e1, e2, velocityX, velocityY);
                // deltaX is positive when the finger moves left: a fling from x 600 to 300 gives
                // 300 and is handled. One from 300 to 600 gives -300 and is ignored, as is any
                // move of 100 px or less or 1000 px or more.
                float deltaX = e1.getX() - e2.getX();
                float distance = Math.abs(deltaX);
                if (distance > 100.0f && distance < 1000.0f && deltaX > 0.0f) {
                    // Own video is judged by comparing the u_id preference with the item's fb_id,
                    // and then tab 4 is selected when the strip has one.
                    if (AppConstants.prefs.getString("u_id", "0").equals(feedItem.fb_id)) {
                        if (MainMenuFragment.tabLayout.getTabAt(4) != null) MainMenuFragment.tabLayout.getTabAt(4).select();
                    } else {
                        fragment.requireActivity().getSupportFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        // The bundle carries the owner's id, the first and last names joined by
                        // one space, and the picture.
                        bundle.putString("user_id", feedItem.fb_id);
                        bundle.putString("user_name", feedItem.first_name + " " + feedItem.last_name);
                        bundle.putString("user_pic", feedItem.profile_pic);
                    }
                }
                return true;
            }

            @Override
            public final void onLongPress(MotionEvent motionEvent) {
                super.onLongPress(motionEvent);
                // Choices are matched by their label text below, so the labels here and the checks
                // in onClick must stay identical.
                CharSequence[] options = {"Save Video", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                // A null title leaves the dialog showing just the two choices.
                builder.setTitle(null);
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (options[which].equals("Save Video")) {
                            // The download runs only when checkPermission returns true; otherwise
                            // this tap does nothing more.
                            if (DownloadDialogHolder.checkPermission(fragment.requireActivity())) {
                                fragment.downloadVideo(feedItem);
                            }
                        } else if (options[which].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.create().show();
            }

            @Override
            public final boolean onSingleTapUp(MotionEvent motionEvent) {
                // GestureDetector also calls this for the first tap of a double tap, so a double
                // tap toggles playback here before onDoubleTap runs.
                super.onSingleTapUp(motionEvent);
                // After this, playbackStarted equals getPlayWhenReady(), and activePlayer receives the
                // opposite value.
                if (!HomeFeedFragment.player.getPlayWhenReady()) {
                    HomeFeedFragment.playbackStarted = false;
                    HomeFeedFragment.activePlayer.setPlayWhenReady(true);
                } else {
                    HomeFeedFragment.playbackStarted = true;
                    HomeFeedFragment.activePlayer.setPlayWhenReady(false);
                }
                return true;
            }
        });
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector's own result is ignored and true is returned, so the view's own touch
        // handling does not receive these events.
        this.gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
