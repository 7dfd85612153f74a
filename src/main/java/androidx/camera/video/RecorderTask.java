/*
 * Packs six deferred calls into one Runnable, each chosen by variant and given the stored target
 * and argument. They route a recording event to Recorder.RecordingRecord.s0, a session builder to
 * VideoCapture$2.a, a Surface to VideoEncoderSession.c, a source state to Recorder.g and a
 * deferrable surface to VideoCapture.c. Casts happen only when run executes.
 */
package androidx.camera.video;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.concurrent.Executor;

public final class RecorderTask implements Runnable {
    // Selects which wrapped call this instance performs.
    public final int variant;
    public final Object target;
    public final Object argument;

    public RecorderTask(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // Variants above 4 or below 0 all reach the VideoCapture.c branch.
        switch (this.variant) {
            case 0:
                Recorder.RecordingRecord.s0((Recorder.RecordingRecord) this.target, (VideoRecordEvent) this.argument);
                return;
            case 1:
                VideoCapture$2.a((VideoCapture$2) this.target, (SessionConfig.Builder) this.argument);
                return;
            case 2:
                VideoEncoderSession.c((VideoEncoderSession) this.target, (Surface) this.argument);
                return;
            case 3:
                // Roles swap here: the Runnable is the stored argument and the Executor the stored
                // target, passed to Recorder.c in that order.
                Recorder.c((Runnable) this.argument, (Executor) this.target);
                return;
            case 4:
                Recorder.g((Recorder) this.target, (VideoOutput.SourceState) this.argument);
                return;
            default:
                VideoCapture.c((VideoCapture) this.target, (DeferrableSurface) this.argument);
                return;
        }
    }
}
