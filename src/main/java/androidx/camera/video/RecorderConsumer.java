/*
 * Adapts two calls to a Consumer, chosen by variant. Variant 0 reads the accepted value as a Uri
 * and passes it with a MediaStoreOutputOptions target and a Context argument to
 * Recorder.RecordingRecord.q0. Any other value reads it as a Throwable and passes it to Recorder.l
 * with a Recorder target and a completer argument.
 */
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

public final class RecorderConsumer implements Consumer {
    // Selects which wrapped call this instance performs.
    public final int variant;
    public final Object target;
    public final Object argument;

    public RecorderConsumer(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                Uri uri = (Uri) obj;
                Recorder.RecordingRecord.q0((MediaStoreOutputOptions) this.target, (Context) this.argument, uri);
                return;
            default:
                Throwable error = (Throwable) obj;
                // The completer comes from the stored argument, and the error from the accepted
                // value.
                Recorder.l((Recorder) this.target, (CallbackToFutureAdapter.Completer) this.argument, error);
                return;
        }
    }
}
