/*
 * Ad-free variant of the image viewer. It uses the same layout and the same "PathVideo" extra,
 * loaded by Glide. Sharing sends plain text only, and back simply finishes the activity.
 */
package com.calmevik.gbversion.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

public class ShowImageActivityNew extends AppCompatActivity {
    public ImageView imageView, shareButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image2);

        imageView = findViewById(R.id.showimg);
        shareButton = findViewById(R.id.share);

        Intent intent = getIntent();
        String path = intent.getStringExtra("PathVideo");
        Glide.with(this).load(path)
                .into(imageView);

        // The back icon is not kept in a field and only forwards to onBackPressed.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // With a text type and no EXTRA_STREAM, no file is attached to the share.
                intent.setType("text/plain");
                // The image is remote, so its URL is shared as text after the app link.
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.play_more_app) + getPackageName() + "\n" + path);
                startActivity(Intent.createChooser(intent, "Share to"));
            }
        });
    }

    /**
     * Back finishes directly, with no ad or click-counter logic.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

}
