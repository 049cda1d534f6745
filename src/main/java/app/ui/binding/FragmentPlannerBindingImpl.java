/*
 * Builds a planner binding from an inflated layout. The public constructor has
 * ViewDataBinding.mapBindings fill a five-slot array by view id. The private constructor casts
 * those slots into the base fields and a private root, then tags the root and marks the binding
 * dirty. From then on, invalidateAll sets the flag and requests a rebind, executeBindings only
 * clears it, and hasPendingBindings reports whether it is nonzero, all under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding whose RelativeLayout root at index 0 is kept privately; the base's container at index 1
 * is a different RelativeLayout.
 */
public class FragmentPlannerBindingImpl extends FragmentPlannerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // binding index of each view id
    static {
        // Each index here must be below the array size 5 given to mapBindings. It must also match
        // the cast applied to that slot in the private constructor.
        viewIdMap.put(R.id.list_container, 1);
        viewIdMap.put(R.id.list_button, 2);
        viewIdMap.put(R.id.list_recycler, 3);
        viewIdMap.put(R.id.list_fab, 4);
    }
    private final android.widget.RelativeLayout root;

    /**
     * -1 marks every bit dirty until executeBindings() runs.
     */
    private long dirtyFlags = -1;

    public FragmentPlannerBindingImpl(DataBindingComponent component, View root) {
        // Size 5: the root at 0 and four mapped views at 1 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIdMap));
    }
    private FragmentPlannerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the indices: 2, 4, 1, 3.
        super(component, root, 0
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Slot 0 is always the layout root, so this cast throws ClassCastException if the inflated
        // root is not a RelativeLayout.
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clearing the plain tag removes the marker mapBindings matched on, before setRootTag
        // attaches this binding to the root.
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the rebind it requests finds a complete
        // object. It also replaces the initial -1 with 1.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so a rebind only resets the flags to zero.
            dirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with bit 0x1, then requestRebind() runs outside the lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, so setting a variable never changes the
        // views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }
}
