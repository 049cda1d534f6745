package app.billing2;

import java.util.concurrent.Future;

/**
 * Cancels the given future if it is still running and then runs the optional callback.
 */
public final class TimeoutTask implements Runnable
{

    public final Runnable callback;
    public final Future future;

    public TimeoutTask(Future future, Runnable callback)
    {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        // Only a future that is still pending is cancelled. A finished or already cancelled task
        // leaves the callback unrun.
        if (!future.isDone() && !future.isCancelled())
        {
            // Passing true interrupts the worker thread if it is running.
            future.cancel(true);
            com.google.android.gms.internal.play_billing.a0_2.i("BillingClient", "Async task is taking too long, cancel it!");
            if (callback != null)
            {
                callback.run();
                return;
            }
        }
    }
}
