/*
 * Wraps a VideoEncoderSession as a CallbackToFutureAdapter.Resolver. On attach, variant 0 passes
 * the session and completer to VideoEncoderSession.d, and every other value to
 * VideoEncoderSession.f, returning whatever that call returns.
 */
package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class EncoderCompleterResolver implements CallbackToFutureAdapter.Resolver {
    // Selects which wrapped call this instance performs.
    public final int variant;
    public final VideoEncoderSession session;

    /**
     * Session comes first and variant second in the parameters.
     */
    public EncoderCompleterResolver(VideoEncoderSession videoEncoderSession, int i) {
        this.variant = i;
        this.session = videoEncoderSession;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.variant) {
            case 0:
                return VideoEncoderSession.d(this.session, completer);
            default:
                return VideoEncoderSession.f(this.session, completer);
        }
    }
}
