/*
 * Creates the month page binding, whose only view is its root RecyclerView. mapBindings, called
 * with one slot and no id map, stores the root at slot 0, which the private constructor passes to
 * the base as recyclerView. The constructor then clears the root's tag, attaches the binding to
 * the root and invalidates. Flag changes happen under synchronized(this), and executeBindings just
 * resets the flag because nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the month page, holding only the RecyclerView.
 */
public class MonthPageBindingImpl extends MonthPageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // No ids are mapped, so the single slot 0 must be the root RecyclerView. The size 1 passed
        // below has to match.
        sViewIds = null;
    }
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before the constructor
     * returns.
     */
    private long mDirtyFlags = -1L;
    public MonthPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
    }
    private MonthPageBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // initialize components
        this.recyclerView.setTag(null);
        // Attaches the binding to the root. The root is the same view as recyclerView, whose plain
        // tag was just cleared.
        setRootTag(root);
        invalidateAll(); // initial rebind calls
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only flag bit. requestRebind schedules executeBindings, which clears it again.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this is always false.
        return false;
    }
}
