/*
 * Plays a video whose location arrives in the "PathVideo" intent extra, using a VideoView with
 * standard MediaController controls. Both the back icon and the back key simply finish the
 * activity.
 */
package com.calmevik.gbversion.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

public class VideoPlayerActivity1 extends AppCompatActivity {

    public FrameLayout nativeLayout;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video_player2);
        nativeLayout = findViewById(R.id.nativelay);
        VideoView videoView = findViewById(R.id.videoView);
        String pathVideo = getIntent().getStringExtra("PathVideo");
        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        try {
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            // A missing extra makes Uri.parse throw, and the catch only prints the stack trace,
            // leaving the screen without a video.
            Uri uri = Uri.parse(pathVideo);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(uri);
            videoView.start();

            // Both listeners are attached after start and do nothing when the video is prepared or
            // completes.
            videoView.setOnPreparedListener(new VideoPreparedListener());
            videoView.setOnCompletionListener(new VideoCompletionListener());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
    }


}
