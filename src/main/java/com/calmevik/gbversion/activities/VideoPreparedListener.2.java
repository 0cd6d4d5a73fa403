package com.calmevik.gbversion.activities;

import android.media.MediaPlayer;

/**
 * Empty: the player being prepared triggers no extra action here.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
    }
}
