/*
 * Attaches a saved-state owner to a view by storing it as a view tag under
 * SavedStateIds.ownerTagKey.
 */
package savedstate;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewTreeSavedStateOwnerKt {
    public static final void set(View view, SavedStateOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(SavedStateIds.ownerTagKey, owner);
    }
}
