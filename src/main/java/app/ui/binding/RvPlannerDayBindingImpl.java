/*
 * Builds the binding for a single text row. mapBindings fills a two-slot array: the LinearLayout
 * root at 0 and text_row_text at 1. The private constructor casts both into the base fields.
 * mDirtyFlags, under synchronized(this), is the only state: invalidateAll sets it and requests a
 * rebind, hasPendingBindings tests it, and executeBindings clears it. No variables or observables
 * are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;

/**
 * Binding for a single text row. Its LinearLayout root is slot 0 and is exposed as rowContainer.
 */
public class RvPlannerDayBindingImpl extends RvPlannerDayBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // Only the text view has an id. Slot 1 plus the root makes the array size 2.
        sViewIds.put(R.id.text_row_text, 1);
    }
    /**
     * -1 makes the binding pending from the start; the constructor's invalidateAll then sets it to
     * 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 is always the root passed here, so the layout's root must be a LinearLayout for the
     * cast in the private constructor.
     */
    public RvPlannerDayBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }
    private RvPlannerDayBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Text first, container second, matching the base constructor rather than slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // initialize components
        this.rowContainer.setTag(null);
        // Stores this binding on the root once its tag is cleared.
        setRootTag(root);
        // Runs after both fields are assigned, so the scheduled rebind sees a complete binding.
        invalidateAll(); // initial rebind calls
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags completes the pass.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier value; requestRebind runs after the lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }
}
