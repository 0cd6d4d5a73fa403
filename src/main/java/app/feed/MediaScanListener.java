/*
 * Receives the media scanner's completion callback for a saved video and takes no visible action.
 */
package app.feed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	@Override
	public final void onScanCompleted(String path, Uri uri) {
		Objects.toString(uri);
	}
}
