/*
 * Completion callback for video playback that takes no action when a video ends.
 */
package com.calmevik.gbversion.activities;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer player) {

    }

}
