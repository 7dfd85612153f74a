/*
 * A Consumer with no stored state whose variant decides how the accepted value is read. Variant 0
 * passes it as a Uri to Recorder.RecordingRecord.Z, and any other value passes it as a
 * VideoSpec.Builder to Recorder.n.
 */
package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

public final class RecordingUriConsumer implements Consumer {
    // Selects which wrapped call this instance performs.
    public final int variant;

    public RecordingUriConsumer(int i) {
        this.variant = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                Recorder.RecordingRecord.Z((Uri) obj);
                return;
            default:
                Recorder.n((VideoSpec.Builder) obj);
                return;
        }
    }
}
