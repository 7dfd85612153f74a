/*
 * Lets one Resolver class stand for three completer-based calls, picked by variant. Variants 0 and
 * 1 pass the Recorder target, the completer and a RecordingRecord argument to Recorder.o and
 * Recorder.f. Any other value passes the VideoCapture target, a SessionConfig.Builder argument and
 * the completer to VideoCapture.f.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {
    // Selects which wrapped call this instance performs.
    public final int variant;
    /**
     * Typed only by the branch that reads it, so a mismatch surfaces as ClassCastException at
     * attach time.
     */
    public final Object target;
    public final Object argument;

    public CompleterResolver(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.variant) {
            case 0:
                return Recorder.o((Recorder) this.target, completer, (Recorder.RecordingRecord) this.argument);
            case 1:
                return Recorder.f((Recorder) this.target, completer, (Recorder.RecordingRecord) this.argument);
            default:
                // Here the completer is passed last, after the builder.
                return VideoCapture.f((VideoCapture) this.target, (SessionConfig.Builder) this.argument, completer);
        }
    }
}
