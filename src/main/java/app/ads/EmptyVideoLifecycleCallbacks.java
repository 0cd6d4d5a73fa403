/*
 * Gives a VideoController a callbacks object whose video-end event is ignored; other events keep
 * what VideoLifecycleCallbacks itself does.
 */
package app.ads;
import com.google.android.gms.ads.VideoController;

/**
 * The single override is empty, so calls to it do nothing.
 */
public final class EmptyVideoLifecycleCallbacks extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }
}
