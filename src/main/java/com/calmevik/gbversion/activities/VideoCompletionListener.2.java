package com.calmevik.gbversion.activities;

import android.media.MediaPlayer;

/**
 * Empty: reaching the end of playback triggers no extra action here.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
