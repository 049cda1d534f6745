/*
 * Creates a SavedStateRegistry for one owner and drives it through attach, restore and save steps
 * tied to the owner's Lifecycle. Callers get a controller from get or Companion.create, call
 * performRestore while the owner is being created, and call performSave when state is written out.
 * performAttach must run while the lifecycle is INITIALIZED, and performRestore must run before
 * STARTED.
 */
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStateController {
    public static final Companion Companion = new Companion(null);
    /**
     * Set only by performAttach, so performRestore can attach on demand when the caller has not
     * attached yet.
     */
    private boolean attached;
    private final SavedStateOwner owner;
    private final SavedStateRegistry registry;

    public static final class Companion {
        private Companion() {
        }

        public final SavedStateController create(SavedStateOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            return new SavedStateController(owner, null);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    private SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }

    public /* synthetic */ SavedStateController(SavedStateOwner owner, DefaultConstructorMarker $constructor_marker) {
        this(owner);
    }

    public final SavedStateRegistry getSavedStateRegistry() {
        return this.registry;
    }

    public final void performAttach() {
        Lifecycle lifecycle = this.owner.getLifecycle();
        // Attaching is allowed only while the lifecycle is still INITIALIZED; any later state
        // throws before the Recreator observer is added or the registry is attached.
        boolean initializing = lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED;
        if (initializing) {
            lifecycle.addObserver(new Recreator(this.owner));
            this.registry.attach(lifecycle);
            this.attached = true;
        } else {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
    }

    public final void performRestore(Bundle savedState) {
        if (!this.attached) {
            performAttach();
        }
        Lifecycle lifecycle = this.owner.getLifecycle();
        // Restore is accepted in INITIALIZED or CREATED and refused once STARTED or RESUMED, so
        // restored values are in place before the owner starts.
        boolean started = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        if (!started) {
            this.registry.consumeRestoredState(savedState);
        } else {
            throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycle.getCurrentState());
        }
    }

    public final void performSave(Bundle outBundle) {
        Intrinsics.checkNotNullParameter(outBundle, "outBundle");
        this.registry.performSave(outBundle);
    }

    /**
     * Each call builds a new controller with its own registry rather than returning an existing
     * one.
     */
    public static final SavedStateController get(SavedStateOwner owner) {
        return Companion.create(owner);
    }
}
