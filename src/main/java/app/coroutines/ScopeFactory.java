package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Factory for CloseableCoroutineScope instances.
 */
public abstract class ScopeFactory {
    
    /**
     * Create a closeable coroutine scope wrapper for resource management.
     * 
     * The scope uses the immediate main dispatcher, or EmptyCoroutineContext
     * if it is unavailable, combined with a SupervisorJob.
     * 
     * @return A closeable CoroutineScope wrapper
     */
    public static final CloseableCoroutineScope createCloseableScope() {
        // Immediate main dispatcher, or EmptyCoroutineContext as a fallback
        CoroutineContext baseContext;
        // Without a main dispatcher (e.g. plain JVM tests), this access throws
        // IllegalStateException. Other exceptions are not caught.
        try {
            baseContext = Dispatchers.getMain().getImmediate();
        } catch (IllegalStateException e) {
            // An empty context means launched coroutines run on Dispatchers.Default.
            baseContext = EmptyCoroutineContext.INSTANCE;
        }
        
        // A SupervisorJob keeps one failing child from cancelling the others
        CoroutineContext combinedContext = baseContext.plus(SupervisorKt.SupervisorJob(null));
        
        // Each call creates its own SupervisorJob, so closing one scope leaves the others running.
        return new CloseableCoroutineScope(combinedContext);
    }
}
