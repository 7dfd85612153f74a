/*
 * Adapts an existing ListenableFuture to CallbackToFutureAdapter with a timeout. The future,
 * scheduled executor and millisecond timeout are stored at construction and handed with the
 * completer to Futures.d only when the adapter attaches, and that call's result is returned.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;

public final class TimeoutResolver implements CallbackToFutureAdapter.Resolver {
    public final ListenableFuture future;
    public final ScheduledExecutorService executor;
    public final long timeoutMillis;

    /**
     * The parameter order is timeout, executor, future, the reverse of the field order.
     */
    public TimeoutResolver(long timeoutMillis, ScheduledExecutorService scheduledExecutorService, ListenableFuture listenableFuture) {
        this.future = listenableFuture;
        this.executor = scheduledExecutorService;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.d(this.future, this.executor, this.timeoutMillis, completer);
    }
}
