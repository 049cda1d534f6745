/*
 * One-shot state holder: attach and consumeRestoredState may each run once, attach first, or they
 * throw IllegalStateException. performSave copies whatever was restored back into the outgoing
 * bundle.
 */
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Saved state of one owner: restored once from the owner's bundle and written back into the
 * outgoing bundle under one key. It is attached once to the owner's lifecycle, before restoring.
 */
public final class SavedStateRegistry {
    private static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    private Bundle restoredState;
    private boolean attached;
    private boolean restored;

    void attach(Lifecycle lifecycle) {
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        attached = true;
    }

    void consumeRestoredState(Bundle savedState) {
        if (!attached) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
        }
        if (restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle, or one without the key, leaves restoredState null, so later saves write
        // nothing.
        restoredState = savedState == null ? null : savedState.getBundle(SAVED_COMPONENTS_KEY);
        restored = true;
    }

    void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        // Only a non-empty bundle is written, so the key stays out of outBundle when nothing was
        // restored; restoring from null and then saving leaves outBundle unchanged.
        if (!components.isEmpty()) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
        }
    }
}
