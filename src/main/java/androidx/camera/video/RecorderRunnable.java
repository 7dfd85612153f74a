/*
 * Runs one of two static Recorder operations on a stored Recorder and RecordingRecord pair:
 * variant 0 calls Recorder.d and any other value calls Recorder.b, both with the recorder first.
 */
package androidx.camera.video;

public final class RecorderRunnable implements Runnable {
    // Selects which wrapped call this instance performs.
    public final int variant;
    public final Recorder recorder;
    public final Recorder.RecordingRecord recordingRecord;

    /**
     * Variant is the last parameter here.
     */
    public RecorderRunnable(Recorder recorder, Recorder.RecordingRecord recordingRecord, int i) {
        this.variant = i;
        this.recorder = recorder;
        this.recordingRecord = recordingRecord;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                Recorder.d(this.recorder, this.recordingRecord);
                return;
            default:
                Recorder.b(this.recorder, this.recordingRecord);
                return;
        }
    }
}
