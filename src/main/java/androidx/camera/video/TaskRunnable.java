/*
 * Defers a call taking three operands inside a Runnable, chosen by variant. Variant 0 passes a
 * SurfaceRequest and a Timebase to Recorder.SetupVideoTask.a with the task as target, and variant
 * 1 passes the same pair to Recorder.e with a Recorder. Any other value passes a
 * SessionConfig.Builder and a CameraCaptureCallback to VideoCapture.e with an AtomicBoolean
 * target.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
    // Selects which wrapped call this instance performs.
    public final int variant;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Variant is the last parameter, after the three operands.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.target = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                Recorder.SetupVideoTask.a((Recorder.SetupVideoTask) this.target, (SurfaceRequest) this.firstArg, (Timebase) this.secondArg);
                return;
            case 1:
                Recorder.e((Recorder) this.target, (SurfaceRequest) this.firstArg, (Timebase) this.secondArg);
                return;
            default:
                // The AtomicBoolean target is passed first, ahead of the builder and callback.
                VideoCapture.e((AtomicBoolean) this.target, (SessionConfig.Builder) this.firstArg, (CameraCaptureCallback) this.secondArg);
                return;
        }
    }
}
