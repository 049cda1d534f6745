package savedstate;

import androidx.lifecycle.LifecycleOwner;

/**
 * An owner whose saved state a SavedStateController keeps; the controller follows its lifecycle.
 */
public interface SavedStateOwner extends LifecycleOwner {
}
