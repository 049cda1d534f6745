/*
 * Maps the day page layout into four slots, hands the button, container and list to the base and
 * keeps the RelativeLayout root in mBoundView0. Pending work is tracked only by mDirtyFlags, under
 * this object's monitor. invalidateAll sets it to 1 and schedules a rebind, executeBindings sets
 * it to 0, and hasPendingBindings returns whether it is nonzero. The layout declares no variables,
 * so a rebind leaves every view as it was inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.ixnora.of.couple.moony.R;

/**
 * An implementation of {@link FragmentDayPageBinding}.
 */
public class FragmentDayPageBindingImpl extends FragmentDayPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Uses slots 1 to 3. Slot 0 is the RelativeLayout root, which has no field in
        // FragmentDayPageBinding and is kept in mBoundView0.
        sViewsWithIds.put(R.id.fab_container, 1);
        sViewsWithIds.put(R.id.fab_item_list, 2);
        sViewsWithIds.put(R.id.add_button, 3);
    }

    /**
     * All bits are set at construction, so pending work is reported even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mBoundView0;

    public FragmentDayPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 4 is the root plus the three ids above, so a new id needs both a map entry
        // and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDayPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the base constructor takes the add button before the container
        // and the list.
        super(bindingComponent, root, 0, 
            (FloatingActionButton) bindings[3],
            (LinearLayout) bindings[1],
            (RecyclerView) bindings[2]);
        this.mBoundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind sees every field set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout binds no variables, so one flag covers all pending work.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id and value are accepted and then dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }
}
