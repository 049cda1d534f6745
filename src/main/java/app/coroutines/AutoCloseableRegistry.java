package app.coroutines;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registry for tracked AutoCloseable resources.
 */
public final class AutoCloseableRegistry {

    /**
     * The lock guards both collections. closed is volatile so the early checks can read it without
     * the lock.
     */
    private final Object lock = new Object();
    private final Map<String, AutoCloseable> closeableMap = new LinkedHashMap<>();
    private final Set<AutoCloseable> closeableSet = new LinkedHashSet<>();

    private volatile boolean closed;

    // Closes the resource if present; a failure is rethrown as RuntimeException.
    private final void closeQuietly(AutoCloseable closeable) {
        // Null is ignored, which covers a put that replaced nothing.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // Wraps checked exceptions. The first failure propagates to the caller.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Tracks a closeable under the given key and closes the one it replaces.
     * If the registry is already closed, the closeable is closed right away.
     */
    public final void addCloseable(String key, AutoCloseable closeable) {
        AutoCloseable previous;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(closeable, "closeable");
        // Once closed, new resources are closed at once instead of being tracked.
        if (closed) {
            closeQuietly(closeable);
            return;
        }
        synchronized (this.lock) {
            // put returns the entry it replaced, or null for a new key. If closeAll ran meanwhile,
            // the new resource is closed instead of tracked.
            previous = closed ? closeable : closeableMap.put(key, closeable);
        }
        // The replaced resource is closed after the lock is released, so its close does not run
        // while holding the lock.
        closeQuietly(previous);
    }

    /**
     * Close all tracked resources.
     */
    public final void closeAll() {
        // A repeated call returns immediately. Resources are closed at most once by this method.
        if (closed) {
            return;
        }
        // Set before taking the lock, so a concurrent addCloseable closes its resource directly.
        closed = true;
        synchronized (lock) {
            // Closed in insertion order. Map entries are kept, so getCloseable still returns them
            // after closing.
            for (AutoCloseable closeable : closeableMap.values()) {
                // A throwing close ends the loop; later resources stay open while closed stays
                // true.
                closeQuietly(closeable);
            }
            for (AutoCloseable closeable : closeableSet) {
                closeQuietly(closeable);
            }
            closeableSet.clear();
        }
    }

    /**
     * Get a tracked closeable by key.
     *
     * @param key The key to look up
     * @return The closeable, or null if not found
     */
    public final AutoCloseable getCloseable(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        
        synchronized(lock) {
            // Returns null for an unknown key.
            return closeableMap.get(key);
        }
    }
}
