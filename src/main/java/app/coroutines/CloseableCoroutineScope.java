package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * CoroutineScope wrapping an existing CoroutineContext.
 * Implements AutoCloseable to cancel the context on close.
 */
public final class CloseableCoroutineScope implements AutoCloseable, CoroutineScope {

    private final CoroutineContext coroutineContext;

    public CloseableCoroutineScope(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    /**
     * Closes this scope by cancelling its coroutine context.
     */
    @Override
    public void close() {
        // Cancels the Job held in the context, with no cause. If the context has no Job, this does
        // nothing. A cancelled Job stays cancelled, so the scope cannot launch again after close.
        JobKt.cancel(getCoroutineContext(), null);
    }
}
