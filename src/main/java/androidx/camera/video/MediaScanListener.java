/*
 * Forwards each media-scanner completion, with its path and Uri unchanged, to
 * Recorder.RecordingRecord.f.
 */
package androidx.camera.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Recorder.RecordingRecord.f(path, uri);
    }
}
