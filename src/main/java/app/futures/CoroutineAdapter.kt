/*
 * Bridges a coroutine Deferred to a Guava ListenableFuture, carrying completion and cancellation
 * in both directions.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps a Deferred in a ListenableFuture: the future gets the Deferred's value or exception, or is
 * cancelled with it; cancelling the future cancels the Deferred.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Deferred<T>.asListenableFuture(): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture { completer ->
        invokeOnCompletion { cause ->
            when (cause) {
                // A null cause means normal completion, so getCompleted() returns the value
                // without throwing.
                null -> completer.set(getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        // The listener runs directly on the cancelling thread. Cancelling a Deferred that has
        // already finished has no effect.
        completer.addCancellationListener({ cancel() }, { it.run() })
        "Deferred.asListenableFuture"
    }
