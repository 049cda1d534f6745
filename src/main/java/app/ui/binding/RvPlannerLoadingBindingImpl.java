/*
 * Builds the binding for a loading row by mapping the inflated view tree into a two-slot array,
 * handing the slots to RvPlannerLoadingBinding and tracking one dirty flag. The public constructor
 * calls mapBindings, and the private one casts the slots, tags the root and calls invalidateAll.
 * requestRebind later leads to executeBindings, which only clears the flag, and hasPendingBindings
 * reports whether that has happened. The class has no variables or observed fields, so the flag is
 * its only mutable state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

public class RvPlannerLoadingBindingImpl extends RvPlannerLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags;

    static {
        // Only the progress bar needs an id entry; slot 0 is filled with the root itself.
        sViewsWithIds.put(R.id.loading_progress, 1);
    }

    /**
     * Two slots: the root layout at 0 and the progress bar at 1.
     */
    public RvPlannerLoadingBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private RvPlannerLoadingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // A slot holding a view of the wrong type fails here with ClassCastException.
        super(component, root, 0, (LinearLayout) bindings[0], (ProgressBar) bindings[1]);
        // Starts fully dirty; invalidateAll then sets the flag to 1 and requests the first rebind.
        this.mDirtyFlags = -1L;
        // Removes the mapping tag from the root before this binding is stored on it.
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * True from construction until executeBindings runs, because invalidateAll always leaves the
     * flag at 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
