/*
 * Prepared callback for video playback that takes no action once a video is ready.
 */
package com.calmevik.gbversion.activities;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer player) {
    }
}
