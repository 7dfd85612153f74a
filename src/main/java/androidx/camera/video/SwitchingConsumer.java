/*
 * Pairs a stored target with each accepted value for five calls, chosen by variant. Variants 0, 1
 * and 3 take a Uri and pass it with a MediaStoreOutputOptions, a ParcelFileDescriptor or a
 * Recorder target. Variant 2 passes a SurfaceRequest.Result to VideoEncoderSession.b, and any
 * other value passes a VideoSpec.Builder to Recorder.Builder.a with a QualitySelector target.
 */
package androidx.camera.video;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class SwitchingConsumer implements Consumer {
    // Selects which wrapped call this instance performs.
    public final int variant;
    public final Object target;

    /**
     * Target comes first and variant second in the parameters.
     */
    public SwitchingConsumer(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                Recorder.RecordingRecord.r0((MediaStoreOutputOptions) this.target, (Uri) obj);
                return;
            case 1:
                Recorder.RecordingRecord.u0((ParcelFileDescriptor) this.target, (Uri) obj);
                return;
            case 2:
                VideoEncoderSession.b((VideoEncoderSession) this.target, (SurfaceRequest.Result) obj);
                return;
            case 3:
                Recorder.a((Recorder) this.target, (Uri) obj);
                return;
            default:
                Recorder.Builder.a((QualitySelector) this.target, (VideoSpec.Builder) obj);
                return;
        }
    }
}
