/*
 * A one-shot lifecycle check: the first event must be ON_CREATE, and the observer then unregisters
 * so that no later event reaches it.
 */
package savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observer that SavedStateController adds at attach time; it waits for the owner's ON_CREATE and
 * then removes itself.
 */
final class Recreator implements LifecycleEventObserver {
    private final SavedStateOwner owner;

    Recreator(SavedStateOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Lifecycle replays missed events to an observer added late, so any first event other than
        // ON_CREATE ends in an AssertionError.
        if (event != Lifecycle.Event.ON_CREATE) {
            throw new AssertionError("Next event must be ON_CREATE");
        }
        source.getLifecycle().removeObserver(this);
    }
}
