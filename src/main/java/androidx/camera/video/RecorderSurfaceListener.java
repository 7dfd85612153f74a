/*
 * Lets one object act as both an encoder surface input's update listener and a SurfaceRequest's
 * transformation-info listener. A new Surface goes to Recorder.setLatestSurface, and
 * transformation info goes to Recorder.m, both on the same stored Recorder.
 */
package androidx.camera.video;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.internal.encoder.Encoder;

public final class RecorderSurfaceListener implements SurfaceRequest.TransformationInfoListener, Encoder.SurfaceInput.OnSurfaceUpdateListener {
    public final Recorder recorder;

    public RecorderSurfaceListener(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onSurfaceUpdate(Surface surface) {
        this.recorder.setLatestSurface(surface);
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        Recorder.m(this.recorder, transformationInfo);
    }
}
