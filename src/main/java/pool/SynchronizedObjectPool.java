/*
 * Makes acquire and release of the base pool mutually exclusive by running each inside a private
 * lock. Concurrent callers are served one at a time, and release rejects a null instance before it
 * takes the lock.
 */
package pool;

import kotlin.jvm.internal.Intrinsics;

public class SynchronizedObjectPool extends ObjectPool {
    private final Object lock;

    public SynchronizedObjectPool(int maxSize) {
        super(maxSize);
        this.lock = new Object();
    }

    @Override
    public boolean release(Object instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized(this.lock) {
            return super.release(instance);
        }
    }

    @Override
    public Object acquire() {
        synchronized(this.lock) {
            return super.acquire();
        }
    }
}
