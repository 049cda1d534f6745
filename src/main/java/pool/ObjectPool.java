/*
 * Fixed-capacity LIFO pool over an array: slots 0 to size-1 hold the kept instances, acquire takes
 * from the top and clears that slot, and release pushes a new instance after checking it against
 * every kept one.
 */
package pool;

/**
 * Keeps up to maxSize released instances for reuse; acquire hands back the most recently released
 * one, or null when none is kept.
 */
public class ObjectPool {
    private final Object[] pool;
    private int size;

    public ObjectPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxSize];
    }

    public Object acquire() {
        if (size == 0) {
            return null;
        }
        int last = size - 1;
        Object instance = pool[last];
        pool[last] = null;
        size--;
        return instance;
    }

    /**
     * Returns false when the pool is full; releasing an instance that is already kept throws.
     */
    public boolean release(Object instance) {
        // The duplicate check compares with ==, so an equal but distinct object is accepted; each
        // release costs one pass over size entries.
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size < pool.length) {
            pool[size] = instance;
            size++;
            return true;
        }
        return false;
    }
}
